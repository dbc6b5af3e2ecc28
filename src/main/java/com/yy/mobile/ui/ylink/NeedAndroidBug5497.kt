/*
 * Default SpdtAndroidBug5497 actual; the test gives it to ANCHOROPPO, MEIPAI and base.
 */
package com.yy.mobile.ui.ylink

import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual
class NeedAndroidBug5497 : SpdtAndroidBug5497
