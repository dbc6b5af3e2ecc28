/*
 * Branch container config under a TrunkContainerConfig. It builds extra arguments for a video view
 * fragment and publishes the current template id to LiveRoomDataCenter while it is initialised. It
 * also substitutes its own presenter factory for components.
 */
package com.yy.mobile.ui.basicchanneltemplate.container.config

import android.os.Bundle

import com.duowan.mobile.basemedia.api.template.DLPresenterFactory
import com.duowan.mobile.basemedia.watchlive.template.generate.BranchContainerConfig
import com.duowan.mobile.basemedia.watchlive.template.generate.TrunkContainerConfig
import com.yy.datacenter.LiveRoomDataCenter
import com.yy.datacenter.action.LiveRoomDataState_CurrentTemplateIdAction
import com.yy.mobile.ui.basicchanneltemplate.presenter.OppoComponentPresenter
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.redpacket.newuserpacket.ILiveRewardCore

class OppoAudienceContainerConfig(parent: TrunkContainerConfig) : BranchContainerConfig(parent){

    /**
     * 为AudienceVideoViewFragment补全局部参数
     */
    fun initAudienceVideoViewFragment(): Bundle {
        // Reads from the inherited arguments Bundle; if the key is absent, getString returns null
        // and null is copied into the new Bundle.
        val screenshotUrl = arguments.getString("channel_screenshot_url")
        return Bundle().apply {
            // 这里补两个分支配置的参数
            putString("channel_screenshot_url", screenshotUrl)
            // 这里添加我们的用户信息浮窗
            putString("channel_second_video_controller","/MeipaiSecondVideo/UserInfo/Meipai")
        }
    }

    override fun onInit(arguments: Bundle?) {
        val rewardCore = ICoreManagerBase.getCore(ILiveRewardCore::class.java) as ILiveRewardCore
        rewardCore.onEntertaimentTemplateInit()

        // Sets the template id for as long as this config is initialised; onUnInit resets it, so
        // the two calls must stay paired.
        LiveRoomDataCenter.dispatch(LiveRoomDataState_CurrentTemplateIdAction("entertainment"))
    }

    override fun onUnInit() {
        // Clears the template id with an empty string rather than null.
        LiveRoomDataCenter.dispatch(LiveRoomDataState_CurrentTemplateIdAction(""))
    }

    /**
     * 指定组件替换实现
     */
    override fun getDLContainerPresenter(): DLPresenterFactory {
        return OppoComponentPresenter.Factory
    }
}
