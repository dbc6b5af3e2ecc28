/*
 * Supplies the SpdtPluginIntercept implementation for the running flavor, and every flavor gets a
 * new DefaultPluginIntercept.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.ui.plugincenter.presenter.DefaultPluginIntercept
import com.yy.mobile.ui.plugincenter.presenter.SpdtPluginIntercept

@SpdtIndex(
    clsName = "com.yy.mobile.ui.plugincenter.presenter.SpdtPluginIntercept"
)
class Pluginunionlive1009261765SpdtFactory: SpdtExpectToActualFactory<SpdtPluginIntercept> {
    override fun create(): SpdtPluginIntercept? {
          // With only an else branch, the flavor read here never affects the result. Each call
          // builds a fresh, non-null instance.
          return when (Spdt.currentFlavor()::class){
              else -> DefaultPluginIntercept()
          }
    }

}
