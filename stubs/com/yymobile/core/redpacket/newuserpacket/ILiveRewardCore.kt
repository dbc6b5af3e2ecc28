// Stand-in for the host app's reward core type; the host hands in the instance.
package com.yymobile.core.redpacket.newuserpacket

interface ILiveRewardCore {
    fun onEntertaimentTemplateInit()
}
