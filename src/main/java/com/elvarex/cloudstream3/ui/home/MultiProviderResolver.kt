/*
 * Finds playable links for one TMDB title by querying many installed providers at once.
 * resolveLinks picks providers through selectEligibleProviders. Then, in one coroutine per
 * provider, it searches by title, chooses a result with findBestMatch, loads it, maps the
 * requested season and episode to data strings through findAllMatchingEpisodeDataWithDub, and
 * calls loadLinks on each. Loaded responses are kept in a shared concurrent map keyed by TMDB id,
 * TV flag and provider name, so later calls skip search and load until clearCache empties it. Each
 * provider's outcome goes to ProviderHealthGuard, and a shared atomic flag records whether
 * anything produced links.
 */
package com.elvarex.cloudstream3.ui.home

import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.AnimeLoadResponse
import com.elvarex.cloudstream3.AnimeSearchResponse
import com.elvarex.cloudstream3.CloudStreamApp
import com.elvarex.cloudstream3.DubStatus
import com.elvarex.cloudstream3.Episode
import com.elvarex.cloudstream3.LoadResponse
import com.elvarex.cloudstream3.MainAPI
import com.elvarex.cloudstream3.MovieLoadResponse
import com.elvarex.cloudstream3.MovieSearchResponse
import com.elvarex.cloudstream3.ProviderType
import com.elvarex.cloudstream3.SearchResponse
import com.elvarex.cloudstream3.SubtitleFile
import com.elvarex.cloudstream3.TvSeriesLoadResponse
import com.elvarex.cloudstream3.TvSeriesSearchResponse
import com.elvarex.cloudstream3.TvType
import com.elvarex.cloudstream3.metaproviders.TmdbLink
import com.elvarex.cloudstream3.mvvm.logError
import com.elvarex.cloudstream3.plugins.ProviderHealthGuard
import com.elvarex.cloudstream3.plugins.TorrentProviderGuard
import com.elvarex.cloudstream3.utils.ExtractorLink
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Resolves a TMDB item against every eligible CloudStream provider in
 * parallel.
 *
 * For a given TmdbLink it:
 *
 *  1. Selects every installed [MainAPI] provider that supports the
 *     content's [TvType] (movie vs tv).
 *  2. Skips meta providers, the unified catalog itself and any
 *     excluded provider names.
 *  3. For each eligible provider, runs `search(query)` → `load(url)` →
 *     picks the episode/episodes that match the requested season/episode
 *     → `loadLinks(episodeData, ...)` in parallel.
 *  4. Forwards every emitted link and subtitle through the given
 *     `callback` and `subtitleCallback`.
 */
object MultiProviderResolver {

    /**
     * Cached match: for a given (tmdb id, isTv, provider name) we only run
     * the search/load round once and reuse the loaded response across
     * retries.
     */
    private val loadCache = ConcurrentHashMap<CacheKey, LoadResponse>()

    /**
     * Value equality makes equal id, flag and name hit the same entry; season and episode are not
     * in the key, so one cached series response serves every episode of it.
     */
    private data class CacheKey(val tmdbId: Int, val isTv: Boolean, val providerName: String)

    /**
     * Drops every cached response, so the next resolveLinks call searches and loads again for
     * every provider.
     */
    fun clearCache() = loadCache.clear()

