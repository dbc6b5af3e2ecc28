/*
 * A memberless expect type whose actual Spdt.of picks per flavor.
 */
package com.yy.mobile.ui.widget

import com.teldafen.mobile.spdt.annotation.SpdtExpect

@SpdtExpect
interface SpdtEnterChannelCheck
