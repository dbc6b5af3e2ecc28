/*
 * Default SpdtSendMessage: returns a separate toast text for each forbidden ticket or URL case,
 * whether member or guest, and reports true from showTicketOrUrlLocal.
 */
package com.yy.mobile.ui.chatemotion

import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual
class DefaultSendMessage : SpdtSendMessage{
    override fun getForbidMemberTicketOrUrlToast(): String {
        return "本频道禁止游客及会员发送url和飞机票"
    }

    override fun getForbidGuestTicketOrUrlToast(): String {
        return "本频道禁止游客发送url和飞机票"
    }

    override fun getForbidTicketOrUrlToast(): String {
        return "本频道禁止发送url和飞机票"
    }

    override fun getForbidTicketToast(): String {
        return "本频道禁止发送飞机票"
    }

    override fun getForbidUrlToast(): String {
        return "本频道禁止发送url"
    }

    /**
     * Returns true here, while OppoSendMessage returns false.
     */
    override fun showTicketOrUrlLocal(): Boolean {
        return true
    }

}
