// Stand-ins for the cores the host app registers for the plug-in: plain state that the host (the
// example or a test) sets, and that the plug-in reads or changes through the core types.
package com.yymobile.host

import android.support.v4.app.FragmentActivity

import com.yy.mobile.channel.core.AbsChannelControllerCore
import com.yy.mobile.liveapi.pk.IPkCore
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore
import com.yymobile.core.CoreFactory
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.channelofficialInfo.IChannelOfficialInfoCore
import com.yymobile.core.redpacket.newuserpacket.ILiveRewardCore
import com.yymobile.core.subscribe.ISubscribeCore

import io.reactivex.Observable

class HostChannelLinkCore : IChannelLinkCore {
    override var channelState = ChannelState.No_Channel
    override var currentTopMicId = 0L
    override var currentChannelInfo: ChannelInfo? = null

    override fun leaveChannel() {
        channelState = ChannelState.No_Channel
    }
}

/** Serves both subscription core types from one set of followed uids; never intercepts the tip. */
class HostSubscribeCore : AbsChannelControllerCore(), ISubscribeCore {
    val followedUids = mutableSetOf<Long>()

    override fun querySubscribeObservable(uid: Long): Observable<Boolean> = Observable.fromCallable { uid in followedUids }

    override fun isInterceptShowLeaveChannelTip(uid: Long, activity: FragmentActivity) = false
}

class HostChannelOfficialInfoCore : IChannelOfficialInfoCore {
    val officialTopSids = mutableSetOf<Long>()

    override fun isOfficialProgram(topSid: Long) = topSid in officialTopSids
}

class HostPkCore : IPkCore {
    override var isInPKing = false
}

class HostLiveRewardCore : ILiveRewardCore {
    var templateInitCount = 0

    override fun onEntertaimentTemplateInit() {
        templateInitCount++
    }
}

class HostBasicFunctionCore : IBasicFunctionCore {
    var brightnessCache: Int? = null

    override fun setLiveRoomBrightnessCache(brightness: Int) {
        brightnessCache = brightness
    }
}

/** One fresh set of host cores, registered under the types the plug-in asks for. */
class HostCores {
    val channelLink = HostChannelLinkCore()
    val subscribe = HostSubscribeCore()
    val officialInfo = HostChannelOfficialInfoCore()
    val pk = HostPkCore()
    val reward = HostLiveRewardCore()
    val basicFunction = HostBasicFunctionCore()

    fun register() = apply {
        CoreFactory.registerCore(IChannelLinkCore::class.java, channelLink)
        CoreFactory.registerCore(ISubscribeCore::class.java, subscribe)
        CoreFactory.registerCore(AbsChannelControllerCore::class.java, subscribe)
        CoreFactory.registerCore(IChannelOfficialInfoCore::class.java, officialInfo)
        CoreFactory.registerCore(IPkCore::class.java, pk)
        CoreFactory.registerCore(ILiveRewardCore::class.java, reward)
        CoreFactory.registerCore(IBasicFunctionCore::class.java, basicFunction)
    }
}
