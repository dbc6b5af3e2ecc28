package com.yy.mobile.ui.vacancy.ui

import com.yy.mobile.ui.vacancy.model.ExtensibleConfig

interface ExtensibleVacancyUi {

    /**
     * Shows the configs of a position one after another, each for intervalMs; an empty list hides it.
     */
    fun fillVacancy(pos: Int, configs: List<ExtensibleConfig>, intervalMs: Long)

    /**
     * Shifts the layer's content; changeVacancyLayoutToNormal resets the padding to zero.
     */
    fun changeVacancyLayoutToLianMai()

    fun changeVacancyLayoutToNormal()
}
