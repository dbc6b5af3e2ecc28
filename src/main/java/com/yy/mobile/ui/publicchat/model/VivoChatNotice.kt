/*
 * The SpdtChatNotice actual that the VIVO flavor receives.
 */
package com.yy.mobile.ui.publicchat.model

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.VIVO

@SpdtActual(VIVO::class)
class VivoChatNotice : SpdtChatNotice
