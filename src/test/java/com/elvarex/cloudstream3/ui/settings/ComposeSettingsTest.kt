/*
 * The Compose general settings and the setup wizard through the started app: the general screen
 * stores its choices where the rest of the app reads them and runs its actions, and the wizard
 * sets the home filters and the theme. Then the rules they rest on: the %s summary and the
 * outer-first nested scroll.
 */
package com.elvarex.cloudstream3.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.CommonActivity
import com.elvarex.cloudstream3.ComposeNodes
import com.elvarex.cloudstream3.ComposeNodes.click
import com.elvarex.cloudstream3.ComposeNodes.summary
import com.elvarex.cloudstream3.ComposeNodes.texts
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.TestApp
import com.elvarex.cloudstream3.TestApp.apiNames
import com.elvarex.cloudstream3.TestApp.context
import com.elvarex.cloudstream3.TestApp.waitFor
import com.elvarex.cloudstream3.app
import com.elvarex.cloudstream3.plugins.DefaultRepoBootstrapper
import com.elvarex.cloudstream3.plugins.TorrentProviderGuard
import com.elvarex.cloudstream3.ui.home.HomeViewModel
import com.elvarex.cloudstream3.ui.home.UnifiedTmdbCatalog
import com.elvarex.cloudstream3.ui.tv.TvThemeManager
import com.elvarex.cloudstream3.utils.AppContextUtils.getApiProviderLangSettings
import com.elvarex.cloudstream4.AppSettings
import com.elvarex.cloudstream4.SoftwareDecoding
import com.mihon.presentation.settings.formatSummary
import java.io.File
import okhttp3.Dns
import okhttp3.dnsoverhttps.DnsOverHttps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class ComposeSettingsTest {
    private lateinit var activity: MainActivity
    /**
     * This is a getter, not a stored value, so each read builds a new AppSettings over the current
     * test context.
     */
    private val settings get() = AppSettings(context)

    /**
     * Passes a settings entry view id to TestApp.openSettings with the launched activity, so a
     * test may call it only after activity is assigned.
     */
    private fun open(entry: Int) = TestApp.openSettings(activity, entry)

    @Test
    fun generalSettingsStoreWhereTheAppReadsThemAndRunTheirActions() {
        // The app is launched with bootstrapped = false, and the next line waits for
        // DefaultRepoBootstrapper to report done. This ensures the provider list, and sites such
        // as FlixHQ used below, are there before the screen opens.
        activity = TestApp.launch(bootstrapped = false)
        waitFor("the default repositories") { DefaultRepoBootstrapper.isBootstrapped(context) }
        val screen = open(R.id.settings_general)
        assertTrue("General" in texts(screen))

        click(screen, "Provider languages")
        // Drops the visible texts up to "All languages" and takes three, so the check pins the
        // dialog's order whatever texts come before it.
        assertEquals(listOf("All languages", "🇩🇪 German", "🇬🇧 English"), texts(screen).dropWhile { it != "All languages" }.take(3))
        click(screen, "🇩🇪 German")
        click(screen, "OK")
        // "universal" stays beside "de", so ticking German adds to the already chosen
        // all-languages entry instead of replacing it.
        assertEquals(setOf("universal", "de"), context.getApiProviderLangSettings())

        click(screen, "Preferred media")
        // The media dialog must not offer this entry. After ticking Movies and pressing OK, the
        // stored set is exactly {"0"}.
        assertFalse("Anime movies" in texts(screen))
        click(screen, "Movies")
        click(screen, "OK")
        assertEquals(setOf("0"), settings.provider.preferredMedia.get())

        click(screen, "NSFW content")
        // One click flips the switch, and the value is read back through the same AppSettings
        // provider group the app reads.
        assertTrue(settings.provider.enableNsfwOnProviders.get())
        click(screen, "Give a banana")
        click(screen, "Give a banana")
        // Both clicks are counted, and the item's summary reflects the running count.
        assertEquals("2 bananas given", summary(screen, "Give a banana"))

        click(screen, "DNS")
        click(screen, "Cloudflare")
        // Choosing Cloudflare swaps the resolver on the shared app.baseClient at once. The summary
        // then shows the chosen label on its first line, above the item's description.
        assertTrue(app.baseClient.dns is DnsOverHttps)
        assertEquals("Cloudflare\nHow host names are looked up", summary(screen, "DNS"))
        click(screen, "DNS")
        click(screen, "System")
        // The identity check with === requires that choosing System puts the very Dns.SYSTEM
        // object back on the client.
        assertTrue(app.baseClient.dns === Dns.SYSTEM)

        click(screen, "App language")
        click(screen, "🇩🇪 Deutsch")
        // AppCompatDelegate holds the application-wide locales, so the tag "de" shows the choice
        // reached the app locale, not only a stored preference.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        click(screen, "Clone site")
        // Clone site opens an AlertDialog holding one Spinner and two EditTexts. The destructuring
        // below takes the name field first and the URL field second, in view order.
        val add = ShadowDialog.getLatestDialog() as AlertDialog
        val parent = ComposeNodes.views(add.window!!.decorView, android.widget.Spinner::class.java).single()
        // Selects the spinner position whose item equals "FlixHQ"; first() throws if the
        // bootstrapped list lacks that site.
        parent.setSelection((0 until parent.count).first { parent.getItemAtPosition(it) == "FlixHQ" })
        val (name, url) = ComposeNodes.views(add.window!!.decorView, EditText::class.java)
        name.setText("FlixMirror")
        url.setText("https://flixmirror.example/")
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the positive button before the provider list is read.
        ShadowLooper.idleMainLooper()
        // The provider list is searched inside apis.withLock, and first() fails the test if no
        // clone named FlixMirror was added.
        val mirror = APIHolder.apis.withLock { APIHolder.apis.first { it.name == "FlixMirror" } }
        assertEquals("https://flixmirror.example", mirror.mainUrl)
        // With a clone present, Clone site now opens a list dialog. The test clicks item 1, then
        // item 0 in the dialog that follows, and expects FlixMirror gone from the API names.
        click(screen, "Clone site")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertFalse("FlixMirror" in apiNames())

        click(screen, "Download folder")
        val picked = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies")
        // Answers the folder picker's start-for-result intent with RESULT_OK and a tree URI on the
        // primary volume.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The folder is stored asynchronously, so the test polls until downloadPath holds the URI
        // string.
        waitFor("the folder") { settings.general.downloadPath.get() == picked.toString() }
        // The summary turns the tree URI into a file path: the primary volume's Movies tree reads
        // /storage/emulated/0/Movies.
        assertEquals("/storage/emulated/0/Movies", summary(screen, "Download folder"))

        // The battery item is for phones.
        assertFalse(ComposeNodes.enabled(screen, "Battery optimisation"))

        // The guard flag is set as soon as the switch is clicked, while YTS shows up only after
        // the torrent plugin loads, hence the wait.
        click(screen, "Enable Torrent Providers")
        assertTrue(TorrentProviderGuard.isTorrentEnabled(context))
        waitFor("the torrent plugin") { "YTS" in apiNames() }
    }

    @Test
    @Config(qualifiers = "w411dp-h3000dp-port")
    fun batteryItemAsksAPhoneRestrictedByBatteryOptimisation() {
        // This test's portrait phone qualifiers replace the class's television ones, which is why
        // the battery item can be clicked here.
        activity = TestApp.launch()
        val screen = open(R.id.settings_general)
        click(screen, "Battery optimisation")
        // The confirmation text is searched in the same Compose tree as the settings screen.
        assertTrue("Battery optimisation may stop downloads in the background. Allow the app to run unrestricted?" in texts(screen))
        click(screen, "OK")
        assertFalse(settings.general.batteryOptimization.get())
    }

    @Test
    fun setupWizardSetsTheHomeFiltersAndTheTheme() {
        // With onboarded = false the launch shows the setup wizard, which the next line takes as
        // the latest dialog.
        activity = TestApp.launch(onboarded = false)
        val wizard = ShadowDialog.getLatestDialog() as AlertDialog
        // Each wizard step fills onboarding_options_container with one child per option, so an
        // enum's ordinal is the child index to click. The last step clicks index 1, and the
        // windowBackground value asserted below follows from that choice.
        fun option(index: Int) = wizard.findViewById<android.view.ViewGroup>(R.id.onboarding_options_container)!!.getChildAt(index).performClick()
        val next = wizard.findViewById<View>(R.id.onboarding_cta)!!
        option(UnifiedTmdbCatalog.LanguageFilter.ENGLISH.ordinal); next.performClick()
        option(UnifiedTmdbCatalog.MediaFilter.MOVIES.ordinal); next.performClick()
        option(TvThemeManager.AccentPreset.EMERALD.ordinal); next.performClick()
        option(1); next.performClick()
        // Running the main looper lets the final step recreate the activity;
        // CommonActivity.activity then points to the new MainActivity.
        ShadowLooper.idleMainLooper()

        val recreated = CommonActivity.activity as MainActivity
        assertTrue(recreated !== activity)
        // The filters are read from the recreated activity's HomeViewModel, which shows they
        // survived the recreate.
        val vm = ViewModelProvider(recreated)[HomeViewModel::class.java]
        assertEquals(UnifiedTmdbCatalog.LanguageFilter.ENGLISH, vm.languageFilter.value)
        assertEquals(UnifiedTmdbCatalog.MediaFilter.MOVIES, vm.mediaFilter.value)
        // Resolves a theme attribute with resolveRefs true and returns TypedValue.data, the colour
        // int when the attribute resolves to a colour.
        fun color(attr: Int) = TypedValue().also { recreated.theme.resolveAttribute(attr, it, true) }.data
        assertEquals(0xFF10B981.toInt(), color(androidx.appcompat.R.attr.colorPrimary))
        assertEquals(0xFF000000.toInt(), color(android.R.attr.windowBackground))
        assertTrue(com.elvarex.cloudstream3.ui.home.BingrOnboardingDialog.isDone(context))
    }

    @Test
    fun summaryShowsTheChosenLabelAndTheOuterListScrollsFirst() {
        // formatSummary puts the label in place of %s.
        assertEquals("500 MB\nmemory", formatSummary("%s\nmemory", "500 MB"))
        // A summary without %s comes back unchanged, and a null summary gives the label alone.
        assertEquals("plain", formatSummary("plain", "500 MB"))
        assertEquals("500 MB", formatSummary(null, "500 MB"))

        val outer = ScrollState(0)
        // Wraps the outer ScrollState so that onPreScroll lets the outer list claim a drag before
        // the inner content.
        val connection = ParentFirstScrollConnection(outer)
        // A y of -30 is consumed in full, moving the outer state from 0 to 30. The returned Offset
        // reports only that y, so the x of 5 is left unconsumed.
        assertEquals(Offset(0f, -30f), connection.onPreScroll(Offset(5f, -30f), NestedScrollSource.UserInput))
        assertEquals(30, outer.value)
        // A y of +30 is not taken in pre-scroll: Offset.Zero comes back and the outer value stays
        // 30, leaving the whole delta to the inner content first.
        assertEquals(Offset.Zero, connection.onPreScroll(Offset(0f, 30f), NestedScrollSource.UserInput))
        assertEquals(30, outer.value)
    }
}
