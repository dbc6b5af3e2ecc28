/*
 * Declares a per-plugin Boolean check on a SinglePluginInfo; the shown implementation always
 * returns false.
 */
package com.yy.mobile.ui.plugincenter.presenter

import com.teldafen.mobile.spdt.annotation.SpdtExpect
import com.yymobile.liveapi.plugincenter.SinglePluginInfo

/**
 * 插件中心
 */
@SpdtExpect
interface SpdtPluginIntercept {

    fun pluginYiqiBoIntercept(pluginInfo: SinglePluginInfo): Boolean
}
