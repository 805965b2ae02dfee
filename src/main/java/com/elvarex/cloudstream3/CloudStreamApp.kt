/*
 * The application class: keeps the application context for code that runs outside a screen,
 * builds the HTTP clients, registers the TMDB catalog, loads the plugins already on disk and
 * registers the clone sites added to them.
 */
package com.elvarex.cloudstream3

import android.app.Application
import android.content.Context
import com.elvarex.cloudstream3.network.initClient
import com.elvarex.cloudstream3.plugins.PluginManager
import com.elvarex.cloudstream3.ui.home.UnifiedTmdbCatalog
import com.elvarex.cloudstream3.ui.settings.SettingsGeneral

class CloudStreamApp : Application() {
    companion object {
        var context: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        initClient(app, this, false)
        initClient(insecureApp, this, true)
        APIHolder.allProviders.withLock { APIHolder.allProviders.add(UnifiedTmdbCatalog) }
        APIHolder.initAll()
        PluginManager.loadAllLocalPlugins(this)
        SettingsGeneral.registerStoredSites()
    }
}
