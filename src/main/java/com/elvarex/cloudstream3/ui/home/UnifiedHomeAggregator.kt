/*
 * Loads home page rows from every enabled provider at the same time, merges them into one feed,
 * and remembers the last feed that had any rows. Each provider fetch runs in its own async block
 * with a time limit, and each outcome is reported to ProviderHealthGuard. Returned lists are
 * flattened in provider order and passed to CategoryNormalizer, and hero items are then picked
 * from the merged rows. Providers the user has excluded are kept as a string set in the default
 * shared preferences, and changing that set clears the cached feed.
 */
package com.elvarex.cloudstream3.ui.home

import android.content.Context
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.CloudStreamApp
import com.elvarex.cloudstream3.HomePageList
import com.elvarex.cloudstream3.MainAPI
import com.elvarex.cloudstream3.SearchResponse
import com.elvarex.cloudstream3.mvvm.Resource
import com.elvarex.cloudstream3.plugins.ProviderHealthGuard
import com.elvarex.cloudstream3.ui.APIRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Fetches the home page from every active provider in parallel, then merges the
 * results with [CategoryNormalizer] into a single list of rows.
 *
 * Each fetch is wrapped in [kotlinx.coroutines.withTimeoutOrNull], and every
 * success, failure or timeout is reported to [ProviderHealthGuard].
 */
object UnifiedHomeAggregator {

    /** Default per-provider fetch timeout. */
    private const val DEFAULT_PROVIDER_TIMEOUT_MS = 6_000L

    /**
     * A provider name in this string set is left out of the home feed, and a missing set means
     * none are excluded.
     */
    private const val PREF_EXCLUDED_PROVIDERS = "tv_rework_excluded_home_providers"

    /**
     * contributingProviders counts only providers whose fetch returned a non-null, non-empty list.
     */
    data class AggregatedFeed(
        val rows: List<HomePageList>,
        /** Up to 12 distinct items with a poster, taken from the rows. */
        val heroCandidates: List<SearchResponse>,
        val contributingProviders: Int,
    )

    /** Last aggregation that produced at least one row. */
    @Volatile
    var cachedFeed: AggregatedFeed? = null
        private set

    fun getExcludedProviders(context: Context): Set<String> {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getStringSet(PREF_EXCLUDED_PROVIDERS, emptySet()) ?: emptySet()
    }

    fun isProviderEnabledInHomeFeed(context: Context, providerName: String): Boolean {
        return !getExcludedProviders(context).contains(providerName)
    }

    // Synchronized, so changes for two providers at once on different threads both take effect.
    @Synchronized
    fun setProviderEnabledInHomeFeed(
        context: Context,
        providerName: String,
        enabled: Boolean,
    ) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A new mutable copy is edited, because the set returned by getStringSet must not be
        // changed in place.
        val current = prefs.getStringSet(PREF_EXCLUDED_PROVIDERS, emptySet())
            ?.toMutableSet() ?: mutableSetOf()
        if (enabled) current.remove(providerName) else current.add(providerName)
        prefs.edit().putStringSet(PREF_EXCLUDED_PROVIDERS, current).apply()
        // The cached feed was built with the old exclusions, so it is dropped.
        clearCache()
    }

    /** Drop the cached feed. */
    fun clearCache() {
        cachedFeed = null
    }

    /**
     * Aggregates every active provider in parallel.
     *
     * @param providers all registered providers; filtered to those with a main page
     * and not listed in [excludedNames].
     * @param providerTimeoutMs hard cap on a single provider's fetch.
     * @param fetcher per-provider fetch; defaults to the first page of the provider's
     * main page, flattened to its item lists, or null when the request fails.
     */
    suspend fun fetchUnifiedFeed(
        providers: List<MainAPI>,
        excludedNames: Set<String> = emptySet(),
        providerTimeoutMs: Long = DEFAULT_PROVIDER_TIMEOUT_MS,
        fetcher: suspend (MainAPI) -> List<HomePageList>? = { api ->
            when (val result = APIRepository(api).getMainPage(1, null)) {
                is Resource.Success -> result.value.filterNotNull().flatMap { it.items }
                else -> null
            }
        },
    ): AggregatedFeed = coroutineScope {
        val active = providers.filter { it.hasMainPage && it.name !in excludedNames }
        if (active.isEmpty()) {
            return@coroutineScope AggregatedFeed(emptyList(), emptyList(), 0)
        }

        val fetches = active.map { api ->
            async {
                // This flag marks a failure that was already recorded in the catch block, so the
                // null check below does not record it twice.
                var thrown = false
                val result =
                    withTimeoutOrNull(providerTimeoutMs) {
                        try {
                            // A non-null result counts as success even when it is an empty list.
                            fetcher(api)?.also { ProviderHealthGuard.recordSuccess(api.name) }
                        } catch (throwable: CancellationException) {
                            // Cancellation is rethrown, so withTimeoutOrNull can turn its own
                            // timeout into null and cancellation of the parent scope still
                            // spreads.
                            throw throwable
                        } catch (throwable: Throwable) {
                            thrown = true
                            ProviderHealthGuard.recordFailure(
                                CloudStreamApp.context,
                                api.name,
                                "${throwable::class.java.simpleName}: ${throwable.message ?: "error"}",
                                throwable,
                            )
                            null
                        }
                    }
                // This branch runs on a timeout and also when the fetcher returns null, and both
                // cases are recorded with the timeout message.
                if (result == null && !thrown) {
                    ProviderHealthGuard.recordFailure(
                        CloudStreamApp.context,
                        api.name,
                        "home timeout (${providerTimeoutMs}ms)",
                    )
                }
                result
            }
        }

        val perProvider = fetches.awaitAll()
        // For example, with three providers where one times out, one returns an empty list and one
        // returns rows, the count is 1.
        val contributing = perProvider.count { !it.isNullOrEmpty() }
        val merged = perProvider.filterNotNull().flatten()
        val rows = CategoryNormalizer.normalizeAndMerge(merged)

        // Duplicates are found by normalized title, falling back to the URL when that title
        // normalizes to empty, and the first match in row order is kept.
        val heroCandidates = rows.flatMap { it.list }
            .filter { !it.posterUrl.isNullOrBlank() }
            .distinctBy { CategoryNormalizer.normalizeTitleKey(it.name)
                .ifEmpty { it.url } }
            .take(12)

        val feed = AggregatedFeed(rows, heroCandidates, contributing)
        // Cache only non-empty results.
        if (rows.isNotEmpty()) {
            cachedFeed = feed
        }
        feed
    }
}
