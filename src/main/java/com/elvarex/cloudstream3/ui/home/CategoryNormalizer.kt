/*
 * Folds the home rows of many providers into one feed. normalizeTitleKey turns a title into a
 * comparison key (case, accents, punctuation and spacing folded away); normalizeAndMerge merges
 * rows whose names mean the same category, German or English, into one row and drops items whose
 * title key is already in it.
 */
package com.elvarex.cloudstream3.ui.home

import com.elvarex.cloudstream3.HomePageList
import com.elvarex.cloudstream3.SearchResponse
import java.text.Normalizer

object CategoryNormalizer {
    /** Category names by the keys of the row names that mean them. */
    private val categories = mapOf(
        "Trending" to listOf("trending", "trends", "popular", "beliebt", "angesagt", "top"),
        "Latest" to listOf("latest", "new", "neu", "neuerscheinungen", "recentlyadded", "neuhinzugefugt"),
        "Movies" to listOf("movies", "movie", "filme", "film", "kinofilme"),
        "TV Shows" to listOf("tvshows", "series", "serien", "serie", "tvseries"),
        "Anime" to listOf("anime", "animes", "animeserien"),
    ).flatMap { (name, keys) -> keys.map { it to name } }.toMap()

    fun normalizeTitleKey(title: String): String =
        Normalizer.normalize(title, Normalizer.Form.NFD)
            .replace(Regex("\\p{M}+"), "")
            .lowercase()
            .replace(Regex("[^\\p{L}\\p{N}]+"), "")

    fun normalizeAndMerge(rows: List<HomePageList>): List<HomePageList> {
        val merged = LinkedHashMap<String, Pair<String, MutableList<SearchResponse>>>()
        val seen = HashMap<String, MutableSet<String>>()
        for (row in rows) {
            val rowKey = normalizeTitleKey(row.name)
            val name = categories[rowKey] ?: row.name.trim()
            val key = categories[rowKey]?.let(::normalizeTitleKey) ?: rowKey
            val (_, items) = merged.getOrPut(key) { name to mutableListOf() }
            val keys = seen.getOrPut(key) { HashSet() }
            for (item in row.list) {
                if (keys.add(normalizeTitleKey(item.name).ifEmpty { item.url })) items += item
            }
        }
        return merged.values.filter { it.second.isNotEmpty() }.map { (name, items) -> HomePageList(name, items) }
    }
}