    /** Naive title similarity gate. */
    fun findBestMatch(
        results: List<SearchResponse>,
        targetTitle: String,
        alternateTitle: String? = null,
        targetYear: Int? = null
    ): SearchResponse? {
        // No candidates means no match, before any normalization work.
        if (results.isEmpty()) return null
        // Keeps only non-empty normalized keys; the set collapses the two titles when they
        // normalize alike.
        val normalizedTargets = buildSet {
            val titleKey = CategoryNormalizer.normalizeTitleKey(targetTitle)
            if (titleKey.isNotEmpty()) add(titleKey)
            if (alternateTitle != null) {
                val alternateKey = CategoryNormalizer.normalizeTitleKey(alternateTitle)
                if (alternateKey.isNotEmpty()) add(alternateKey)
            }
        }
        // If neither title leaves a usable key, matching is impossible.
        if (normalizedTargets.isEmpty()) return null

        // Only these three search response types carry a year; any other type yields null, which
        // the year check treats as compatible.
        fun extractYear(item: SearchResponse): Int? = when (item) {
            is MovieSearchResponse -> item.year
            is TvSeriesSearchResponse -> item.year
            is AnimeSearchResponse -> item.year
            else -> null
        }

        // Three passes in order of strictness: exact key with a compatible year, then exact key
        // ignoring year, then a prefix match. Within the first pass that succeeds, the earliest
        // result in provider order wins.
        return results.firstOrNull { item ->
            val itemKey = CategoryNormalizer.normalizeTitleKey(item.name)
            val match = normalizedTargets.contains(itemKey)
            // The year passes when either side is unknown or they differ by at most one, e.g.
            // target 2010 accepts 2009, 2010 and 2011 but rejects 2012.
            val yrMatch = targetYear == null
                    || extractYear(item) == null
                    || kotlin.math.abs(extractYear(item)!! - targetYear) <= 1
            match && yrMatch
        } ?: results.firstOrNull { item ->
            // Exact title match regardless of year.
            normalizedTargets.contains(CategoryNormalizer.normalizeTitleKey(item.name))
        } ?: results.firstOrNull { item ->
            val itemKey = CategoryNormalizer.normalizeTitleKey(item.name)
            // Results whose names normalize to nothing can never prefix-match.
            if (itemKey.isEmpty()) return@firstOrNull false
            // Prefix match in either direction, with both keys at least four characters long, so a
            // title key also matches the same key with extra words appended.
            normalizedTargets.any { targetKey ->
                targetKey.isNotEmpty() && targetKey.length >= 4 && itemKey.length >= 4 && (itemKey.startsWith(targetKey) || targetKey.startsWith(itemKey))
            }
        }
    }

    /** Pick the data url that matches the requested season/episode. */
    private fun pickFrom(season: Int?, episode: Int?, episodes: List<Episode>): String? {
        // An empty episode list yields no data at all.
        if (episodes.isEmpty()) return null
        // The exact season and episode pair wins when both are given.
        if (season != null && episode != null) {
            episodes.firstOrNull { it.season == season && it.episode == episode }?.let { return it.data }
        }
        // Episode-only fallbacks run in order: season unset or 1, then the same number in any
        // season, then the number as a 1-based position, so episode 3 takes the third list item.
        episode?.let { ep ->
            episodes.firstOrNull { it.episode == ep && (it.season == null || it.season == 1) }?.let { return it.data }
            episodes.firstOrNull { it.episode == ep }?.let { return it.data }
            episodes.getOrNull(ep - 1)?.let { return it.data }
        }
        // With no episode given or nothing found, the first episode is used, so a non-empty list
        // always yields some data.
        return episodes.firstOrNull()?.data
    }

    /**
     * Find all subbed/dubbed (or general) data urls matching (season,
     * episode). Returns a list of pairs (dubStatus, data) without
     * duplicate data urls.
     */
    fun findAllMatchingEpisodeDataWithDub(
        loadResponse: LoadResponse,
        season: Int?,
        episode: Int?
    ): List<Pair<DubStatus?, String>> {
        // Series have one episode list with no dub split, so at most one pair comes back, with a
        // null status.
        if (loadResponse is TvSeriesLoadResponse) {
            val data = pickFrom(season, episode, loadResponse.episodes)
            return listOfNotNull(data?.let { null to it })
        }
        if (loadResponse is AnimeLoadResponse) {
            // Subbed and dubbed lists are searched separately; a missing list becomes empty and
            // contributes nothing.
            val sub = pickFrom(season, episode, loadResponse.episodes[DubStatus.Subbed].orEmpty())
            val dub = pickFrom(season, episode, loadResponse.episodes[DubStatus.Dubbed].orEmpty())
            // Subbed comes first, so distinctBy on the data string drops the dubbed pair when both
            // point at the same data.
            return listOfNotNull(sub?.let { DubStatus.Subbed to it }, dub?.let { DubStatus.Dubbed to it })
                .distinctBy { it.second }
        }
        // Movie and other response types have no episodes to match here.
        return emptyList()
    }

    /**
     * The same matches without the dub status, subbed before dubbed for anime.
     */
    internal fun findAllMatchingEpisodeData(
        loadResponse: LoadResponse,
        season: Int?,
        episode: Int?
    ): List<String> = findAllMatchingEpisodeDataWithDub(loadResponse, season, episode).map { it.second }

