/*
 * Orders configs by weight, high to low: weights 5, 9, 7 sort to 9, 7, 5.
 */
package com.yy.mobile.ui.vacancy.presenter

import com.yy.mobile.ui.vacancy.model.ExtensibleConfig

/**
 * Higher weight first.
 */
class DescendingConfigComparator : Comparator<ExtensibleConfig> {
    override fun compare(o1: ExtensibleConfig, o2: ExtensibleConfig): Int {
        return o2.weight.compareTo(o1.weight)
    }
}
