/*
 * An Rx mapper from the fetched list to lists keyed by position; groupBy keeps list order within
 * each group and gives absent positions no key.
 */
package com.yy.mobile.ui.vacancy.presenter

import com.yy.mobile.ui.vacancy.model.ExtensibleConfig

import io.reactivex.functions.Function

/**
 * Groups the configs by their vacancy position.
 */
object ConfigPositionMapper : Function<List<ExtensibleConfig>, Map<Int, List<ExtensibleConfig>>> {
    override fun apply(t: List<ExtensibleConfig>): Map<Int, List<ExtensibleConfig>> {
        return t.groupBy { it.position }
    }
}
