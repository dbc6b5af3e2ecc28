/*
 * The SpdtAndroidBug5497 actual that both the VIVO and OPPO flavors receive.
 */
package com.yy.mobile.ui.ylink

import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.VIVO

@SpdtActual(VIVO::class, OPPO::class)
class NoNeedAndroidBug5497 : SpdtAndroidBug5497
