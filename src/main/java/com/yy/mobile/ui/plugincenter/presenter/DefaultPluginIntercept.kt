/*
 * An intercept that never intercepts: pluginYiqiBoIntercept returns false for every plugin info
 * given.
 */
package com.yy.mobile.ui.plugincenter.presenter

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yymobile.liveapi.plugincenter.SinglePluginInfo

@SpdtActual
class DefaultPluginIntercept: SpdtPluginIntercept {

    override fun pluginYiqiBoIntercept(pluginInfo: SinglePluginInfo): Boolean {
        return false
    }
}
