// Stand-in for the host app's channel link core type; the host hands in the instance.
package com.yymobile.core.basechannel

import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.channel.ChannelState

interface IChannelLinkCore {
    val channelState: ChannelState
    val currentTopMicId: Long
    val currentChannelInfo: ChannelInfo?

    fun leaveChannel()
}
