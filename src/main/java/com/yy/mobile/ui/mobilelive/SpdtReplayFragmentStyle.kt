/*
 * Declares how the replay seek bar background is chosen, as a drawable resource id.
 */
package com.yy.mobile.ui.mobilelive

import com.teldafen.mobile.spdt.annotation.SpdtExpect

@SpdtExpect
interface SpdtReplayFragmentStyle {

    fun getSeekBarBackground(): Int
}
