// Stand-ins for the host app's channel, subscription and sign-in events, as the bus carries them.
package com.yy.mobile.plugin.main.events

import com.yymobile.core.channel.ChannelInfo

class IChannelLinkClient_onJoinChannelSuccess_EventArgs(val info: ChannelInfo?)

class IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs(val newTopUid: Long)

class ISubscribeClient_onSubscribeResult_EventArgs(val anchorUid: Long, val success: Boolean)

class ISubscribeClient_onUnSubscribeResult_EventArgs(val anchorUid: Long, val success: Boolean)

class IAuthClient_onLoginSucceed_EventArgs
