/*
 * Maps the current flavor class to an AudienceLoadingEffect. Three flavors share NoEffect, two
 * share SnapshotEffect, and the rest fall back to YYEffect, with a new object built per call.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.LAOTIE
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.teldafen.mobile.spdt.annotation.VIVO
import com.teldafen.mobile.spdt.annotation.XIAOMI
import com.yy.mobile.ui.meidabasicvideoview.compat.loading.AudienceLoadingEffect
import com.yy.mobile.ui.meidabasicvideoview.compat.loading.NoEffect
import com.yy.mobile.ui.meidabasicvideoview.compat.loading.SnapshotEffect
import com.yy.mobile.ui.meidabasicvideoview.compat.loading.YYEffect

@SpdtIndex(
    clsName = "com.yy.mobile.ui.meidabasicvideoview.compat.loading.AudienceLoadingEffect"
)
class Pluginunionlive1285019224SpdtFactory: SpdtExpectToActualFactory<AudienceLoadingEffect> {
    override fun create(): AudienceLoadingEffect? {
          // Branch order has no effect, since each branch compares against a distinct class. For
          // example, a MEIPAI flavor fails the first three checks and returns SnapshotEffect.
          return when (Spdt.currentFlavor()::class){
              XIAOMI::class -> NoEffect()
              LAOTIE::class -> NoEffect()
              VIVO::class -> NoEffect()
              MEIPAI::class -> SnapshotEffect()
              OPPO::class -> SnapshotEffect()
              else -> YYEffect()
          }
    }

}
