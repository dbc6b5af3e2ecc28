/*
 * The loading effect for the XIAOMI, LAOTIE and VIVO flavors: both start and stop just hide the
 * loading image view and ignore the root view, snapshot and drawable, so nothing is drawn while
 * the video loads.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.loading

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.teldafen.mobile.spdt.annotation.LAOTIE
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.VIVO
import com.teldafen.mobile.spdt.annotation.XIAOMI

/**
 * No loading picture: the loading image view stays hidden.
 */
@SpdtActual(values = [XIAOMI::class, LAOTIE::class, VIVO::class])
class NoEffect : AudienceLoadingEffect {

    override fun startLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?, loadingDrawable: Drawable?) {
        loadingImageView.visibility = View.GONE
    }

    override fun stopLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?) {
        loadingImageView.visibility = View.GONE
    }
}
