/*
 * Emits whether the user subscribes to the given anchor. It emits false at once for an id of 0 or
 * less, and also when the channel controller core or its query observable is null. Otherwise it
 * forwards each query result, and a query error becomes false. The emitter is never completed.
 */
package com.yy.mobile.ui.vacancy.presenter

import com.yy.mobile.channel.core.AbsChannelControllerCore
import com.yymobile.core.ICoreManagerBase

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class SubscribeAnchorObservable(private val anchorUid: Long) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (anchorUid <= 0) {
            emitter.onNext(false)
            return
        }
        (ICoreManagerBase.getCore(AbsChannelControllerCore::class.java) as AbsChannelControllerCore?)?.querySubscribeObservable(anchorUid)?.subscribe(QuerySubscribeConsumer(emitter), QueryErrorConsumer(emitter)) ?: emitter.onNext(false)
    }
}
