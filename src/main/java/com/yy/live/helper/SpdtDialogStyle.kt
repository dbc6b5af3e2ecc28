/*
 * Declares the OK button colour contract, returned as a colour Int.
 */
package com.yy.live.helper

import com.teldafen.mobile.spdt.annotation.SpdtExpect

@SpdtExpect
interface SpdtDialogStyle{
    // 字体颜色
    fun getOkButtonColor(): Int
}
