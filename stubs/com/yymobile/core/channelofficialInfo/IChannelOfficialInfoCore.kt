// Stand-in for the host app's official-channel core type; the host hands in the instance.
package com.yymobile.core.channelofficialInfo

interface IChannelOfficialInfoCore {
    fun isOfficialProgram(topSid: Long): Boolean
}