    /**
     * Single-result variant: the subbed match for anime, the series match otherwise, or null.
     */
    internal fun findMatchingEpisodeData(
        loadResponse: LoadResponse,
        season: Int?,
        episode: Int?
    ): String? = findAllMatchingEpisodeData(loadResponse, season, episode).firstOrNull()

    /**
     * Selects the subset of providers the route should use for a given
     * TMDB content class. Always excludes the unified catalog itself, the
     * providers in [excludedNames], and any [MainAPI.providerType] marked
     * [ProviderType.MetaProvider].
     *
     * Only providers accepted by
     * [UnifiedTmdbCatalog.matchesLanguageFilter] for [languageFilter] are
     * eligible.
     *
     * If [allowTorrents] is false, providers recognised by
     * [TorrentProviderGuard.isTorrentApi] are excluded.
     *
     * The remaining providers must support a [TvType] fitting the content
     * class.
     */
    fun selectEligibleProviders(
        allProviders: List<MainAPI>,
        isTv: Boolean,
        preferAnime: Boolean = false,
        excludedNames: Set<String> = emptySet(),
        languageFilter: UnifiedTmdbCatalog.LanguageFilter = UnifiedTmdbCatalog.LanguageFilter.ALL,
        allowTorrents: Boolean = false,
    ): List<MainAPI> {
        // The first pass drops providers whatever the content type: meta providers, the one named
        // UnifiedCatalog, excluded names, those failing the language filter, and torrent providers
        // unless allowed.
        val base = allProviders.filter { api ->
            api.providerType != ProviderType.MetaProvider
                    && api.name != "UnifiedCatalog"
                    && api.name !in excludedNames
                    && UnifiedTmdbCatalog.matchesLanguageFilter(api.name, api.lang, languageFilter)
                    && (allowTorrents || !TorrentProviderGuard.isTorrentApi(api))
        }
        // The second pass keeps providers whose supported types suit the content class.
        // preferAnime widens movie content to anime types and limits series content to anime, OVA
        // and plain series providers.
        val filtered = base.filter { api ->
            if (!isTv) {
                if (preferAnime) {
                    api.supportedTypes.any { it == TvType.AnimeMovie || it == TvType.Anime || it == TvType.Movie }
                } else {
                    api.supportedTypes.contains(TvType.Movie)
                }
            } else {
                if (preferAnime) {
                    api.supportedTypes.any {
                        it == TvType.Anime || it == TvType.AnimeMovie || it == TvType.OVA || it == TvType.TvSeries
                    }
                } else {
                    api.supportedTypes.any {
                        it == TvType.TvSeries || it == TvType.AsianDrama || it == TvType.Anime || it == TvType.Documentary
                    }
                }
            }
        }
        // sortedByDescending on a Boolean puts true first and is stable, so anime providers lead
        // while keeping their relative order.
        return if (preferAnime) {
            // Sort anime-capable providers first.
            filtered.sortedByDescending { it.supportedTypes.contains(TvType.Anime) }
        } else {
            filtered
        }
    }

    /** Default per-provider timeout in milliseconds. */
    private const val DEFAULT_PROVIDER_TIMEOUT_MS = 6_000L

