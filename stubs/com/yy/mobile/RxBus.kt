// Stand-in for the host app's event bus: every posted event reaches the observers of its class.
package com.yy.mobile

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus private constructor() {
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun <T> register(cls: Class<T>): Observable<T> = bus.ofType(cls)

    /** The flag's meaning is not given by the plug-in's code: events arrive as with register(cls). */
    fun <T> register(cls: Class<T>, @Suppress("UNUSED_PARAMETER") flag: Boolean): Observable<T> = register(cls)

    fun post(event: Any) = bus.onNext(event)

    companion object {
        private val DEFAULT = RxBus()

        fun getDefault() = DEFAULT
    }
}
