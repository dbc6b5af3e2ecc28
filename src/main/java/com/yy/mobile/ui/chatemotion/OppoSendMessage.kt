/*
 * SpdtSendMessage implementation marked with a class argument to @SpdtActual. Every forbid-toast
 * getter returns one shared text, so callers cannot tell the ticket, URL, guest or member cases
 * apart by message.
 */
package com.yy.mobile.ui.chatemotion

import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual(OPPO::class)
class OppoSendMessage : SpdtSendMessage{

    /**
     * Single text returned by all five toast getters.
     */
    private val toast = "不允许发送链接"

    override fun getForbidMemberTicketOrUrlToast(): String {
        return toast
    }

    override fun getForbidGuestTicketOrUrlToast(): String {
        return toast
    }

    override fun getForbidTicketOrUrlToast(): String {
        return toast
    }

    override fun getForbidTicketToast(): String {
        return toast
    }

    override fun getForbidUrlToast(): String {
        return toast
    }

    /**
     * Returns false here, where DefaultSendMessage returns true.
     */
    override fun showTicketOrUrlLocal(): Boolean {
        return false
    }

}
