/*
 * Supplies the default seek bar background drawable for the replay screen, through
 * SpdtReplayFragmentStyle.
 */
package com.yy.mobile.ui.mobilelive

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.plugin.pluginunionlive.R

@SpdtActual
class DefaultReplayFragmentStyle : SpdtReplayFragmentStyle {

    override fun getSeekBarBackground(): Int {
        return R.drawable.mn_video_progress
    }
}
