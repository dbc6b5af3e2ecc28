// Sign-in stand-in: nobody is logged in until the host says so.
package com.yy.mobile.bizmodel.login

object LoginUtil {
    @Volatile
    var logined = false

    fun isLogined() = logined
}
