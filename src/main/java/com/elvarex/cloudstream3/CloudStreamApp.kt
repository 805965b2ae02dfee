/*
 * The application class: keeps the application context for code that runs outside a screen.
 */
package com.elvarex.cloudstream3

import android.app.Application
import android.content.Context

class CloudStreamApp : Application() {
    companion object {
        var context: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }
}
