/*
 * The TV home through the started app and the stand-in servers: the unified feed with exclusion,
 * the TMDB catalog with the lanes and the genre strip, cards that scale on focus, rows that page,
 * and the catalog's links collected from the providers; then the rules these rest on.
 */
package com.elvarex.cloudstream3.ui.home

import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvarex.cloudstream3.AnimeLoadResponse
import com.elvarex.cloudstream3.DubStatus
import com.elvarex.cloudstream3.Episode
import com.elvarex.cloudstream3.HomePageList
import com.elvarex.cloudstream3.MainAPI
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.MovieSearchResponse
import com.elvarex.cloudstream3.ProviderType
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.TestApp
import com.elvarex.cloudstream3.TestApp.context
import com.elvarex.cloudstream3.TestApp.waitFor
import com.elvarex.cloudstream3.TvSeriesLoadResponse
import com.elvarex.cloudstream3.TvType
import com.elvarex.cloudstream3.metaproviders.TmdbLink
import com.elvarex.cloudstream3.plugins.DefaultRepoBootstrapper
import com.elvarex.cloudstream3.ui.tv.TvRowPageSnapHelper
import com.elvarex.cloudstream3.utils.ExtractorLink
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Tests the TV home screen and the merging rules beneath it. start() launches with the bootstrap,
 * waits for it and for HomeViewModel to reach Loaded; rows() then waits for any reload to leave
 * Loading before reading the rows. Feed tests change a preference or press a side-bar entry, call
 * MainActivity.reloadHomeEvent where needed and read the new rows through rows(). The snap test
 * builds a bare RecyclerView with fixed 200-pixel items to check TvRowPageSnapHelper's numbers,
 * and the last tests call MultiProviderResolver and CategoryNormalizer directly with hand-built
 * data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class HomeTest {
    /**
     * Set by start(), which each test calling the app calls first.
     */
    private lateinit var activity: MainActivity
    private lateinit var vm: HomeViewModel

    private fun start() {
        activity = TestApp.launch(bootstrapped = false)
        waitFor("the default repositories") { DefaultRepoBootstrapper.isBootstrapped(context) }
        // Keyed to the activity, so this is the same HomeViewModel the home screen uses.
        vm = ViewModelProvider(activity)[HomeViewModel::class.java]
        // The bootstrap's reload event brings the installed providers' rows.
        waitFor("the first rows") { vm.state.value is HomeViewModel.HomeState.Loaded }
    }

    private fun rows(): List<HomePageList> {
        // Only leaving Loading is awaited, so any other state makes the cast below throw
        // ClassCastException instead of timing out.
        waitFor("the home rows") { vm.state.value !is HomeViewModel.HomeState.Loading }
        return (vm.state.value as HomeViewModel.HomeState.Loaded).rows
    }

    /**
     * Row name to item names; a repeated row name keeps only the last row.
     */
    private fun names(rows: List<HomePageList>) = rows.associate { row -> row.name to row.list.map { it.name } }

    @Test
    fun feedMergesProviderRowsAndLeavesOutExcludedProviders() {
        start()
        val rows = names(rows())
        // Rows merge results from several providers, so order is not fixed and only the titles are
        // compared.
        assertEquals(listOf("Inception", "Interstellar"), rows["Movies"]!!.sorted())
        assertEquals(setOf("Inception", "Dark", "Breaking Bad", "Interstellar"), rows["Trending"]!!.toSet())
        // Sorting by the expected list's own order checks contents and count, not the order the
        // feed produced.
        assertEquals(listOf("Frieren", "One Piece", "Link Click"), rows["Anime"]!!.sortedBy { listOf("Frieren", "One Piece", "Link Click").indexOf(it) })

        // Excluding FlixHQ and forcing a reload leaves StreamKiste as the only source of Trending.
        UnifiedHomeAggregator.setProviderEnabledInHomeFeed(context, "FlixHQ", false)
        MainActivity.reloadHomeEvent(true)
        val trending = rows().first { it.name == "Trending" }.list
        assertEquals(setOf("StreamKiste"), trending.map { it.apiName }.toSet())

        // The Movies side-bar entry narrows the feed to movie items.
        activity.findViewById<View>(R.id.bingr_nav_movies).performClick()
        assertEquals(setOf(TvType.Movie), rows().flatMap { it.list }.map { it.type }.toSet())
    }

    @Test
    fun catalogRowsFollowTheLanesAndTheGenreStrip() {
        start()
        // Switches the feed from provider rows to the TMDB catalog; the change shows only after
        // the reload.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.tv_use_tmdb_catalog_key), true).commit()
        MainActivity.reloadHomeEvent(true)
        assertEquals(mapOf("Popular Movies" to listOf("Inception", "Interstellar", "Soul"),
            "Popular TV Shows" to listOf("Dark", "Breaking Bad", "Frieren", "One Piece", "Link Click")), names(rows()))

        activity.findViewById<View>(R.id.bingr_nav_movies).performClick()
        assertEquals(listOf("Popular Movies"), rows().map { it.name })
        activity.findViewById<View>(R.id.bingr_nav_home).performClick()
        // The genre strip is shown on the home entry, so the test goes back there and waits for
        // its cards.
        waitFor("the genre strip") { activity.findViewById<View>(R.id.tv_genre_card_root) != null }
        // findViewById returns the first genre card, which selects ACTION, and both lanes narrow
        // to action titles.
        activity.findViewById<View>(R.id.tv_genre_card_root).performClick()
        assertEquals(UnifiedTmdbCatalog.GenreFilter.ACTION, vm.genreFilter.value)
        assertEquals(mapOf("Popular Movies" to listOf("Inception"), "Popular TV Shows" to listOf("Frieren", "One Piece")), names(rows()))
        // The Donghua entry replaces the lanes with one Donghua row.
        activity.findViewById<View>(R.id.bingr_nav_donghua).performClick()
        assertEquals(mapOf("Donghua" to listOf("Link Click")), names(rows()))
    }

    @Test
    fun cardsScaleOnFocusAndRowsPageOnFling() {
        // With the animator duration scale at 0, focus animations jump to their end values, so
        // scaleX can be read right after focus moves.
        Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        start()
        rows()
        waitFor("the cards") { activity.findViewById<View>(R.id.tv_card_root) != null }
        val card = activity.findViewById<View>(R.id.tv_card_root)
        card.requestFocus()
        // A focused card grows to 1.07 and goes back to 1 once focus leaves it.
        assertEquals(1.07f, card.scaleX)
        activity.findViewById<View>(R.id.bingr_nav_home).requestFocus()
        assertEquals(1f, card.scaleX)

        val row = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 20
                override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(200, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            }
        }
        // Measured and laid out at 1000 by 100 with 200-pixel items, the row shows five whole
        // items, positions 0 to 4.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 1000, 100)
        val helper = TvRowPageSnapHelper()
        val lm = row.layoutManager as LinearLayoutManager
        // From the start, a forward fling targets position 4 and a backward fling stays at 0.
        assertEquals(4, helper.findTargetSnapPosition(lm, 500, 0))
        assertEquals(0, helper.findTargetSnapPosition(lm, -500, 0))
        // attachTo twice keeps the same fling listener, so calling it again on a row is harmless.
        TvRowPageSnapHelper.attachTo(row)
        val first = row.onFlingListener
        TvRowPageSnapHelper.attachTo(row)
        assertTrue(first === row.onFlingListener)
        // Less than half of the first card left on screen snaps to the next one.
        row.scrollBy(1310, 0)
        // After 1310 pixels item 6 spans -110 to 90, under half visible, so item 7, starting at
        // 90, is the snap view.
        assertEquals(7, lm.getPosition(helper.findSnapView(lm)!!))
        row.scrollBy(-20, 0)
        // Back 20 pixels, item 6 spans -90 to 110, over half visible, so it becomes the snap view.
        assertEquals(6, lm.getPosition(helper.findSnapView(lm)!!))
        // Scrolling is clamped at the end of the row, where findSnapView gives null.
        row.scrollBy(100000, 0)
        assertNull(helper.findSnapView(lm))
    }

    @Test
    fun catalogLinksComeFromEveryProviderCarryingTheTitle() {
        start()
        val links = mutableListOf<ExtractorLink>()
        // Loads a catalog title from its TMDB API path, picks the data to resolve and returns link
        // URLs without the scheme, sorted since providers answer in no fixed order.
        fun resolve(url: String, pick: (com.elvarex.cloudstream3.LoadResponse) -> String) = runBlocking {
            links.clear()
            val loaded = UnifiedTmdbCatalog.load("https://api.themoviedb.org/3/$url")
            // Links arrive through the callback from each installed provider that has the title.
            UnifiedTmdbCatalog.loadLinks(pick(loaded), false, {}) { links += it }
            links.map { it.url.substringAfter("https://") }.sorted()
        }
        assertEquals(listOf("flixhq.example/video/inception.m3u8", "streamkiste.example/video/inception.m3u8"),
            resolve("movie/27205") { (it as com.elvarex.cloudstream3.MovieLoadResponse).dataUrl })
        // Season 2 episode 1 resolves on both providers carrying the series, each giving that
        // episode's stream.
        assertEquals(listOf("serienstream.example/video/dark/2/1.m3u8", "streamkiste.example/video/dark/2/1.m3u8"),
            resolve("tv/70523") { (it as TvSeriesLoadResponse).episodes.first { e -> e.season == 2 && e.episode == 1 }.data })
        // For anime, each of the two anime providers gives a dubbed and a subbed link, four in
        // all.
        assertEquals(listOf("animecloud.example/video/frieren/1/2/Dubbed.m3u8", "animecloud.example/video/frieren/1/2/Subbed.m3u8",
            "aniworld.example/video/frieren/1/2/Dubbed.m3u8", "aniworld.example/video/frieren/1/2/Subbed.m3u8"),
            resolve("tv/209867") { (it as TvSeriesLoadResponse).episodes[1].data })
    }

    @Test
    fun titleMatchingPassesEpisodePickingAndEligibility() {
        fun movie(name: String, year: Int?) = MovieSearchResponse(name, name + year, "A", TvType.Movie, null, year)
        val results = listOf(movie("Dune", 1984), movie("Dune", 2021), movie("Dune: Part Two", 2024))
        // Case and punctuation are ignored; with target 2020 the close 2021 wins, but with 2010 no
        // year is close and the first equal title, 1984, is kept although 2021 is nearer.
        assertEquals(2021, (MultiProviderResolver.findBestMatch(results, "DUNE!", targetYear = 2020) as MovieSearchResponse).year)
        assertEquals(1984, (MultiProviderResolver.findBestMatch(results, "Dune", targetYear = 2010) as MovieSearchResponse).year)
        // A query of whole words from a longer title can match, while a cut-off word such as "Dun"
        // matches nothing.
        assertEquals(2024, (MultiProviderResolver.findBestMatch(results.drop(2), "Dune Part") as MovieSearchResponse).year)
        assertNull(MultiProviderResolver.findBestMatch(results, "Dun"))

        val eps = listOf(Episode("s1e1", season = 1, episode = 1), Episode("s2e1", season = 2, episode = 1), Episode("s2e2", season = 2, episode = 2))
        val series = TvSeriesLoadResponse("X", "u", "A", TvType.TvSeries, eps)
        // Exact season and episode gives s2e1; season 5 episode 1 gives s1e1, season 3 episode 2
        // gives s2e2, and no season or episode gives the first episode.
        assertEquals(listOf("s2e1"), MultiProviderResolver.findAllMatchingEpisodeData(series, 2, 1))
        assertEquals(listOf("s1e1"), MultiProviderResolver.findAllMatchingEpisodeData(series, 5, 1))
        assertEquals(listOf("s2e2"), MultiProviderResolver.findAllMatchingEpisodeData(series, 3, 2))
        assertEquals(listOf("s1e1"), MultiProviderResolver.findAllMatchingEpisodeData(series, null, null))
        val anime = AnimeLoadResponse("X", "u", "A", TvType.Anime, mapOf(DubStatus.Subbed to eps, DubStatus.Dubbed to eps.take(1)))
        // Each dub list is searched on its own: Subbed gives s2e2, and Dubbed, holding only s1e1,
        // still gives it.
        assertEquals(listOf(DubStatus.Subbed to "s2e2", DubStatus.Dubbed to "s1e1"), MultiProviderResolver.findAllMatchingEpisodeDataWithDub(anime, 2, 2))
        val same = AnimeLoadResponse("X", "u", "A", TvType.Anime, mapOf(DubStatus.Subbed to eps, DubStatus.Dubbed to eps))
        // When both dubs give the same data, it is returned once, under Subbed.
        assertEquals(listOf(DubStatus.Subbed to "s2e2"), MultiProviderResolver.findAllMatchingEpisodeDataWithDub(same, 2, 2))

        fun api(n: String, lang: String, vararg types: TvType, meta: Boolean = false) = object : MainAPI() {
            override var name = n; override var lang = lang; override val supportedTypes = types.toSet()
            override val providerType = if (meta) ProviderType.MetaProvider else ProviderType.DirectProvider
        }
        val all = listOf(api("M", "en", TvType.Movie), api("S", "de", TvType.TvSeries), api("An", "de", TvType.Anime),
            api("Meta", "en", TvType.Movie, meta = true), api("YTS", "en", TvType.Movie), api("UnifiedCatalog", "en", TvType.Movie))
        // For a movie only M qualifies: meta providers, UnifiedCatalog and, without allowTorrents,
        // YTS are left out.
        assertEquals(listOf("M"), MultiProviderResolver.selectEligibleProviders(all, isTv = false).map { it.name })
        // preferAnime puts the anime provider first, and movie-only providers drop out for a
        // series.
        assertEquals(listOf("An", "S"), MultiProviderResolver.selectEligibleProviders(all, isTv = true, preferAnime = true).map { it.name })
        // The German filter keeps the de providers in list order.
        assertEquals(listOf("S", "An"), MultiProviderResolver.selectEligibleProviders(all, isTv = true,
            languageFilter = UnifiedTmdbCatalog.LanguageFilter.GERMAN).map { it.name })
        // allowTorrents lets YTS in, after M.
        assertEquals(listOf("M", "YTS"), MultiProviderResolver.selectEligibleProviders(all, isTv = false, allowTorrents = true).map { it.name })
    }

    @Test
    fun rowsMergeByCategoryAndTitlesFoldTogether() {
        // Title keys drop accents, punctuation, case and surrounding spaces.
        assertEquals("amelie", CategoryNormalizer.normalizeTitleKey("  Amélie!  "))
        fun item(name: String) = MovieSearchResponse(name, name, "A")
        val merged = CategoryNormalizer.normalizeAndMerge(listOf(
            HomePageList("Filme", listOf(item("Amélie"), item("Up"))),
            HomePageList("Neu", listOf(item("Heat"))),
            HomePageList("Movies", listOf(item("AMELIE"), item("Jaws"))),
            HomePageList("Kids' Corner", listOf(item("Up"))),
        ))
        // "Filme" joins "Movies" under the English name in the first row's place, AMELIE folds
        // into the first spelling Amélie, "Neu" becomes "Latest", and the unknown "Kids' Corner"
        // stays as is, keeping its own Up.
        assertEquals(listOf("Movies" to listOf("Amélie", "Up", "Jaws"), "Latest" to listOf("Heat"), "Kids' Corner" to listOf("Up")),
            merged.map { it.name to it.list.map { i -> i.name } })
    }
}
