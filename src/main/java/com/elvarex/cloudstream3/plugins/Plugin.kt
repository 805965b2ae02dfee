/*
 * The base class that plugins extend: the plugin manager creates it from the plugin file and
 * calls load, which registers the plugin's providers with registerMainAPI.
 */
package com.elvarex.cloudstream3.plugins

import android.content.Context
import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.MainAPI

abstract class Plugin {
    /** Path of the plugin file this plugin was loaded from. */
    var filename: String? = null

    abstract fun load(context: Context)

    fun registerMainAPI(api: MainAPI) {
        api.sourcePlugin = filename
        APIHolder.allProviders.withLock { APIHolder.allProviders.add(api) }
        APIHolder.initAll()
    }
}
