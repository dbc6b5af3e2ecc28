/*
 * Picks the SpdtChatNotice implementation from the class of the current flavor and builds a new
 * instance on each create() call.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.teldafen.mobile.spdt.annotation.VIVO
import com.yy.mobile.ui.publicchat.model.DefaultChatNotice
import com.yy.mobile.ui.publicchat.model.SpdtChatNotice
import com.yy.mobile.ui.publicchat.model.VivoChatNotice
import com.yy.mobile.ui.publicchat.model.YYAnchorChatNotice

@SpdtIndex(
    clsName = "com.yy.mobile.ui.publicchat.model.SpdtChatNotice"
)
class Pluginunionlive1025685664SpdtFactory: SpdtExpectToActualFactory<SpdtChatNotice> {
    override fun create(): SpdtChatNotice? {
          // Matching uses KClass equality, so only the exact VIVO or ANCHORVIVO class hits a
          // branch. For example, ANCHORVIVO yields YYAnchorChatNotice, and any other flavor gets
          // DefaultChatNotice.
          return when (Spdt.currentFlavor()::class){
              VIVO::class -> VivoChatNotice()
              ANCHORVIVO::class -> YYAnchorChatNotice()
              else -> DefaultChatNotice()
          }
    }

}
