/*
 * SpdtChatNotice's default actual; every tested flavor but VIVO gets it.
 */
package com.yy.mobile.ui.publicchat.model

import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual
class DefaultChatNotice : SpdtChatNotice
