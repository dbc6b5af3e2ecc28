// Stand-in for the host app's basic-function core type; the host hands in the instance.
package com.yy.mobile.ui.basicfunction.uicore

interface IBasicFunctionCore {
    fun setLiveRoomBrightnessCache(brightness: Int)
}
