package com.yy.mobile.ui.vacancy

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.ui.vacancy.model.ExtensibleConfig
import com.yy.mobile.ui.vacancy.model.ExtensibleShowTimeConfig

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray

import java.net.URL

/**
 * Fetches the config, a JSON array of ExtensibleConfig objects, from CONFIG_URL; an HTTP error or
 * bad JSON ends the observable with an error.
 */
@SpdtActual
class DefaultExtensibleConfig : SpdtExtensibleConfig {

    companion object {
        /**
         * Set by the host before the room opens.
         */
        @JvmField
        var CONFIG_URL = ""
    }

    override fun requestConfig(): Observable<List<ExtensibleConfig>> {
        // The blocking read runs on the io scheduler; anything thrown in the callable, including a
        // malformed URL, reaches onError.
        return Observable.fromCallable { parse(URL(CONFIG_URL).readText()) }
            .subscribeOn(Schedulers.io())
    }

    private fun parse(json: String): List<ExtensibleConfig> {
        val array = JSONArray(json)
        return (0 until array.length()).map { i ->
            val item = array.getJSONObject(i)
            // position, showTarget, weight and imageUrl are required; if one is missing,
            // JSONException fails the whole list.
            ExtensibleConfig(item.getInt("position"), item.getInt("showTarget"), item.getInt("weight"),
                item.getString("imageUrl"), item.optJSONObject("timeConfig")?.let {
                    // optInt gives 0 for a missing time, so {"leftTopShowTime": 5} becomes (5, 0,
                    // 0).
                    ExtensibleShowTimeConfig(it.optInt("leftTopShowTime"), it.optInt("rightTopShowTime"), it.optInt("rightBottomShowTime"))
                })
        }
    }
}
