// Stand-in for the Sniper event-binding library: a generated binder subclasses EventProxy and
// subscribes mProjectConsumer to the bus; unBindEvent drops every subscription.
package com.yy.android.sniper.api.event

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.atomic.AtomicBoolean

interface EventBinder<T> {
    fun bindEvent(target: T)

    fun unBindEvent()
}

interface EventCompat {
    fun onEventBind()

    fun onEventUnBind()
}

abstract class EventProxy<T : Any> : EventBinder<T> {
    protected val invoke = AtomicBoolean(false)
    protected lateinit var target: T
    protected val mSniperDisposableList = mutableListOf<Disposable>()
    protected val mProjectConsumer = Consumer<Any> { projectEventConsume(it) }

    protected abstract fun projectEventConsume(event: Any)

    override fun unBindEvent() {
        mSniperDisposableList.forEach { it.dispose() }
        mSniperDisposableList.clear()
        invoke.set(false)
    }
}
