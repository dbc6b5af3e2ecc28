// Stand-in for the host app's Rx helpers.
package com.yy.mobile.util

import com.yy.mobile.util.log.MLog

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object RxUtils {
    fun dispose(disposable: Disposable?) {
        disposable?.dispose()
    }

    fun errorConsumer(tag: String): Consumer<Throwable> = Consumer { MLog.error(tag, "$it") }
}
