/*
 * Reports a failed subscribe query as false on the emitter, so downstream sees "not subscribed"
 * and the error itself is dropped.
 */
package com.yy.mobile.ui.vacancy.presenter

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class QueryErrorConsumer(private val emitter: ObservableEmitter<Boolean>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        emitter.onNext(false)
    }
}
