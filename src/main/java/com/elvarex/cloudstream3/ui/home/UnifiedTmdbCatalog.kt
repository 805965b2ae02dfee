/*
 * The TMDB catalog of the home screen: the media, genre and language filters the TV lanes and the
 * genre strip choose.
 */
package com.elvarex.cloudstream3.ui.home

object UnifiedTmdbCatalog {
    enum class MediaFilter { ALL, MOVIES, TV_SHOWS, ANIME, CHINESE_ANIME }

    enum class GenreFilter { ALL, ACTION, DRAMA, ROMANCE, SCIFI_FANTASY, COMEDY, HORROR_MYSTERY, DOCUMENTARY }

    enum class LanguageFilter { ALL, GERMAN, ENGLISH }
}
