/*
 * Decides which SpdtAndroidBug5497 implementation the current flavor gets: VIVO and OPPO receive
 * NoNeedAndroidBug5497, and all others get NeedAndroidBug5497.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.teldafen.mobile.spdt.annotation.VIVO
import com.yy.mobile.ui.ylink.NeedAndroidBug5497
import com.yy.mobile.ui.ylink.NoNeedAndroidBug5497
import com.yy.mobile.ui.ylink.SpdtAndroidBug5497

@SpdtIndex(
    clsName = "com.yy.mobile.ui.ylink.SpdtAndroidBug5497"
)
class Pluginunionlive1394879929SpdtFactory: SpdtExpectToActualFactory<SpdtAndroidBug5497> {
    override fun create(): SpdtAndroidBug5497? {
          // Comparison is by exact KClass, so any flavor not listed, including a subclass of VIVO
          // or OPPO, lands in the else branch.
          return when (Spdt.currentFlavor()::class){
              VIVO::class -> NoNeedAndroidBug5497()
              OPPO::class -> NoNeedAndroidBug5497()
              else -> NeedAndroidBug5497()
          }
    }

}
