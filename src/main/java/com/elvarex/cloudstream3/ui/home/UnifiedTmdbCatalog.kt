/*
 * The TMDB catalog of the home screen, a provider named "UnifiedCatalog" that the app registers
 * at start. Its main page is TMDB's lists for the current media, genre and language filters
 * (cached per filter combination); load gives a TMDB title with TmdbLink data per movie or
 * episode, and loadLinks finds that title on every installed provider through
 * MultiProviderResolver. Genres exist only in TMDB data, so the genre filters act on this catalog.
 */
package com.elvarex.cloudstream3.ui.home

import com.elvarex.cloudstream3.AnimeSearchResponse
import com.elvarex.cloudstream3.Episode
import com.elvarex.cloudstream3.HomePageList
import com.elvarex.cloudstream3.HomePageResponse
import com.elvarex.cloudstream3.LoadResponse
import com.elvarex.cloudstream3.MainAPI
import com.elvarex.cloudstream3.MainPageRequest
import com.elvarex.cloudstream3.MovieLoadResponse
import com.elvarex.cloudstream3.MovieSearchResponse
import com.elvarex.cloudstream3.ProviderType
import com.elvarex.cloudstream3.SearchResponse
import com.elvarex.cloudstream3.SubtitleFile
import com.elvarex.cloudstream3.TvSeriesLoadResponse
import com.elvarex.cloudstream3.TvSeriesSearchResponse
import com.elvarex.cloudstream3.TvType
import com.elvarex.cloudstream3.app
import com.elvarex.cloudstream3.metaproviders.TmdbLink
import com.elvarex.cloudstream3.utils.ExtractorLink
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * A single shared object. The three filter vars are global state that HomeViewModel writes just
 * before it calls getMainPage. loadLinks reads languageFilter at call time, not the value in force
 * when the title was listed.
 */
object UnifiedTmdbCatalog : MainAPI() {
    enum class MediaFilter { ALL, MOVIES, TV_SHOWS, ANIME, CHINESE_ANIME }

    /** TMDB genre ids for movies and for TV ("|" means any of them). */
    enum class GenreFilter(val movieGenres: String?, val tvGenres: String?) {
        /**
         * With null ids no with_genres parameter is added, so the rows cover every genre.
         */
        ALL(null, null),
        ACTION("28", "10759"),
        DRAMA("18", "18"),
        ROMANCE("10749", "10749"),
        /**
         * Row genres are joined with commas, while a "|" inside one value is passed through
         * unchanged. For example, MOVIES with SCIFI_FANTASY sends with_genres=878|14, and ANIME
         * with SCIFI_FANTASY sends with_genres=16,10765.
         */
        SCIFI_FANTASY("878|14", "10765"),
        COMEDY("35", "35"),
        HORROR_MYSTERY("27|9648", "9648"),
        DOCUMENTARY("99", "99"),
    }

    /** The content language; code is the providers' language code. */
    enum class LanguageFilter(val code: String?, val tmdbLanguage: String) {
        /**
         * Its null code makes matchesLanguageFilter accept every provider, while TMDB requests
         * still use en-US.
         */
        ALL(null, "en-US"),
        GERMAN("de", "de-DE"),
        ENGLISH("en", "en-US"),
    }

    private const val API = "https://api.themoviedb.org/3"
    private const val IMAGES = "https://image.tmdb.org/t/p/w342"
    /**
     * Kept as a string for the URL parameters. isAnime converts it to an int to compare with the
     * JSON genre ids.
     */
    private const val ANIMATION = "16"

    override var name = "UnifiedCatalog"
    override var mainUrl = API
    override val hasMainPage = true
    override val providerType = ProviderType.MetaProvider
    override val supportedTypes = setOf(TvType.Movie, TvType.TvSeries, TvType.Anime)

    /**
     * Written from HomeViewModel's IO coroutine and read here. Volatile makes each single write
     * visible, but the three filters are not updated together as one step.
     */
    @Volatile var mediaFilter = MediaFilter.ALL
    @Volatile var genreFilter = GenreFilter.ALL
    @Volatile var languageFilter = LanguageFilter.ALL

    /**
     * Keyed by all three filters. Entries stay until clearFilterCache is called, so a repeated
     * combination is served without any network request.
     */
    private val filterCache = ConcurrentHashMap<Triple<MediaFilter, GenreFilter, LanguageFilter>, HomePageResponse>()

    fun clearFilterCache() = filterCache.clear()

    /** True when a provider of [lang] serves content in [filter]'s language. */
    fun matchesLanguageFilter(name: String, lang: String, filter: LanguageFilter): Boolean {
        // ALL has no code and matches any provider language.
        val code = filter.code ?: return true
        val l = lang.trim().lowercase()
        // Case-insensitive, and also allows a region suffix. With GERMAN (code "de"): "DE" and
        // "de-AT" and "de_CH" match, but "deu" does not.
        return l == code || l.startsWith("$code-") || l.startsWith("${code}_")
    }

    /** One row of the catalog: a TMDB discover list. */
    private class Row(val name: String, val media: String, val genres: List<String?>, val originalLanguage: String? = null)

    /**
     * ALL asks for two rows (movies and TV); every other media asks for one. The anime lanes add
     * ANIMATION to the TV genre and limit the original language.
     */
    private fun rows(media: MediaFilter, genre: GenreFilter): List<Row> = when (media) {
        MediaFilter.ALL -> listOf(Row("Popular Movies", "movie", listOf(genre.movieGenres)), Row("Popular TV Shows", "tv", listOf(genre.tvGenres)))
        MediaFilter.MOVIES -> listOf(Row("Popular Movies", "movie", listOf(genre.movieGenres)))
        MediaFilter.TV_SHOWS -> listOf(Row("Popular TV Shows", "tv", listOf(genre.tvGenres)))
        MediaFilter.ANIME -> listOf(Row("Anime", "tv", listOf(ANIMATION, genre.tvGenres), "ja"))
        MediaFilter.CHINESE_ANIME -> listOf(Row("Donghua", "tv", listOf(ANIMATION, genre.tvGenres), "zh"))
    }

