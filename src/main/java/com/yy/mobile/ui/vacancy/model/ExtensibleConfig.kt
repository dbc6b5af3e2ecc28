package com.yy.mobile.ui.vacancy.model

/**
 * One component for a vacancy position: 1 left top, 2 right top, 3 right bottom.
 */
data class ExtensibleConfig(
    val position: Int,
    val showTarget: Int,
    val weight: Int,
    val imageUrl: String,
    val timeConfig: ExtensibleShowTimeConfig?
)
