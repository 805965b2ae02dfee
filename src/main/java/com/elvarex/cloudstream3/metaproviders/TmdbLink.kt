/*
 * The data of a TMDB catalog title that its links are resolved from: the TMDB id, the title's
 * name and, for a series, the season and episode; the year, the original name and whether it is
 * anime help to match it on the providers.
 */
package com.elvarex.cloudstream3.metaproviders

import org.json.JSONObject

data class TmdbLink(
    val tmdbID: Int?,
    val season: Int? = null,
    val episode: Int? = null,
    val movieName: String? = null,
    val year: Int? = null,
    val originalName: String? = null,
    val isAnime: Boolean = false,
) {
    fun toJson(): String = JSONObject()
        .put("tmdbID", tmdbID).put("season", season).put("episode", episode).put("movieName", movieName)
        .put("year", year).put("originalName", originalName).put("isAnime", isAnime).toString()

    companion object {
        fun fromJson(json: String) = JSONObject(json).let {
            TmdbLink(
                tmdbID = it.optInt("tmdbID").takeIf { id -> id > 0 },
                season = it.optInt("season").takeIf { s -> s > 0 },
                episode = it.optInt("episode").takeIf { e -> e > 0 },
                movieName = it.optString("movieName").ifEmpty { null },
                year = it.optInt("year").takeIf { y -> y > 0 },
                originalName = it.optString("originalName").ifEmpty { null },
                isAnime = it.optBoolean("isAnime"),
            )
        }
    }
}
