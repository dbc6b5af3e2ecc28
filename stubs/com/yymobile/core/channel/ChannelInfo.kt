// Stand-in for the host app's channel model.
package com.yymobile.core.channel

class ChannelInfo(val topSid: Long)

enum class ChannelState {
    In_Channel,
    No_Channel
}
