/*
 * The SpdtEnterChannelCheck actual that the MEIPAI flavor receives.
 */
package com.yy.mobile.ui.widget

import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual(MEIPAI::class)
class PublishingDisAllowEnterChannel : SpdtEnterChannelCheck
