package com.yy.mobile.ui.vacancy.model

/**
 * How many seconds each component of a position shows before the next one.
 */
data class ExtensibleShowTimeConfig(
    val leftTopShowTime: Int,
    val rightTopShowTime: Int,
    val rightBottomShowTime: Int
)
