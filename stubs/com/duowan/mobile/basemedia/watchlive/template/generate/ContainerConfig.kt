// Stand-in for the host app's live-room template containers: a branch config reads the trunk's
// arguments and is told when it starts and ends.
package com.duowan.mobile.basemedia.watchlive.template.generate

import android.os.Bundle

import com.duowan.mobile.basemedia.api.template.DLPresenterFactory

open class TrunkContainerConfig(val arguments: Bundle)

abstract class BranchContainerConfig(val parent: TrunkContainerConfig) {
    val arguments: Bundle
        get() = parent.arguments

    abstract fun onInit(arguments: Bundle?)

    abstract fun onUnInit()

    abstract fun getDLContainerPresenter(): DLPresenterFactory
}
