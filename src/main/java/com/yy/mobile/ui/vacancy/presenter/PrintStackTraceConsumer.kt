/*
 * Error consumer that prints the stack trace and otherwise drops the error.
 */
package com.yy.mobile.ui.vacancy.presenter

import io.reactivex.functions.Consumer

object PrintStackTraceConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
