package com.yy.mobile.ui.meidabasicvideoview.compat.loading

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.teldafen.mobile.spdt.annotation.SpdtExpect

/**
 * What the audience sees while the video is loading; one actual per flavor.
 */
@SpdtExpect
interface AudienceLoadingEffect {

    /**
     * snapshot and loadingDrawable may be null; each actual decides whether loadingImageView is
     * shown.
     */
    fun startLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?, loadingDrawable: Drawable?)

    fun stopLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?)
}
