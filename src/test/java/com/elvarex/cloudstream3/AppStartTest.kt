/*
 * Starts the TV app as a user would (MainActivity on a television screen) and checks what it
 * shows. It is also the README's start command: it writes target/start/screen.png and
 * target/start/screen.txt, a dump of the visible texts and icons.
 */
package com.elvarex.cloudstream3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.elvarex.cloudstream3.plugins.DefaultRepoBootstrapper
import com.elvarex.cloudstream3.ui.home.HomeViewModel
import com.elvarex.cloudstream3.ui.home.UnifiedTmdbCatalog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import androidx.lifecycle.ViewModelProvider

/**
 * The television qualifier makes the configuration's UI mode a television, so isLayout sees TV;
 * NATIVE graphics lets writeScreen draw real pixels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun startShowsSidebarRailAndHomeAndLanesNavigate() {
        val activity = TestApp.launch(bootstrapped = false)
        // The first start installs the default repositories in the background.
        TestApp.waitFor("the default repositories") { DefaultRepoBootstrapper.isBootstrapped(activity) }
        val vm = ViewModelProvider(activity)[HomeViewModel::class.java]
        // Waits until the home state is Loaded with exactly four rows; any other count keeps
        // waiting.
        TestApp.waitFor("the home rows") { (vm.state.value as? HomeViewModel.HomeState.Loaded)?.rows?.size == 4 }
        // The condition sleeps 200 ms and then holds, so this only pauses once, giving the
        // posters' background loads time before the screenshot.
        TestApp.waitFor("the posters") { Thread.sleep(200); true }
        // The sidebar is expected to hold nine children and the navigation rail to be visible on
        // this television screen.
        val sidebar = activity.binding.bingrSidebar
        assertEquals(9, sidebar.childCount)
        assertTrue(activity.binding.navRailView.isVisible)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.navigation_home, nav.currentDestination?.id)
        // Captured before any lane is clicked, so the files show the home screen as it starts.
        writeScreen(activity)

        // These two lanes only change the home view model's media filter, checked right after each
        // click.
        activity.findViewById<View>(R.id.bingr_nav_movies).performClick()
        assertEquals(UnifiedTmdbCatalog.MediaFilter.MOVIES, vm.mediaFilter.value)
        activity.findViewById<View>(R.id.bingr_nav_donghua).performClick()
        assertEquals(UnifiedTmdbCatalog.MediaFilter.CHINESE_ANIME, vm.mediaFilter.value)
        // Each of these lanes must land on its destination; the TV lane goes back to home.
        for ((lane, dest) in listOf(
            R.id.bingr_nav_search to R.id.navigation_search,
            R.id.bingr_nav_downloads to R.id.navigation_downloads,
            R.id.bingr_nav_settings to R.id.navigation_settings,
            R.id.bingr_nav_tv to R.id.navigation_home,
        )) {
            activity.findViewById<View>(lane).performClick()
            // Runs the main looper's pending work so the navigation has happened before the
            // destination is checked.
            ShadowLooper.idleMainLooper()
            assertEquals(dest, nav.currentDestination?.id)
        }
        // Set by the TV lane, the loop's last click.
        assertEquals(UnifiedTmdbCatalog.MediaFilter.TV_SHOWS, vm.mediaFilter.value)
    }

    private fun writeScreen(activity: MainActivity) {
        val root = activity.window.decorView
        // Sized from the laid-out decor view; a view with zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // user.dir is the test run's working directory; mkdirs creates target/start when missing.
        val dir = File(System.getProperty("user.dir"), "target/start").apply { mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val lines = mutableListOf<String>()
        fun walk(view: View, depth: Int) {
            // A view that is not shown is skipped together with all its children.
            if (!view.isShown) return
            // getResourceEntryName throws for a view without a resource id; runCatching turns that
            // into a null name.
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
            // A TextView's text when not blank, otherwise the content description, which may be
            // null.
            val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() } ?: view.contentDescription
            // A view with neither name nor text writes no line, but its children are still walked;
            // e.g. a TextView with id title and text "Home" at depth 2 writes four spaces then
            // TextView #title "Home".
            if (name != null || text != null) {
                lines += "  ".repeat(depth) + view.javaClass.simpleName + (name?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "")
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(root, 0)
        // Lines are joined with newlines and the file ends with one more.
        File(dir, "screen.txt").writeText(lines.joinToString("\n") + "\n")
    }
}
