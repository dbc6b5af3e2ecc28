/*
 * The SpdtChatNotice actual bound to the ANCHORVIVO flavor.
 */
package com.yy.mobile.ui.publicchat.model

import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual(ANCHORVIVO::class)
class YYAnchorChatNotice : SpdtChatNotice
