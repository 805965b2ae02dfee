/*
 * The provider model: what a provider (MainAPI) is and the search, home and title responses it
 * gives. The bodies of MainAPI's calls throw NotImplementedError; a provider overrides the ones
 * its site has, and callers skip a provider by that error.
 */
package com.elvarex.cloudstream3

import com.elvarex.cloudstream3.utils.ExtractorLink

enum class TvType { Movie, AnimeMovie, TvSeries, Anime, OVA, AsianDrama, Documentary, Torrent, NSFW }

enum class DubStatus { Dubbed, Subbed }

enum class ProviderType { MetaProvider, DirectProvider }

open class MainAPI {
    open var name = "NONE"
    open var mainUrl = "NONE"
    open var lang = "en"
    open val supportedTypes: Set<TvType> = setOf(TvType.Movie, TvType.TvSeries)
    open val hasMainPage = false
    open val providerType = ProviderType.DirectProvider

    /** Path of the plugin file that registered this provider, null for built-in ones. */
    var sourcePlugin: String? = null

    open suspend fun getMainPage(page: Int, request: MainPageRequest?): HomePageResponse? =
        throw NotImplementedError()

    open suspend fun search(query: String, page: Int): SearchResponseList? = throw NotImplementedError()

    open suspend fun load(url: String): LoadResponse? = throw NotImplementedError()

    open suspend fun loadLinks(
        data: String,
        isCasting: Boolean,
        subtitleCallback: (SubtitleFile) -> Unit,
        callback: (ExtractorLink) -> Unit,
    ): Boolean = throw NotImplementedError()
}

/** Which part of a provider's main page to load; a null request means its whole first page. */
data class MainPageRequest(val name: String, val data: String)

data class HomePageList(val name: String, val list: List<SearchResponse>)

data class HomePageResponse(val items: List<HomePageList>, val hasNext: Boolean = false)

data class SearchResponseList(val items: List<SearchResponse>, val hasNext: Boolean = false)

interface SearchResponse {
    val name: String
    val url: String
    val apiName: String
    val type: TvType?
    val posterUrl: String?
}

data class MovieSearchResponse(
    override val name: String,
    override val url: String,
    override val apiName: String,
    override val type: TvType? = TvType.Movie,
    override val posterUrl: String? = null,
    val year: Int? = null,
) : SearchResponse

data class TvSeriesSearchResponse(
    override val name: String,
    override val url: String,
    override val apiName: String,
    override val type: TvType? = TvType.TvSeries,
    override val posterUrl: String? = null,
    val year: Int? = null,
) : SearchResponse

data class AnimeSearchResponse(
    override val name: String,
    override val url: String,
    override val apiName: String,
    override val type: TvType? = TvType.Anime,
    override val posterUrl: String? = null,
    val year: Int? = null,
) : SearchResponse

interface LoadResponse {
    val name: String
    val url: String
    val apiName: String
    val type: TvType
    val posterUrl: String?
    val year: Int?
    val plot: String?
}

data class MovieLoadResponse(
    override val name: String,
    override val url: String,
    override val apiName: String,
    override val type: TvType,
    val dataUrl: String,
    override val posterUrl: String? = null,
    override val year: Int? = null,
    override val plot: String? = null,
) : LoadResponse

data class TvSeriesLoadResponse(
    override val name: String,
    override val url: String,
    override val apiName: String,
    override val type: TvType,
    val episodes: List<Episode>,
    override val posterUrl: String? = null,
    override val year: Int? = null,
    override val plot: String? = null,
) : LoadResponse

data class AnimeLoadResponse(
    override val name: String,
    override val url: String,
    override val apiName: String,
    override val type: TvType,
    val episodes: Map<DubStatus, List<Episode>>,
    override val posterUrl: String? = null,
    override val year: Int? = null,
    override val plot: String? = null,
) : LoadResponse

/** One episode; data is what the provider's loadLinks takes. */
data class Episode(
    val data: String,
    val name: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
)

data class SubtitleFile(val lang: String, val url: String)
