/*
 * Returns the SpdtDialogStyle implementation for the current flavor: OppoDialogStyle for OPPO and
 * DefaultDialogStyle for everything else.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.live.helper.DefaultDialogStyle
import com.yy.live.helper.OppoDialogStyle
import com.yy.live.helper.SpdtDialogStyle

@SpdtIndex(
    clsName = "com.yy.live.helper.SpdtDialogStyle"
)
class Pluginunionlive36529277SpdtFactory: SpdtExpectToActualFactory<SpdtDialogStyle> {
    override fun create(): SpdtDialogStyle? {
          // A new style object is created on every call, and because the comparison is by exact
          // class, subclasses of OPPO fall to the default.
          return when (Spdt.currentFlavor()::class){
              OPPO::class -> OppoDialogStyle()
              else -> DefaultDialogStyle()
          }
    }

}
