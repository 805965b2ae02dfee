/*
 * Labels of the provider settings: the name of each kind of media.
 */
package com.elvarex.cloudstream3.ui.settings

import androidx.annotation.StringRes
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.TvType

object SettingsProvidersScreen {
    /**
     * The when has no else branch, so it must name every TvType; a new type needs its own label
     * here before the code compiles.
     */
    @StringRes
    fun toStringRes(type: TvType): Int = when (type) {
        TvType.Movie -> R.string.movies
        // Anime films get a label of their own rather than sharing the one for movies.
        TvType.AnimeMovie -> R.string.anime_movies
        TvType.TvSeries -> R.string.tv_series
        TvType.Anime -> R.string.anime
        TvType.OVA -> R.string.ova
        TvType.AsianDrama -> R.string.asian_drama
        TvType.Documentary -> R.string.documentaries
        TvType.Torrent -> R.string.torrent
        TvType.NSFW -> R.string.nsfw
    }
}
