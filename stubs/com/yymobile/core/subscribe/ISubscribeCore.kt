// Stand-in for the host app's subscription core type; the host hands in the instance.
package com.yymobile.core.subscribe

import io.reactivex.Observable

interface ISubscribeCore {
    fun querySubscribeObservable(uid: Long): Observable<Boolean>
}
