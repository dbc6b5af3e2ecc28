/*
 * Holds a mutable top offset for the video, chosen per build flavor and changeable at run time.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.annotation.ANCHOROPPO
import com.teldafen.mobile.spdt.annotation.OPPO
import com.yy.mobile.util.log.MLog

import kotlin.jvm.JvmField

object VideoLayoutConstants {

    /**
     * Starts at 160, or 150 when the current flavor is ANCHOROPPO or OPPO.
     */
    @JvmField
    var DEFAULT_VIDEO_TOP = if (Spdt.currentFlavor() !is ANCHOROPPO && Spdt.currentFlavor() !is OPPO) 160 else 150

    fun setVideoMarginTopDp(dp: Int) {
        MLog.info("VideoLayoutConstants", "setVideoMarginTopDp: $dp")
        // Negative values are ignored and the old value is kept.
        if (dp >= 0) {
            DEFAULT_VIDEO_TOP = dp
        }
    }
}
