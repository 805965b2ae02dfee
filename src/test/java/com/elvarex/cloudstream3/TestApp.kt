/*
 * Test helper: starts the app as a user would, on this machine's stand-in servers, with the
 * app-wide state of an earlier test in the same Robolectric sandbox cleared first.
 */
package com.elvarex.cloudstream3

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.plugins.DefaultRepoBootstrapper
import com.elvarex.cloudstream3.plugins.ProviderHealthGuard
import com.elvarex.cloudstream3.ui.home.MultiProviderResolver
import com.elvarex.cloudstream3.ui.home.UnifiedHomeAggregator
import com.elvarex.cloudstream3.ui.home.UnifiedTmdbCatalog
import com.elvarex.stubs.StubServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

object TestApp {
    val context get() = RuntimeEnvironment.getApplication()

    /**
     * Starts MainActivity; with [bootstrapped], the default repositories count as installed, and
     * with [onboarded] the setup wizard as done.
     */
    fun launch(bootstrapped: Boolean = true, onboarded: Boolean = true): MainActivity {
        APIHolder.allProviders.withLock {
            APIHolder.allProviders.clear()
            APIHolder.allProviders.add(UnifiedTmdbCatalog)
        }
        APIHolder.initAll()
        ProviderHealthGuard.clearSessionState()
        UnifiedHomeAggregator.clearCache()
        UnifiedTmdbCatalog.clearFilterCache()
        MultiProviderResolver.clearCache()
        StubServer.down.clear()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        StubServer.pointApp(context)
        if (onboarded) PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("tv_rework_onboarding_done", true).commit()
        if (bootstrapped) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context).edit()
            DefaultRepoBootstrapper.DEFAULT_REPOS.forEach { prefs.putBoolean("tv_rework_default_repo_done_${it.name}", true) }
            prefs.commit()
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Opens a settings entry through the side bar; returns the opened screen's view. */
    fun openSettings(activity: MainActivity, entry: Int): View {
        activity.findViewById<View>(R.id.bingr_nav_settings).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(entry).performClick()
        ShadowLooper.idleMainLooper()
        return (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** Runs the main looper until [done] holds, for work that finishes on background threads. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Names of the providers in use, the TMDB catalog left out. */
    fun apiNames() = APIHolder.apis.withLock { APIHolder.apis.map { it.name }.toSet() } - UnifiedTmdbCatalog.name
}
