/*
 * SpdtEnterChannelCheck's default actual; every tested flavor but MEIPAI gets it.
 */
package com.yy.mobile.ui.widget

import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual
class DefaultEnterChannelCheck : SpdtEnterChannelCheck