    /**
     * Takes the first four characters. An empty or malformed date gives null.
     */
    private fun year(date: String) = date.take(4).toIntOrNull()

    /** Japanese or Chinese animation; lists give genre_ids, details give genres. */
    private fun isAnime(json: JSONObject): Boolean {
        // Prefers genre_ids when present. Otherwise it reads the ids of the genres objects, and
        // with neither the list is empty and the result is false.
        val ids = json.optJSONArray("genre_ids")?.let { a -> List(a.length()) { a.getInt(it) } }
            ?: json.optJSONArray("genres")?.let { a -> List(a.length()) { a.getJSONObject(it).getInt("id") } }.orEmpty()
        return ANIMATION.toInt() in ids && json.optString("original_language") in setOf("ja", "zh")
    }

    /**
     * The URL carries the language, so load fetches details in that language. The same title under
     * two languages also gets two different URLs.
     */
    private fun summary(json: JSONObject, media: String, language: LanguageFilter): SearchResponse {
        val id = json.getInt("id")
        // An empty poster_path becomes null instead of a bare image prefix.
        val poster = json.optString("poster_path").ifEmpty { null }?.let { IMAGES + it }
        val url = "$API/$media/$id?language=${language.tmdbLanguage}"
        return when {
            // Movies use title and release_date. TV entries use name and first_air_date, whether
            // they end up as anime or as series.
            media == "movie" -> MovieSearchResponse(json.getString("title"), url, name, TvType.Movie, poster, year(json.optString("release_date")))
            isAnime(json) -> AnimeSearchResponse(json.getString("name"), url, name, TvType.Anime, poster, year(json.optString("first_air_date")))
            else -> TvSeriesSearchResponse(json.getString("name"), url, name, TvType.TvSeries, poster, year(json.optString("first_air_date")))
        }
    }

    override suspend fun getMainPage(page: Int, request: MainPageRequest?): HomePageResponse {
        val key = Triple(mediaFilter, genreFilter, languageFilter)
        // A cache hit returns without any request.
        filterCache[key]?.let { return it }
        val (media, genre, language) = key
        val lists = rows(media, genre).map { row ->
            val genres = row.genres.filterNotNull().joinToString(",")
            val url = "$API/discover/${row.media}?page=$page&sort_by=popularity.desc&language=${language.tmdbLanguage}" +
                (if (genres.isEmpty()) "" else "&with_genres=$genres") +
                (row.originalLanguage?.let { "&with_original_language=$it" } ?: "")
            // A failed request or bad JSON makes the whole call throw, so nothing is cached for
            // this key.
            val results = JSONObject(app.getText(url)).getJSONArray("results")
            HomePageList(row.name, List(results.length()) { summary(results.getJSONObject(it), row.media, language) })
        }
        // Lists without results are dropped. The response is cached even when every list was
        // empty.
        return HomePageResponse(lists.filter { it.list.isNotEmpty() }).also { filterCache[key] = it }
    }

    override suspend fun load(url: String): LoadResponse {
        val details = JSONObject(app.getText(url))
        val id = details.getInt("id")
        val plot = details.optString("overview").ifEmpty { null }
        val poster = details.optString("poster_path").ifEmpty { null }?.let { IMAGES + it }
        // Only movie details have a title field, so its presence picks the movie branch.
        if (details.has("title")) {
            val title = details.getString("title")
            val year = year(details.optString("release_date"))
            val link = TmdbLink(id, movieName = title, year = year, originalName = details.optString("original_title").ifEmpty { null })
            return MovieLoadResponse(title, url, name, TvType.Movie, link.toJson(), poster, year, plot)
        }
        val title = details.getString("name")
        val year = year(details.optString("first_air_date"))
        val anime = isAnime(details)
        val seasons = details.getJSONArray("seasons")
        // The query is cut off, so the season requests carry no language parameter.
        val base = url.substringBefore('?')
        // Makes one request per entry in seasons, one after another, whatever its season_number.
        val episodes = (0 until seasons.length()).flatMap { i ->
            val season = seasons.getJSONObject(i).getInt("season_number")
            val list = JSONObject(app.getText("$base/season/$season")).getJSONArray("episodes")
            List(list.length()) { e ->
                val number = list.getJSONObject(e).getInt("episode_number")
                // Each episode carries its own TmdbLink JSON as data. loadLinks later rebuilds it
                // to resolve that exact season and episode.
                val link = TmdbLink(id, season, number, title, year, details.optString("original_name").ifEmpty { null }, anime)
                Episode(link.toJson(), list.getJSONObject(e).optString("name").ifEmpty { null }, season, number)
            }
        }
        return TvSeriesLoadResponse(title, url, name, if (anime) TvType.Anime else TvType.TvSeries, episodes, poster, year, plot)
    }

    override suspend fun loadLinks(
        data: String,
        isCasting: Boolean,
        subtitleCallback: (SubtitleFile) -> Unit,
        callback: (ExtractorLink) -> Unit,
    ): Boolean {
        // data is the JSON that load stored for a movie or episode.
        val link = TmdbLink.fromJson(data)
        return MultiProviderResolver.resolveLinks(
            link, isCasting, subtitleCallback, callback,
            preferAnime = link.isAnime,
            alternateTitle = link.originalName,
            targetYear = link.year,
            languageFilter = languageFilter,
        )
    }
}
