/*
 * The application class: keeps the application context for code that runs outside a screen,
 * builds the HTTP clients and loads the plugins already on disk.
 */
package com.elvarex.cloudstream3

import android.app.Application
import android.content.Context
import com.elvarex.cloudstream3.network.initClient
import com.elvarex.cloudstream3.plugins.PluginManager

class CloudStreamApp : Application() {
    companion object {
        var context: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        initClient(app, this, false)
        initClient(insecureApp, this, true)
        PluginManager.loadAllLocalPlugins(this)
    }
}
