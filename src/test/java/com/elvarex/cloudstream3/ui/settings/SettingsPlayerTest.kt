/*
 * The Compose player settings through the started app: every kind of item stores its value and
 * shows it, auto-skip gates its items, the default player lists the installed players, the
 * subtitle screen stores its style and clearing the cache empties it.
 */
package com.elvarex.cloudstream3.ui.settings

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.ComposeNodes
import com.elvarex.cloudstream3.ComposeNodes.click
import com.elvarex.cloudstream3.ComposeNodes.summary
import com.elvarex.cloudstream3.ComposeNodes.texts
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.TestApp
import com.elvarex.cloudstream3.TestApp.context
import com.elvarex.cloudstream3.TestApp.waitFor
import com.elvarex.cloudstream4.AppSettings
import com.elvarex.cloudstream4.SoftwareDecoding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Runs with the default Robolectric configuration; the single test sets a 3000 dp tall television
 * screen for itself.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPlayerTest {
    private lateinit var activity: MainActivity
    /**
     * A new AppSettings over the test context is built on every read.
     */
    private val settings get() = AppSettings(context)

    private fun open(entry: Int) = TestApp.openSettings(activity, entry)

    @Test
    @Config(qualifiers = "w960dp-h3000dp-television")
    fun playerSettingsStoreEveryKindOfItem() {
        // An external player installed on the device.
        val vlc = android.content.ComponentName("org.videolan.vlc", "org.videolan.vlc.Player")
        shadowOf(context.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = vlc.packageName
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = vlc.packageName; nonLocalizedLabel = "VLC" }
        })
        shadowOf(context.packageManager).addActivityIfNotPresent(vlc)
        shadowOf(context.packageManager).addIntentFilterForActivity(vlc, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addDataType("video/*")
            addDataScheme("https")
        })
        // A 4096-byte file written into cacheDir before launch gives Clear video cache a non-zero
        // size. The check below looks only at the leading "4" of its summary.
        File(context.cacheDir, "segment.ts").writeBytes(ByteArray(4096))
        activity = TestApp.launch()
        val screen = open(R.id.settings_player)

        click(screen, "Picture-in-picture")
        // Picture-in-picture starts on, so one click stores false.
        assertFalse(settings.player.pipEnabled.get())
        click(screen, "Default player")
        // The last four texts are the dialog title, the in-app option, the installed player and
        // Cancel, in that order.
        assertEquals(listOf("Default player", "Play in app", "VLC", "Cancel"), texts(screen).takeLast(4))
        click(screen, "VLC")
        // The stored value is the package name, not the shown label "VLC".
        assertEquals("org.videolan.vlc", settings.player.defaultPlayer.get())

        click(screen, "Video decoding")
        click(screen, "Hardware, then software")
        // The enum value is stored, while the summary shows its label.
        assertEquals(SoftwareDecoding.HardwareThenSoftware, settings.player.videoSoftwareDecoding.get())
        assertEquals("Hardware, then software", summary(screen, "Video decoding"))
        click(screen, "Video buffer size")
        click(screen, "500 MB")
        assertEquals(500, settings.player.bufferRamMB.get())
        // The buffer is stored as the Int 500, and the summary puts the "500 MB" label above the
        // item's description.
        assertEquals("500 MB\nMemory kept for video", summary(screen, "Video buffer size"))

        // Parts to auto-skip stays disabled until the Auto-skip switch is turned on.
        assertFalse(ComposeNodes.enabled(screen, "Parts to auto-skip"))
        click(screen, "Auto-skip")
        assertTrue(ComposeNodes.enabled(screen, "Parts to auto-skip"))
        // Sliding to the float 7f stores the Int 7.
        ComposeNodes.slide(screen, "Auto-skip countdown", 7f)
        assertEquals(7, settings.player.autoSkipCountdown.get())

        assertTrue(summary(screen, "Clear video cache")!!.startsWith("4"))
        click(screen, "Clear video cache")
        // The cache is cleared asynchronously, so the test polls until the summary reads "0 B".
        waitFor("the cleared cache") { summary(screen, "Clear video cache") == "0 B" }

        click(screen, "Subtitle size and colour in the player")
        ShadowLooper.idleMainLooper()
        // The subtitle style screen is view-based with exactly one SeekBar; single() fails if
        // there are none or several.
        val size = ComposeNodes.views(activity.window.decorView, SeekBar::class.java).single()
        size.progress = 14
        // Progress 14 stores 24 under "subtitle_size" in the default shared preferences.
        assertEquals(24, PreferenceManager.getDefaultSharedPreferences(context).getInt("subtitle_size", 0))
    }
}
