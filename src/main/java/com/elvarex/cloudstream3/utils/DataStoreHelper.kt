/*
 * Small stored values of the app: the provider whose main page the home last used.
 */
package com.elvarex.cloudstream3.utils

import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.CloudStreamApp

object DataStoreHelper {
    private const val HOME_PAGE_KEY = "home_api_used"

    var currentHomePage: String?
        get() = CloudStreamApp.context?.let { PreferenceManager.getDefaultSharedPreferences(it).getString(HOME_PAGE_KEY, null) }
        set(value) {
            CloudStreamApp.context?.let { PreferenceManager.getDefaultSharedPreferences(it).edit().putString(HOME_PAGE_KEY, value).apply() }
        }
}
