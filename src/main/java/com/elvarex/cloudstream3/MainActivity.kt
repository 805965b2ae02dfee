/*
 * The launcher activity of the TV app. It applies the saved TV theme, inflates the main layout,
 * puts the navigation graph into the host fragment and attaches the Bingr side bar and the
 * navigation rail to it, and installs the default extension repositories in the background. On a
 * TV it runs the companion server, announced on the network, whose requests open a title's result
 * screen or a search. The first start shows the setup wizard. Its companion holds the app-wide
 * events.
 */
package com.elvarex.cloudstream3

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.elvarex.cloudstream3.databinding.ActivityMainTvBinding
import com.elvarex.cloudstream3.plugins.DefaultRepoBootstrapper
import com.elvarex.cloudstream3.ui.companion.TvCompanionDiscovery
import com.elvarex.cloudstream3.ui.companion.TvCompanionServer
import com.elvarex.cloudstream3.ui.home.BingrOnboardingDialog
import com.elvarex.cloudstream3.ui.home.HomeViewModel
import com.elvarex.cloudstream3.ui.home.UnifiedTmdbCatalog
import com.elvarex.cloudstream3.ui.result.ResultFragment.Companion.openResult
import com.elvarex.cloudstream3.ui.search.SearchFragment
import com.elvarex.cloudstream3.ui.tv.BingrSidebarController
import com.elvarex.cloudstream3.ui.tv.TvSidebarController
import com.elvarex.cloudstream3.ui.tv.TvThemeManager
import com.elvarex.cloudstream3.utils.Coroutines.ioSafe
import com.elvarex.cloudstream3.utils.Event
import com.elvarex.cloudstream4.compose.TV
import com.elvarex.cloudstream4.compose.isLayout

class MainActivity : AppCompatActivity() {
    companion object {
        /** Fired with true after plugins were installed or loaded. */
        val afterPluginsLoadedEvent = Event<Boolean>()

        /** Fired with true when the home rows must be built again. */
        val reloadHomeEvent = Event<Boolean>()
    }

    lateinit var binding: ActivityMainTvBinding
    var companionServer: TvCompanionServer? = null
        private set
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
        // Categories are the home's genre strip: go home and move focus onto it.
        BingrSidebarController.attach(binding.bingrSidebar, navController, homeViewModel) {
            if (navController.currentDestination?.id != R.id.navigation_home) {
                navController.navigate(R.id.navigation_home)
            }
            binding.root.post { binding.root.findViewById<android.view.View>(R.id.tv_popular_genres_recycler)?.requestFocus() }
        }
        if (savedInstanceState == null && !BingrOnboardingDialog.isDone(this)) showOnboarding()
        // Repositories that are not installed yet are retried on every start.
        ioSafe { DefaultRepoBootstrapper.bootstrapIfNeeded(this@MainActivity) }

        if (isLayout(TV)) {
            val server = TvCompanionServer(
                deviceName = Build.MODEL ?: "Android TV",
                onOpenRequest = { request ->
                    runOnUiThread { navController.openResult(request.apiName, request.url) }
                },
                onSearchRequest = { request ->
                    runOnUiThread { navController.navigate(R.id.navigation_search, bundleOf(SearchFragment.QUERY to request.query)) }
                },
            )
            companionServer = server
            ioSafe {
                server.start()
                TvCompanionDiscovery.registerTvService(this@MainActivity, server.boundPort)
            }
        }
    }

    /** Runs the setup wizard; its choices set the home filters, and a new theme recreates the activity. */
    fun showOnboarding() = BingrOnboardingDialog.show(this) { result ->
        if (result.languageChanged) homeViewModel.setTvLanguageFilter(result.selectedLang)
        if (result.selectedMedia != UnifiedTmdbCatalog.MediaFilter.ALL) {
            homeViewModel.setTvFilters(result.selectedMedia, UnifiedTmdbCatalog.GenreFilter.ALL)
        }
        if (result.themeChanged) recreate()
    }

    override fun onDestroy() {
        companionServer?.stop()
        TvCompanionDiscovery.unregisterTvService()
        if (CommonActivity.activity === this) CommonActivity.activity = null
        super.onDestroy()
    }
}
