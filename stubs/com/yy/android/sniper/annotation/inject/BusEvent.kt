// Stand-in for the Sniper event-binding library's marker of bus event handlers.
package com.yy.android.sniper.annotation.inject

annotation class BusEvent(val mainThread: Boolean = false)
