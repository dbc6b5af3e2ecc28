package com.yy.mobile.ui.vacancy

import com.teldafen.mobile.spdt.annotation.SpdtExpect
import com.yy.mobile.ui.vacancy.model.ExtensibleConfig

import io.reactivex.Observable

/**
 * Where the vacancy components' config comes from; one actual per flavor.
 */
@SpdtExpect
interface SpdtExtensibleConfig {

    /**
     * The default actual emits the whole list once, or an error.
     */
    fun requestConfig(): Observable<List<ExtensibleConfig>>
}
