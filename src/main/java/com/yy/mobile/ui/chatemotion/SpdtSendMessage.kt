/*
 * Declares the toast texts shown when sending URLs or tickets is forbidden, plus a flag that each
 * implementation sets for local display.
 */
package com.yy.mobile.ui.chatemotion

import com.teldafen.mobile.spdt.annotation.SpdtExpect

@SpdtExpect
interface SpdtSendMessage{
    //子云oppo版本无论什么类型统一提示
    fun getForbidMemberTicketOrUrlToast(): String

    fun getForbidGuestTicketOrUrlToast(): String

    fun getForbidTicketOrUrlToast(): String

    fun getForbidTicketToast(): String

    fun getForbidUrlToast(): String

    fun showTicketOrUrlLocal(): Boolean
}
