package com.yy.mobile.ui.vacancy.presenter

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

/**
 * Logs a failed config request; nothing is drawn for it.
 */
object RequestConfigErrorConsumer : Consumer<Throwable> {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    override fun accept(t: Throwable) {
        MLog.error("ExtensibleVacancyPresenter", "requestConfig error: $t")
    }
}
