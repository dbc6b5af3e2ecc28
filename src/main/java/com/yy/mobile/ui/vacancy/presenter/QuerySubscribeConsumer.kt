/*
 * Forwards each subscribe status from the query to the wrapped emitter unchanged.
 */
package com.yy.mobile.ui.vacancy.presenter

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class QuerySubscribeConsumer(private val emitter: ObservableEmitter<Boolean>) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        emitter.onNext(t)
    }
}
