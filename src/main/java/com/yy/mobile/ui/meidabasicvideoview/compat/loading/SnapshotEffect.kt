/*
 * Shows a loading cover while content loads. startLoading makes the image view visible. It then
 * fills the view from a given drawable, or else from a blurred, center-cropped image that Glide
 * loads from the snapshot string, or else it sets a fallback background on the root view.
 * stopLoading only hides the image view, and no state is kept between the two calls.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.loading

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.util.log.MLog

import jp.wasabeef.glide.transformations.BlurTransformation

@SpdtActual(values = [MEIPAI::class, OPPO::class])
class SnapshotEffect : AudienceLoadingEffect {

    override fun startLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?, loadingDrawable: Drawable?) {
        loadingImageView.visibility = View.VISIBLE
        // Branch order matters: a non-null drawable wins even when a snapshot is also passed, so
        // the snapshot is loaded only when loadingDrawable is null.
        when {
            loadingDrawable != null -> {
                loadingImageView.setImageDrawable(loadingDrawable)
                MLog.debug("loadingdev", "drawable loading = $loadingDrawable")
            }
            snapshot != null -> {
                if (snapshot.isNotEmpty()) {
                    // snapshot is not null and not empty, show it and blur it
                    Glide.with(loadingRootView)
                            .load(snapshot)
                            .apply(RequestOptions()
                                    .placeholder(R.drawable.live_room_loading_bg)
                                    .centerCrop()
                                    .transform(BlurTransformation(10)))
                            .into(object : SimpleTarget<Drawable>() {
                                // Runs only on success. A failed load leaves the image view
                                // showing whatever it showed before, since no failure callback is
                                // overridden. Glide.with(loadingRootView) ties the request to that
                                // view's lifecycle.
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    loadingImageView.setImageDrawable(resource)
                                }
                            })
                } else {
                    // snapshot is empty
                    loadingRootView.setBackgroundResource(R.drawable.live_room_loading_bg)
                }
            }
            else -> {
                // snapshot is null
                loadingRootView.setBackgroundResource(R.drawable.live_room_loading_bg)
            }
        }
        MLog.info("AudienceLoadingEffect", "startLoading: using drawable")
    }

    /**
     * Only hides the image view. A background that startLoading set on the root view stays in
     * place, and snapshot is not used.
     */
    override fun stopLoading(loadingRootView: View, loadingImageView: ImageView, snapshot: String?) {
        loadingImageView.visibility = View.GONE
    }
}
