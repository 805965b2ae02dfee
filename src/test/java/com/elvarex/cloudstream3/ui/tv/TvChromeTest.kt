/*
 * The started app's TV chrome: the saved theme at start, the rail's focus chain with its
 * auto-expand, and the side bar's expand and collapse as focus moves along it.
 */
package com.elvarex.cloudstream3.ui.tv

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.TestApp
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.utils.UIHelper
import com.google.android.material.navigationrail.NavigationRailView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Robolectric reports a landscape 960 by 540 dp screen in television UI mode for every test here,
 * so resources and UI-mode checks resolve as on a TV.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvChromeTest {
    private fun start() = TestApp.launch()

    /**
     * Resolves with references followed, so a colour resource comes back as its ARGB int in data;
     * an attribute that does not resolve leaves data at 0, and the windowBackground check holds
     * only while the theme sets it to a plain colour.
     */
    private fun color(activity: MainActivity, attr: Int): Int {
        val value = TypedValue()
        activity.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    @Test
    fun savedAccentAndPitchBlackShowInTheStartedTheme() {
        val context = RuntimeEnvironment.getApplication()
        // Both settings are written before start() because the test expects the theme the activity
        // starts with to carry them.
        TvThemeManager.setAccentPreset(context, TvThemeManager.AccentPreset.EMERALD)
        TvThemeManager.setOledPitchBlack(context, true)
        val activity = start()
        assertEquals(0xFF10B981.toInt(), color(activity, androidx.appcompat.R.attr.colorPrimary))
        assertEquals(0xFF000000.toInt(), color(activity, android.R.attr.windowBackground))
    }

    @Test
    fun unknownOrMissingAccentFallsBackToRedAndMonoMapsBack() {
        // An id that matches no preset, and null, both fall back to RED; the short id "mono"
        // selects MONOCHROME.
        assertEquals(TvThemeManager.AccentPreset.RED, TvThemeManager.AccentPreset.fromId("gone"))
        assertEquals(TvThemeManager.AccentPreset.RED, TvThemeManager.AccentPreset.fromId(null))
        assertEquals(TvThemeManager.AccentPreset.MONOCHROME, TvThemeManager.AccentPreset.fromId("mono"))
        val context = RuntimeEnvironment.getApplication()
        // The stored value is the enum name, not the id "mono", and the test expects RED back, so
        // the saved setting has to hold an id; commit() writes at once so the next read sees it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("tv_rework_accent_preset", "MONOCHROME").commit()
        assertEquals(TvThemeManager.AccentPreset.RED, TvThemeManager.getAccentPreset(context))
    }

    @Test
    fun railChainsItsItemsAndProfileAndExpandsWhileFocused() {
        val activity = start()
        val rail: NavigationRailView = activity.binding.navRailView
        // The chain from top to bottom; zipWithNext gives five neighbour pairs such as (search,
        // home), each checked in both directions, so a missing up or down link on any item fails.
        val order = listOf(R.id.navigation_search, R.id.navigation_home, R.id.navigation_library,
            R.id.navigation_downloads, R.id.navigation_settings, R.id.nav_footer_profile_card)
        order.zipWithNext().forEach { (up, down) ->
            assertEquals(down, rail.findViewById<View>(up).nextFocusDownId)
            assertEquals(up, rail.findViewById<View>(down).nextFocusUpId)
        }
        rail.findViewById<View>(R.id.navigation_home).requestFocus()
        // The rail is labelled as soon as an item takes focus, before any queued work runs.
        assertEquals(NavigationRailView.LABEL_VISIBILITY_LABELED, rail.labelVisibilityMode)
        // Focus moving inside the rail keeps it expanded; leaving it collapses it.
        rail.findViewById<View>(R.id.nav_footer_profile_card).requestFocus()
        // Runs the work the focus change posted to the main looper before checking.
        ShadowLooper.idleMainLooper()
        assertEquals(NavigationRailView.LABEL_VISIBILITY_LABELED, rail.labelVisibilityMode)
        // A view outside the rail: once focus moves there and posted work has run, the rail loses
        // its labels.
        activity.findViewById<View>(R.id.bingr_nav_home).requestFocus()
        ShadowLooper.idleMainLooper()
        assertEquals(NavigationRailView.LABEL_VISIBILITY_UNLABELED, rail.labelVisibilityMode)
    }

    @Test
    fun sidebarExpandsOnFocusAndCollapsesOnlyWhenFocusLeaves() {
        val activity = start()
        val sidebar = activity.binding.bingrSidebar
        val movies = activity.findViewById<View>(R.id.bingr_nav_movies)
        val tv = activity.findViewById<View>(R.id.bingr_nav_tv)
        // A lane's label is taken as its second child, which must be a TextView; any other layout
        // makes this throw.
        val label = { lane: View -> (lane as android.view.ViewGroup).getChildAt(1) as TextView }
        // Focus starts on the rail, so the side bar is at its collapsed 60 dp, converted to
        // pixels.
        activity.binding.navRailView.findViewById<View>(R.id.navigation_home).requestFocus()
        ShadowLooper.idleMainLooper()
        assertEquals(UIHelper.getToPx(60), sidebar.layoutParams.width)
        assertEquals(R.id.bingr_nav_movies, activity.findViewById<View>(R.id.bingr_nav_search).nextFocusDownId)
        movies.requestFocus()
        // The side bar widens to 196 dp as soon as a lane takes focus, with no looper run in
        // between.
        assertEquals(UIHelper.getToPx(196), sidebar.layoutParams.width)
        assertTrue(label(tv).isVisible)
        tv.requestFocus()
        ShadowLooper.idleMainLooper()
        // Focus passing from one lane to another leaves it wide even after posted work has run.
        assertEquals(UIHelper.getToPx(196), sidebar.layoutParams.width)
        activity.binding.navRailView.findViewById<View>(R.id.navigation_home).requestFocus()
        ShadowLooper.idleMainLooper()
        // Only when focus leaves for the rail does it shrink back to 60 dp and hide the labels.
        assertEquals(UIHelper.getToPx(60), sidebar.layoutParams.width)
        assertFalse(label(tv).isVisible)
    }
}
