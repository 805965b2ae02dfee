/*
 * The settings screens through the started app: the provider settings drive the home and store
 * the choices of their dialogs, the auto-removed list reinstalls, the torrent switch is stored
 * before the loads it starts and brings the torrent plugin's titles into the home feed and takes
 * them out again, and the appearance picker recreates the activity in the chosen theme.
 */
package com.elvarex.cloudstream3.ui.settings

import android.content.DialogInterface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.CommonActivity
import com.elvarex.cloudstream3.DubStatus
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.TestApp
import com.elvarex.cloudstream3.TestApp.apiNames
import com.elvarex.cloudstream3.TestApp.context
import com.elvarex.cloudstream3.TestApp.waitFor
import com.elvarex.cloudstream3.plugins.DefaultRepoBootstrapper
import com.elvarex.cloudstream3.plugins.ProviderHealthGuard
import com.elvarex.cloudstream3.plugins.TorrentProviderGuard
import com.elvarex.cloudstream3.ui.APIRepository
import com.elvarex.cloudstream3.ui.home.HomeViewModel
import com.elvarex.cloudstream3.ui.home.UnifiedHomeAggregator
import com.elvarex.cloudstream3.ui.tv.TvThemeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Every test runs as a 960 by 540 dp landscape television.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class SettingsTest {
    private lateinit var activity: MainActivity
    /**
     * Returns the default shared preferences, where the provider dialogs store their string sets;
     * it is fetched anew on each read.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Launches without the bootstrap, then waits until the default repositories are installed, so
     * the provider names the tests expect exist.
     */
    private fun start() {
        activity = TestApp.launch(bootstrapped = false)
        waitFor("the default repositories") { DefaultRepoBootstrapper.isBootstrapped(context) }
    }

    /**
     * The NavHostFragment whose child fragment manager holds the settings screen being shown.
     */
    private fun nav() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * Clicks the settings tab, then the providers entry, idling the looper after each click so
     * navigation completes. The cast fails if the primary fragment is not SettingsProviders.
     */
    private fun openProviders(): SettingsProviders {
        activity.findViewById<View>(R.id.bingr_nav_settings).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.settings_providers).performClick()
        ShadowLooper.idleMainLooper()
        return nav().childFragmentManager.primaryNavigationFragment as SettingsProviders
    }

    /**
     * Finds a preference by the string resource of its key, clicks it, then runs queued
     * main-thread work so any dialog it opens is showing.
     */
    private fun click(screen: SettingsProviders, key: Int) {
        screen.findPreference<androidx.preference.Preference>(context.getString(key))!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The items and checks of the open multi-choice dialog; [toggle] flips items before OK. */
    private fun multiChoice(vararg toggle: Int): List<Pair<String, Boolean>> {
        val list = dialog().listView
        // The checked states are captured before any toggle, so the returned list shows how the
        // dialog opened.
        val shown = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() to list.isItemChecked(it) }
        // Each toggle passes the adapter's view for that position to performItemClick, which flips
        // the item's check.
        toggle.forEach { list.performItemClick(list.adapter.getView(it, null, list), it, it.toLong()) }
        // Presses OK and idles the looper, so the stored value is in place when the method
        // returns.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        return shown
    }

    /**
     * The activity-scoped HomeViewModel is polled until Loaded, then its row names are returned.
     */
    private fun rowNames(): List<String> {
        val vm = ViewModelProvider(activity)[HomeViewModel::class.java]
        waitFor("the home rows") { vm.state.value is HomeViewModel.HomeState.Loaded }
        return (vm.state.value as HomeViewModel.HomeState.Loaded).rows.map { it.name }
    }

    @Test
    fun providerSettingsDriveTheHomeAndStoreTheirChoices() {
        start()
        val screen = openProviders()
        // Turning the TMDB catalog on leaves exactly the two popular rows, and turning it off
        // again brings back provider rows such as Movies.
        click(screen, R.string.tv_use_tmdb_catalog_key)
        assertEquals(listOf("Popular Movies", "Popular TV Shows"), rowNames())
        click(screen, R.string.tv_use_tmdb_catalog_key)
        assertTrue("Movies" in rowNames())

        click(screen, R.string.tv_home_feed_providers_key)
        // All five providers start checked. Unchecking index 2, FlixHQ, stores it as the only
        // excluded provider.
        assertEquals(listOf("AnimeCloud", "Aniworld", "FlixHQ", "SerienStream", "StreamKiste").map { it to true }, multiChoice(2))
        assertEquals(setOf("FlixHQ"), UnifiedHomeAggregator.getExcludedProviders(context))
        val vm = ViewModelProvider(activity)[HomeViewModel::class.java]
        // This call is used only to wait for the reloaded feed, after which no item may come from
        // FlixHQ.
        rowNames()
        assertTrue((vm.state.value as HomeViewModel.HomeState.Loaded).rows.flatMap { it.list }.none { it.apiName == "FlixHQ" })

        click(screen, R.string.display_sub_key)
        // Both statuses start checked; unchecking Dubbed leaves only Subbed, both in the
        // preferences and in APIRepository.dubStatusActive.
        assertEquals(listOf("Dubbed" to true, "Subbed" to true), multiChoice(0))
        assertEquals(setOf("Subbed"), prefs.getStringSet(context.getString(R.string.display_sub_key), null))
        assertEquals(hashSetOf(DubStatus.Subbed), APIRepository.dubStatusActive)
        click(screen, R.string.display_sub_key)
        // Reopening with no toggles shows the stored state, with Dubbed unchecked.
        assertEquals(listOf("Dubbed" to false, "Subbed" to true), multiChoice())

        click(screen, R.string.prefer_media_type_key)
        val media = multiChoice(0)
        // Only the first and last entries are compared: Movie opens checked and NSFW unchecked.
        // After Movie is unchecked, exactly the values "1" through "7" remain stored.
        assertEquals(listOf("Movie" to true, "NSFW" to false), listOf(media.first(), media.last()))
        assertEquals((1..7).map { it.toString() }.toSet(), prefs.getStringSet(context.getString(R.string.prefer_media_type_key), null))

        click(screen, R.string.provider_lang_key)
        // Checking German keeps All languages checked, so the stored set is universal plus de.
        assertEquals(listOf("All languages" to true, "🇩🇪 German" to false, "🇬🇧 English" to false), multiChoice(1))
        assertEquals(setOf("universal", "de"), prefs.getStringSet(context.getString(R.string.provider_lang_key), null))

        click(screen, R.string.test_providers_key)
        // This item navigates to the test-providers destination instead of opening a dialog.
        assertEquals(R.id.navigation_test_providers, nav().navController.currentDestination?.id)
    }

    @Test
    fun autoRemovedListReinstalls() {
        start()
        val screen = openProviders()
        fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        click(screen, R.string.tv_auto_removed_providers_key)
        // The dialog message lists one bullet per removed provider, with its exception or reason
        // in brackets.
        assertEquals("• KinoBroken (IllegalStateException: site layout changed)", message())
        dialog().dismiss()
        // Clearing the guard's record leaves the empty-list message.
        ProviderHealthGuard.clearAutoRemovedProviders(context)
        click(screen, R.string.tv_auto_removed_providers_key)
        assertEquals("No provider was removed.", message())
        dialog().dismiss()
        // Three failures recorded with onlineOverride = true make the guard remove FlixHQ, which
        // then drops out of apiNames.
        repeat(3) { ProviderHealthGuard.recordFailure(context, "FlixHQ", "down", onlineOverride = true) }
        waitFor("the removal") { "FlixHQ" !in apiNames() }
        click(screen, R.string.tv_auto_removed_providers_key)
        assertEquals("• FlixHQ (down)", message())
        // The neutral button reinstalls. The wait needs both FlixHQ back and the bootstrap flag
        // set.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitFor("the reinstall") { "FlixHQ" in apiNames() && DefaultRepoBootstrapper.isBootstrapped(context) }
        Thread.sleep(300) // the bootstrap run ends just after its flags are stored
        // After the reinstall, no auto-removed entry starting with FlixHQ is left.
        assertTrue(ProviderHealthGuard.getAutoRemovedProviders(context).none { it.startsWith("FlixHQ") })
    }

    @Test
    fun torrentSwitchBringsTheTorrentTitleHomeAndTakesItOutAgain() {
        start()
        val screen = openProviders()
        val vm = ViewModelProvider(activity)[HomeViewModel::class.java]
        // The safe cast makes items() empty while the state is not Loaded.
        fun items() = (vm.state.value as? HomeViewModel.HomeState.Loaded)?.rows.orEmpty().flatMap { it.list }
        // The reload and the bootstrap that the switch starts read the setting at once.
        val switch = screen.findPreference<androidx.preference.Preference>(context.getString(R.string.enable_torrent_providers_key))!!
        // Keeps the screen's own listener and wraps it: the wrapper calls it, then asserts the
        // guard already reports the new value when the listener returns.
        val given = switch.onPreferenceChangeListener!!
        switch.setOnPreferenceChangeListener { pref, value ->
            given.onPreferenceChange(pref, value).also { assertEquals(value, TorrentProviderGuard.isTorrentEnabled(context)) }
        }
        click(screen, R.string.enable_torrent_providers_key)
        assertTrue(TorrentProviderGuard.isTorrentEnabled(context))
        // Enabling torrents must bring the Sintel title from YTS into the home feed.
        waitFor("the torrent title at home") { items().any { it.name == "Sintel" && it.apiName == "YTS" } }
        // Switching off, then waiting for a loaded state, must leave home items with none from
        // YTS.
        click(screen, R.string.enable_torrent_providers_key)
        rowNames()
        assertTrue(items().isNotEmpty() && items().none { it.apiName == "YTS" })
    }

    @Test
    fun appearancePickerRecreatesTheActivityWithTheChosenTheme() {
        // A plain launch, without waiting for the default repositories.
        activity = TestApp.launch()
        activity.findViewById<View>(R.id.bingr_nav_settings).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.settings_ui).performClick()
        // The appearance dialog has one swatch per AccentPreset entry, so a preset's ordinal is
        // the index of its swatch.
        val swatches = dialog().findViewById<ViewGroup>(R.id.tv_accent_swatch_container)!!
        assertEquals(TvThemeManager.AccentPreset.entries.size, swatches.childCount)
        swatches.getChildAt(TvThemeManager.AccentPreset.EMERALD.ordinal).performClick()
        // Idling the looper lets the swatch click store the preset and recreate the activity.
        ShadowLooper.idleMainLooper()
        assertEquals(TvThemeManager.AccentPreset.EMERALD, TvThemeManager.getAccentPreset(context))
        val recreated = CommonActivity.activity as MainActivity
        assertTrue(recreated !== activity)
        // Reads colorPrimary from the recreated activity's theme; the expected value matches the
        // one the wizard test expects after choosing EMERALD.
        val color = TypedValue().also { recreated.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true) }
        assertEquals(0xFF10B981.toInt(), color.data)
    }
}
