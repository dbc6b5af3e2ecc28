/*
 * The default loading effect, which the test gives ANCHOROPPO and the base flavor: startLoading
 * shows the image view with the given drawable, or the live room loading background when it is
 * null, and stopLoading hides it; the snapshot is never read.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.loading

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.plugin.pluginunionlive.R

/**
 * Default loading picture: the given drawable, else the live room loading background.
 */
@SpdtActual
class YYEffect : AudienceLoadingEffect {

    override fun startLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?, loadingDrawable: Drawable?) {
        loadingImageView.visibility = View.VISIBLE
        if (loadingDrawable != null) {
            loadingImageView.setImageDrawable(loadingDrawable)
        } else {
            loadingImageView.setImageResource(R.drawable.live_room_loading_bg)
        }
    }

    override fun stopLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?) {
        loadingImageView.visibility = View.GONE
    }
}