    /**
     * For every eligible provider, run search → load → loadLinks for the
     * given TmdbLink ([link.movieName] etc), in parallel, and forward every
     * emitted [ExtractorLink]/[SubtitleFile] to [callback]/[subtitleCallback].
     *
     * Returns true when at least one [ExtractorLink] was emitted or a
     * provider's `loadLinks` reported success.
     */
    suspend fun resolveLinks(
        link: TmdbLink,
        isCasting: Boolean,
        subtitleCallback: (SubtitleFile) -> Unit,
        callback: (ExtractorLink) -> Unit,
        providersOverride: List<MainAPI>? = null,
        excludedNames: Set<String> = emptySet(),
        preferAnime: Boolean = false,
        alternateTitle: String? = null,
        targetYear: Int? = null,
        providerTimeoutMs: Long = DEFAULT_PROVIDER_TIMEOUT_MS,
        languageFilter: UnifiedTmdbCatalog.LanguageFilter = UnifiedTmdbCatalog.LanguageFilter.ALL,
    ): Boolean = coroutineScope {
        // A missing or blank title leaves nothing to search for, so the call reports no result.
        val displayName = link.movieName?.takeIf { it.isNotBlank() } ?: return@coroutineScope false

        // Content counts as TV when either the season or the episode is set.
        val isTv = link.season != null || link.episode != null
        // Without an override, the shared provider list is copied under its lock, so the parallel
        // work iterates a snapshot.
        val providers = providersOverride ?: APIHolder.apis.withLock { APIHolder.apis.toList() }
        // Whether torrent providers may take part comes from TorrentProviderGuard.isTorrentEnabled
        // for the app context.
        val eligible = selectEligibleProviders(providers, isTv, preferAnime, excludedNames, languageFilter, TorrentProviderGuard.isTorrentEnabled(CloudStreamApp.context))
        if (eligible.isEmpty()) return@coroutineScope false

        // Set from many coroutines and link callbacks; it only ever goes from false to true.
        val anyResult = java.util.concurrent.atomic.AtomicBoolean(false)
        eligible.map { api ->
            async {
                // Each provider's budget covers search, load and every loadLinks call. Every path
                // inside returns true, so null means the budget ran out.
                val finished = withTimeoutOrNull(providerTimeoutMs) {
                    try {
                        val tmdb = link.tmdbID
                        val cacheKey = tmdb?.let { CacheKey(it, isTv, api.name) }
                        // A cached response skips search and load. Without a TMDB id there is no
                        // key, so nothing is read or stored.
                        val loadResponse: LoadResponse = cacheKey?.let { loadCache[it] } ?: run {
                            val searchResults = api.search(displayName, 1)?.items ?: emptyList()
                            // If the display title finds nothing, the alternate title is searched
                            // too, when it is non-blank and differs ignoring case. With no match
                            // either way, this provider ends without error.
                            val bestMatch = findBestMatch(searchResults, displayName, alternateTitle, targetYear)
                                ?: alternateTitle?.takeIf { it.isNotBlank() && !it.equals(displayName, ignoreCase = true) }
                                    ?.let { findBestMatch(api.search(it, 1)?.items ?: emptyList(), displayName, it, targetYear) }
                                ?: return@withTimeoutOrNull true
                            val loaded = api.load(bestMatch.url)
                            // A failed load ends this provider uncached, so a later call tries
                            // again.
                            if (loaded == null) return@withTimeoutOrNull true
                            if (cacheKey != null) loadCache[cacheKey] = loaded
                            loaded
                        }

                        val targets: List<Pair<DubStatus?, String>> = when {
                            // Movie content uses the movie response's data directly, and TV
                            // content goes through episode matching. Any other pairing of content
                            // and response type yields no targets.
                            !isTv && loadResponse is MovieLoadResponse -> listOf(null to loadResponse.dataUrl)
                            isTv -> findAllMatchingEpisodeDataWithDub(loadResponse, link.season, link.episode)
                            else -> emptyList()
                        }
                        if (targets.isEmpty()) return@withTimeoutOrNull true
                        // For anime, subbed and dubbed data are loaded one after another, and each
                        // link is forwarded as it arrives.
                        for ((_, data) in targets) {
                            val ok = api.loadLinks(data, isCasting, subtitleCallback) { extractedLink ->
                                anyResult.set(true)
                                callback(extractedLink)
                            }
                            // A true return counts as a result even when no link was emitted.
                            if (ok) anyResult.set(true)
                        }
                        // Success is recorded once the work finishes without throwing, even if no
                        // links were found.
                        ProviderHealthGuard.recordSuccess(api.name)
                        true
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        // Cancellation, including the timeout raised inside withTimeoutOrNull,
                        // must propagate so the timeout and parent cancellation still take effect.
                        throw e
                    } catch (_: NotImplementedError) {
                        // Provider doesn't implement this call. Skip.
                        true
                    } catch (t: Throwable) {
                        // Other errors are logged and counted against the provider, and this
                        // coroutine still completes, so one failing provider never cancels the
                        // others.
                        logError(t)
                        ProviderHealthGuard.recordFailure(CloudStreamApp.context, api.name, "${t.javaClass.simpleName}: ${t.message ?: "error"}", t)
                        true
                    }
                }
                // Only a timeout reaches here with null; the recorded reason includes the budget
                // used.
                if (finished == null) {
                    ProviderHealthGuard.recordFailure(CloudStreamApp.context, api.name, "timeout (${providerTimeoutMs}ms)")
                }
            }
        }.awaitAll()
        // awaitAll has waited for every provider, so the flag reflects all of them.
        anyResult.get()
    }
}
