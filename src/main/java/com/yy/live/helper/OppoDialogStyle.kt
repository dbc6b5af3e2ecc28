/*
 * SpdtDialogStyle implementation marked with a class argument to @SpdtActual, parsing a different
 * fixed hex string for the OK button colour.
 */
package com.yy.live.helper

import android.graphics.Color

import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual(OPPO::class)
class OppoDialogStyle : SpdtDialogStyle{
    override fun getOkButtonColor(): Int {
        return Color.parseColor("#ea3447")
    }
}
