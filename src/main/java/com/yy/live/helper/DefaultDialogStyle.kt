/*
 * Implements SpdtDialogStyle, returning the OK button colour parsed from a fixed hex string.
 */
package com.yy.live.helper

import android.graphics.Color

import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual
class DefaultDialogStyle : SpdtDialogStyle{
    override fun getOkButtonColor(): Int {
        return Color.parseColor("#FAC200")
    }
}
