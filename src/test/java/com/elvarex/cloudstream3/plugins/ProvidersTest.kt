/*
 * Providers and plugins through the started app and the stand-in servers: the default repository
 * bootstrap, the torrent opt-in, the health guard, and the rules they rest on.
 */
package com.elvarex.cloudstream3.plugins

import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.CloudStreamApp
import com.elvarex.cloudstream3.MainAPI
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.TestApp
import com.elvarex.cloudstream3.TestApp.apiNames
import com.elvarex.cloudstream3.TestApp.context
import com.elvarex.cloudstream3.TestApp.waitFor
import com.elvarex.cloudstream3.TvType
import com.elvarex.cloudstream3.ui.home.UnifiedHomeAggregator
import com.elvarex.stubs.StubServer
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Drives plugin installation and provider management end to end on a TV configuration.
 * TestApp.launch starts MainActivity against StubServer, and DefaultRepoBootstrapper fetches the
 * default repositories and installs the plugins its filters keep. The tests read the outcome from
 * apiNames(), the plugin directory on disk and StubServer.requests. ProviderHealthGuard's failure
 * counting and auto-removal and TorrentProviderGuard's opt-in are checked through the app and as
 * direct calls. The last tests feed hand-built SitePlugin and MainAPI objects straight to the
 * filters, so only the rules decide their results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class ProvidersTest {
    /**
     * Expected providers after a default bootstrap. The set is compared with both the loaded API
     * names and the plugin file names, so each plugin's file name must equal its provider name.
     */
    private val kept = setOf("StreamKiste", "SerienStream", "FlixHQ", "Aniworld", "AnimeCloud")

    /**
     * File names without extension of every file under the plugins directory, at any depth.
     */
    private fun pluginFiles() = PluginManager.pluginsDir(context).walkTopDown().filter { it.isFile }.map { it.nameWithoutExtension }.toSet()

    @Test
    fun firstStartInstallsTheFilteredPluginsAndTheSecondStartNothing() {
        // bootstrapped = false leaves the per-repository done flags unset, so this start runs the
        // bootstrap.
        TestApp.launch(bootstrapped = false)
        waitFor("the bootstrap") { DefaultRepoBootstrapper.isBootstrapped(context) }
        // KinoBroken's file can still be on disk when the bootstrap flag is set, so the test waits
        // separately until it is gone.
        waitFor("the quarantine") { "KinoBroken" !in pluginFiles() }
        assertEquals(kept, apiNames())
        assertEquals(kept, pluginFiles())
        // single() also requires exactly one auto-removed entry, which begins with the name
        // followed by the exception class in parentheses.
        assertTrue(ProviderHealthGuard.getAutoRemovedProviders(context).single().startsWith("KinoBroken (IllegalStateException"))
        val flix = APIHolder.apis.withLock { APIHolder.apis.first { it.name == "FlixHQ" } }
        // Shows that the loaded plugin answers, not only that it loaded: the partial query must
        // give exactly Interstellar.
        assertEquals(listOf("Interstellar"), runBlocking { flix.search("interstel", 1)!!.items.map { it.name } })

        // The second start: the app starts afresh and loads the installed plugins from disk.
        val served = StubServer.requests.size
        // Emptying allProviders and running the Application's onCreate again restarts the app in
        // the same sandbox, so providers can only come back from the plugin files on disk.
        APIHolder.allProviders.withLock { APIHolder.allProviders.clear() }
        (context as CloudStreamApp).onCreate()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Only requests after the served mark count; a /site/ request shows the home feed is
        // querying providers again.
        waitFor("the home feed") { StubServer.requests.drop(served).any { it.startsWith("/site/") } }
        assertEquals(kept, apiNames())
        // With the done flags already set, the second start fetches no repository.
        assertTrue(StubServer.requests.drop(served).none { it.startsWith("/repo/") })
    }

    @Test
    fun aRepositoryThatIsDownIsRetriedAndTorrentsInstallAfterOptIn() {
        val activity = TestApp.launch()
        // Clearing the flag lets bootstrapIfNeeded run again on an app that is already running.
        DefaultRepoBootstrapper.resetBootstrapFlag(context)
        // StubServer.down names repositories whose requests fail; with "en" down, FlixHQ is the
        // only provider missing afterwards.
        StubServer.down += "en"
        runBlocking { DefaultRepoBootstrapper.bootstrapIfNeeded(activity) }
        assertEquals(kept - "FlixHQ", apiNames())
        // A failed repository leaves the app not bootstrapped, which is what lets the next call
        // retry.
        assertFalse(DefaultRepoBootstrapper.isBootstrapped(context))

        StubServer.down.clear()
        val served = StubServer.requests.size
        runBlocking { DefaultRepoBootstrapper.bootstrapIfNeeded(activity) }
        assertEquals(kept, apiNames())
        // Paths have the form /repo/<name>/..., so split('/')[2] is the repository name; only "en"
        // is fetched again, so repositories that already succeeded are skipped on retry.
        assertEquals(setOf("en"), StubServer.requests.drop(served).filter { it.endsWith("repo.json") }.map { it.split('/')[2] }.toSet())

        TorrentProviderGuard.setTorrentEnabled(context, true)
        DefaultRepoBootstrapper.resetBootstrapFlag(context)
        // With torrents enabled and true as the second argument, this run adds YTS to the kept
        // set.
        runBlocking { DefaultRepoBootstrapper.bootstrapIfNeeded(activity, true) }
        assertEquals(kept + "YTS", apiNames())
        TorrentProviderGuard.setTorrentEnabled(context, false)
        // Switching torrents off does not drop YTS by itself; running initAll again removes it
        // from the providers in use.
        APIHolder.initAll()
        assertEquals(kept, apiNames())
    }

    @Test
    fun aProviderFailingThreeTimesOnlineIsRemovedAndClearingRestoresIt() {
        val activity = TestApp.launch()
        runBlocking {
            // TestApp.launch left only the TMDB catalog, which apiNames leaves out, so after this
            // download the set holds FlixHQ alone.
            PluginManager.downloadPlugin(activity, "https://providers-en.example/files/FlixHQ.cs3", null, "FlixHQ", "en", true)
        }
        assertEquals(setOf("FlixHQ"), apiNames())
        // onlineOverride = true counts each failure as if the device were online; the first two
        // return false and the third returns true, so removal comes at three.
        repeat(2) { assertFalse(ProviderHealthGuard.recordFailure(context, "FlixHQ", "down", onlineOverride = true)) }
        assertTrue(ProviderHealthGuard.recordFailure(context, "FlixHQ", "down", onlineOverride = true))
        // Removal finishes off the calling thread, so the test waits until both the provider and
        // its file are gone.
        waitFor("the removal") { apiNames().isEmpty() && pluginFiles().isEmpty() }
        assertEquals(setOf("FlixHQ (down)"), ProviderHealthGuard.getAutoRemovedProviders(context))
        // An auto-removed provider is also switched off in the home feed; clearing the removed
        // list switches it back on.
        assertFalse(UnifiedHomeAggregator.isProviderEnabledInHomeFeed(context, "FlixHQ"))

        ProviderHealthGuard.clearAutoRemovedProviders(context)
        assertTrue(UnifiedHomeAggregator.isProviderEnabledInHomeFeed(context, "FlixHQ"))
        assertTrue(ProviderHealthGuard.getAutoRemovedProviders(context).isEmpty())
    }

    @Test
    fun offlineFailuresAndCancellationsCountNothingAndSuccessResets() {
        // Failure counts live in memory per session, so they are cleared first; this test launches
        // nothing.
        ProviderHealthGuard.clearSessionState()
        assertFalse(ProviderHealthGuard.recordFailure(context, "A", "x", onlineOverride = false))
        // Neither an offline failure nor one caused by CancellationException is counted, as the
        // zero count below shows.
        assertFalse(ProviderHealthGuard.recordFailure(context, "A", "x", CancellationException(), onlineOverride = true))
        assertEquals(0, ProviderHealthGuard.getFailureCount("A"))
        repeat(2) { ProviderHealthGuard.recordFailure(context, "A", "x", onlineOverride = true) }
        // A success resets the count, so the next failure is the first again and returns false.
        ProviderHealthGuard.recordSuccess("A")
        assertFalse(ProviderHealthGuard.recordFailure(context, "A", "x", onlineOverride = true))
        assertEquals(1, ProviderHealthGuard.getFailureCount("A"))
        var removed: String? = null
        // immediateRemove removes at once even offline; the callback gets the name, yet nothing is
        // added to the auto-removed list.
        assertTrue(ProviderHealthGuard.recordFailure(context, "B", "x", immediateRemove = true, onlineOverride = false) { removed = it })
        assertEquals("B", removed)
        assertTrue(ProviderHealthGuard.getAutoRemovedProviders(context).isEmpty())
    }

    /**
     * Defaults are status 1 and language "de", which the de repository's filter keeps.
     */
    private fun plugin(name: String, status: Int = 1, language: String? = "de", types: List<String>? = null, description: String? = null) =
        SitePlugin("u", status, name, name, description, language, types, null)

    @Test
    fun repositoryFiltersKeepOnlyWorkingAllowedNonTorrentPlugins() {
        val de = DefaultRepoBootstrapper.DEFAULT_REPOS[0]
        val en = DefaultRepoBootstrapper.DEFAULT_REPOS[1]
        val anime = DefaultRepoBootstrapper.DEFAULT_REPOS[2]
        // DEFAULT_REPOS is indexed de, en, anime; a status of 0 is dropped.
        assertEquals(listOf("A"), DefaultRepoBootstrapper.filterPluginsForRepo(de, listOf(plugin("A"), plugin("B", status = 0))).map { it.name })
        // Language matching trims, ignores case and accepts a region suffix and "eng", but rejects
        // other languages and a missing one.
        assertEquals(listOf("E", "G", "H"), DefaultRepoBootstrapper.filterPluginsForRepo(en,
            listOf(plugin("E", language = "en"), plugin("F", language = "fr"), plugin("G", language = " EN-us "), plugin("H", language = "eng"), plugin("I", language = null))).map { it.name })
        // Both plugins carry "de", yet the anime repository keeps "aniworld" and drops "Kinox", so
        // there the name decides.
        assertEquals(listOf("aniworld"), DefaultRepoBootstrapper.filterPluginsForRepo(anime, listOf(plugin("aniworld"), plugin("Kinox"))).map { it.name })
        val torrent = plugin("T", types = listOf("torrent"))
        // A plugin counts as torrent by its types, and "Nyaa.si" by its name alone; both are
        // dropped unless allowTorrents is set.
        assertTrue(DefaultRepoBootstrapper.filterPluginsForRepo(de, listOf(torrent, plugin("Nyaa.si"))).isEmpty())
        assertEquals(2, DefaultRepoBootstrapper.filterPluginsForRepo(de, listOf(torrent, plugin("Nyaa.si")), allowTorrents = true).size)
        // A full language name does not match a code, an empty allowed set matches nothing, and a
        // null allowed set matches anything, a null language included.
        assertFalse(DefaultRepoBootstrapper.matchesAllowedLanguages(setOf("en"), "english"))
        assertFalse(DefaultRepoBootstrapper.matchesAllowedLanguages(emptySet(), "en"))
        assertTrue(DefaultRepoBootstrapper.matchesAllowedLanguages(null, null))
    }

    @Test
    fun torrentApisAreFoundByTypeOrKeywordAndAllowedOnlyWhenEnabled() {
        // All three share one name, so the guard has to decide by supported types or by keywords
        // in mainUrl.
        val byType = object : MainAPI() { override var name = "Plain"; override val supportedTypes = setOf(TvType.Torrent) }
        val byUrl = object : MainAPI() { override var name = "Plain"; override var mainUrl = "https://the1337x.example" }
        val plain = object : MainAPI() { override var name = "Plain" }
        assertTrue(TorrentProviderGuard.isTorrentApi(byType))
        assertTrue(TorrentProviderGuard.isTorrentApi(byUrl))
        // While torrents are not enabled, a torrent API is refused and a plain one is allowed.
        assertFalse(TorrentProviderGuard.isApiAllowed(context, byUrl))
        assertTrue(TorrentProviderGuard.isApiAllowed(context, plain))
        TorrentProviderGuard.setTorrentEnabled(context, true)
        assertTrue(TorrentProviderGuard.isApiAllowed(context, byUrl))
        // The description is searched too: mentioning magnet links marks a plugin as torrent.
        assertTrue(TorrentProviderGuard.isTorrentPlugin(plugin("x", description = "Magnet links")))
    }
}
