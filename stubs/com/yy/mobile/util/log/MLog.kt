// Stand-in for the host app's logger: prints each line to standard output.
package com.yy.mobile.util.log

object MLog {
    fun info(tag: String, msg: String) = println("I/$tag: $msg")

    fun error(tag: String, msg: String) = println("E/$tag: $msg")

    fun debug(tag: String, msg: String) = println("D/$tag: $msg")
}
