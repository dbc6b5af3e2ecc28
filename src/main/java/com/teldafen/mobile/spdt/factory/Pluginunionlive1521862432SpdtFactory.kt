/*
 * Selects one of UserInfoViewFactory's VivoFactory, AnchorVivoFactory or DefaultFactory from the
 * current flavor class, making a new one per call.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHOROPPO
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.teldafen.mobile.spdt.annotation.VIVO
import com.yy.mobile.ui.anchorInfoCard.UserInfoViewFactory

@SpdtIndex(
    clsName = "com.yy.mobile.ui.anchorInfoCard.UserInfoViewFactory"
)
class Pluginunionlive1521862432SpdtFactory: SpdtExpectToActualFactory<UserInfoViewFactory> {
    override fun create(): UserInfoViewFactory? {
          return when (Spdt.currentFlavor()::class){
              VIVO::class -> UserInfoViewFactory.VivoFactory()
              ANCHORVIVO::class -> UserInfoViewFactory.AnchorVivoFactory()
              // ANCHOROPPO shares AnchorVivoFactory with ANCHORVIVO rather than having a factory
              // of its own, so a change to that factory reaches both flavors. Any other flavor,
              // matched by exact class, gets DefaultFactory.
              ANCHOROPPO::class -> UserInfoViewFactory.AnchorVivoFactory()
              else -> UserInfoViewFactory.DefaultFactory()
          }
    }

}
