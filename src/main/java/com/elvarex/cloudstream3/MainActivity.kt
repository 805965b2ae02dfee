/*
 * The launcher activity of the TV app. It applies the saved TV theme, inflates the main layout,
 * puts the navigation graph into the host fragment and attaches the Bingr side bar and the
 * navigation rail to it, and installs the default extension repositories in the background. Its
 * companion holds the app-wide events.
 */
package com.elvarex.cloudstream3

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.elvarex.cloudstream3.databinding.ActivityMainTvBinding
import com.elvarex.cloudstream3.plugins.DefaultRepoBootstrapper
import com.elvarex.cloudstream3.ui.home.HomeViewModel
import com.elvarex.cloudstream3.ui.tv.BingrSidebarController
import com.elvarex.cloudstream3.ui.tv.TvSidebarController
import com.elvarex.cloudstream3.ui.tv.TvThemeManager
import com.elvarex.cloudstream3.utils.Coroutines.ioSafe
import com.elvarex.cloudstream3.utils.Event

class MainActivity : AppCompatActivity() {
    companion object {
        /** Fired with true after plugins were installed or loaded. */
        val afterPluginsLoadedEvent = Event<Boolean>()

        /** Fired with true when the home rows must be built again. */
        val reloadHomeEvent = Event<Boolean>()
    }

    lateinit var binding: ActivityMainTvBinding
    private val homeViewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be in place before any view resolves its attributes.
        TvThemeManager.applyTvTheme(this)
        super.onCreate(savedInstanceState)
        CommonActivity.activity = this
        binding = ActivityMainTvBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
            ?: NavHostFragment.create(R.xml.nav_graph).also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val navController = navHost.navController

        binding.navRailView.setupWithNavController(navController)
        TvSidebarController.attach(binding.navRailView, true)
        BingrSidebarController.attach(binding.bingrSidebar, navController, homeViewModel) {
            if (navController.currentDestination?.id != R.id.navigation_home) {
                navController.navigate(R.id.navigation_home)
            }
        }
        // Repositories that are not installed yet are retried on every start.
        ioSafe { DefaultRepoBootstrapper.bootstrapIfNeeded(this@MainActivity) }
    }

    override fun onDestroy() {
        if (CommonActivity.activity === this) CommonActivity.activity = null
        super.onDestroy()
    }
}
