/*
 * Chooses the SpdtEnterChannelCheck used for the current flavor: MEIPAI gets
 * PublishingDisAllowEnterChannel, and any other flavor gets DefaultEnterChannelCheck.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.ui.widget.DefaultEnterChannelCheck
import com.yy.mobile.ui.widget.PublishingDisAllowEnterChannel
import com.yy.mobile.ui.widget.SpdtEnterChannelCheck

@SpdtIndex(
    clsName = "com.yy.mobile.ui.widget.SpdtEnterChannelCheck"
)
class Pluginunionlive208172427SpdtFactory: SpdtExpectToActualFactory<SpdtEnterChannelCheck> {
    override fun create(): SpdtEnterChannelCheck? {
          return when (Spdt.currentFlavor()::class){
              // Only an exact MEIPAI class matches. The flavor is re-read on each create() call,
              // so the choice follows whatever currentFlavor() returns at that moment.
              MEIPAI::class -> PublishingDisAllowEnterChannel()
              else -> DefaultEnterChannelCheck()
          }
    }

}
