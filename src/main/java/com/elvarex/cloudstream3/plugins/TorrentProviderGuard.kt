/*
 * Decides whether torrent-style providers may be used, from a boolean preference that defaults to
 * off. Plugins and APIs are classified as torrent ones either by their declared types or by a
 * case-insensitive substring search for keywords in their names, descriptions or URLs.
 * isApiAllowed combines the two: non-torrent APIs always pass, and torrent ones pass only while
 * the setting is on.
 */
package com.elvarex.cloudstream3.plugins

import android.content.Context

import androidx.preference.PreferenceManager

import com.elvarex.cloudstream3.MainAPI
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.TvType

object TorrentProviderGuard {
    /**
     * Matched as lowercase substrings, so a keyword anywhere inside a longer word still counts.
     */
    private val TORRENT_KEYWORDS = listOf(
        "torrent",
        "yts",
        "nyaa",
        "1337x",
        "piratebay",
        "rarbg",
        "magnet",
        "stremio",
        "comet",
        "mediafusion",
        "knightcrawler",
        "jackett",
        "prowlarr",
        "rutracker",
        "bitsearch",
        "solidtorrents",
        "kickass"
    )

    fun isTorrentEnabled(context: Context?): Boolean {
        // Without a context, or on any preference error, torrent providers count as disabled.
        if (context == null) return false
        return try {
            PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.enable_torrent_providers_key), false)
        } catch (_: Throwable) {
            false
        }
    }

    fun setTorrentEnabled(context: Context, enabled: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(context.getString(R.string.enable_torrent_providers_key), enabled)
            .apply()
    }

    fun isTorrentNameOrDescription(vararg fields: String?): Boolean {
        // Non-blank fields are lowercased and joined with leading spaces; e.g. ("My YTS", null)
        // gives " my yts", which matches "yts".
        val haystack = buildString {
            fields.forEach { field ->
                if (!field.isNullOrBlank()) {
                    append(" ").append(field.lowercase())
                }
            }
        }
        if (haystack.isBlank()) return false
        return TORRENT_KEYWORDS.any { haystack.contains(it) }
    }

    fun isTorrentPlugin(plugin: SitePlugin): Boolean {
        // A declared type of "Torrent" in any letter case decides the result before any keyword
        // check.
        plugin.tvTypes?.forEach { type ->
            if (type.equals("Torrent", true)) return true
        }
        return isTorrentNameOrDescription(
            plugin.name,
            plugin.internalName,
            plugin.description
        )
    }

    fun isTorrentApi(api: MainAPI): Boolean {
        if (TvType.Torrent in api.supportedTypes) return true
        // mainUrl is searched as well, so a keyword in the domain also counts.
        return isTorrentNameOrDescription(api.name, api.mainUrl)
    }

    fun isApiAllowed(context: Context?, api: MainAPI): Boolean {
        if (!isTorrentApi(api)) return true
        return isTorrentEnabled(context)
    }
}
