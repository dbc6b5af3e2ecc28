/*
 * Chooses the SpdtSendMessage implementation for the current flavor: OppoSendMessage for OPPO and
 * DefaultSendMessage otherwise.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.ui.chatemotion.DefaultSendMessage
import com.yy.mobile.ui.chatemotion.OppoSendMessage
import com.yy.mobile.ui.chatemotion.SpdtSendMessage

@SpdtIndex(
    clsName = "com.yy.mobile.ui.chatemotion.SpdtSendMessage"
)
class Pluginunionlive1220274008SpdtFactory: SpdtExpectToActualFactory<SpdtSendMessage> {
    override fun create(): SpdtSendMessage? {
          // The flavor is read on every create() call. A subclass of OPPO would not match, because
          // the when compares KClass objects for equality.
          return when (Spdt.currentFlavor()::class){
              OPPO::class -> OppoSendMessage()
              else -> DefaultSendMessage()
          }
    }

}
