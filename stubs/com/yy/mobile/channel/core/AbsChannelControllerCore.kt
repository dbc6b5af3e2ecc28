// Stand-in for the host app's channel controller core type; the host hands in the instance.
package com.yy.mobile.channel.core

import android.support.v4.app.FragmentActivity

import io.reactivex.Observable

abstract class AbsChannelControllerCore {
    abstract fun querySubscribeObservable(uid: Long): Observable<Boolean>?

    abstract fun isInterceptShowLeaveChannelTip(uid: Long, activity: FragmentActivity): Boolean
}
