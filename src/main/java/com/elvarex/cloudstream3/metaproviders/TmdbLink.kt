/*
 * The data of a TMDB catalog title that its links are resolved from: the TMDB id, the title's
 * name and, for a series, the season and episode.
 */
package com.elvarex.cloudstream3.metaproviders

data class TmdbLink(
    val tmdbID: Int?,
    val season: Int? = null,
    val episode: Int? = null,
    val movieName: String? = null,
)
