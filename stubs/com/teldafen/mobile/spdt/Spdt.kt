// Stand-in for the Spdt expect/actual runtime that the host app ships: it keeps the flavour the
// host sets and finds the generated factory of an expect type by the name the generator gives it.
package com.teldafen.mobile.spdt

import com.teldafen.mobile.spdt.annotation.SpdtFlavor
import com.teldafen.mobile.spdt.annotation.SpdtIndex

interface SpdtExpectToActualFactory<T> {
    fun create(): T?
}

object Spdt {
    @Volatile
    private var flavor = SpdtFlavor()

    fun setFlavor(flavor: SpdtFlavor) {
        this.flavor = flavor
    }

    fun currentFlavor(): SpdtFlavor = flavor

    fun <T> of(cls: Class<T>): T {
        val factory = Class.forName("com.teldafen.mobile.spdt.factory.Pluginunionlive${Math.abs(cls.name.hashCode())}SpdtFactory")
        check(factory.getAnnotation(SpdtIndex::class.java)?.clsName == cls.name) { "${factory.name} is not indexed for ${cls.name}" }
        @Suppress("UNCHECKED_CAST")
        return (factory.getDeclaredConstructor().newInstance() as SpdtExpectToActualFactory<T>).create()!!
    }
}
