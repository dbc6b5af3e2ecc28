// Stand-in for the host app's core registry: the host registers each core under its type.
package com.yymobile.core

import com.yymobile.core.basechannel.IChannelLinkCore

import java.util.concurrent.ConcurrentHashMap

object CoreFactory {
    private val cores = ConcurrentHashMap<Class<*>, Any>()

    fun registerCore(cls: Class<*>, core: Any) {
        cores[cls] = core
    }

    fun getCore(cls: Class<*>): Any? = cores[cls]
}

interface ICoreManagerBase {
    companion object {
        fun getCore(cls: Class<*>): Any? = CoreFactory.getCore(cls)

        fun getChannelLinkCore(): IChannelLinkCore = getCore(IChannelLinkCore::class.java) as IChannelLinkCore
    }
}
