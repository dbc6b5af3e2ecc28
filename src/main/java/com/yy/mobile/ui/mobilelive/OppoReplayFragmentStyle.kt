/*
 * Supplies an alternate seek bar background drawable for replay, through the same
 * SpdtReplayFragmentStyle contract.
 */
package com.yy.mobile.ui.mobilelive

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.plugin.pluginunionlive.R

@SpdtActual
class OppoReplayFragmentStyle : SpdtReplayFragmentStyle {

    override fun getSeekBarBackground(): Int {
        return R.drawable.mn_video_progress_op
    }
}
