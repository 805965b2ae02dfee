/*
 * Stand-in plugin sources: the plugins of the default repositories. StubServer builds one plugin
 * file from each plugin class (with SiteProvider) when it starts. Each provider reads its site
 * from the stand-in server: a main page of rows, a search, a title page and its links.
 */
package com.elvarex.stubs.plugins

import android.content.Context
import com.elvarex.cloudstream3.AnimeLoadResponse
import com.elvarex.cloudstream3.AnimeSearchResponse
import com.elvarex.cloudstream3.DubStatus
import com.elvarex.cloudstream3.Episode
import com.elvarex.cloudstream3.HomePageList
import com.elvarex.cloudstream3.HomePageResponse
import com.elvarex.cloudstream3.LoadResponse
import com.elvarex.cloudstream3.MainAPI
import com.elvarex.cloudstream3.MainPageRequest
import com.elvarex.cloudstream3.MovieLoadResponse
import com.elvarex.cloudstream3.MovieSearchResponse
import com.elvarex.cloudstream3.SearchResponse
import com.elvarex.cloudstream3.SearchResponseList
import com.elvarex.cloudstream3.SubtitleFile
import com.elvarex.cloudstream3.TvSeriesLoadResponse
import com.elvarex.cloudstream3.TvSeriesSearchResponse
import com.elvarex.cloudstream3.TvType
import com.elvarex.cloudstream3.app
import com.elvarex.cloudstream3.plugins.Plugin
import com.elvarex.cloudstream3.utils.ExtractorLink
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

class SiteProvider(
    override var name: String,
    override var mainUrl: String,
    override var lang: String,
    override val supportedTypes: Set<TvType>,
) : MainAPI() {
    override val hasMainPage = true

    private fun item(json: JSONObject): SearchResponse {
        val url = "$mainUrl/title/${json.getString("id")}"
        val poster = json.optString("poster").ifEmpty { null }
        val year = json.optInt("year").takeIf { it > 0 }
        return when (json.getString("type")) {
            "Movie" -> MovieSearchResponse(json.getString("name"), url, name, TvType.Movie, poster, year)
            "Anime" -> AnimeSearchResponse(json.getString("name"), url, name, TvType.Anime, poster, year)
            else -> TvSeriesSearchResponse(json.getString("name"), url, name, TvType.TvSeries, poster, year)
        }
    }

    private fun items(array: JSONArray) = List(array.length()) { item(array.getJSONObject(it)) }

    override suspend fun getMainPage(page: Int, request: MainPageRequest?): HomePageResponse {
        val rows = JSONObject(app.getText("$mainUrl/main")).getJSONArray("rows")
        return HomePageResponse(List(rows.length()) { i ->
            rows.getJSONObject(i).let { HomePageList(it.getString("name"), items(it.getJSONArray("items"))) }
        })
    }

    override suspend fun search(query: String, page: Int) =
        SearchResponseList(items(JSONObject(app.getText("$mainUrl/search?q=" + URLEncoder.encode(query, "UTF-8"))).getJSONArray("items")))

    override suspend fun load(url: String): LoadResponse {
        val json = JSONObject(app.getText(url))
        val id = json.getString("id")
        val title = json.getString("name")
        val poster = json.optString("poster").ifEmpty { null }
        val year = json.optInt("year").takeIf { it > 0 }
        val plot = json.optString("plot").ifEmpty { null }
        val episodes = json.optJSONArray("episodes") ?: JSONArray()
        val list = List(episodes.length()) { episodes.getJSONObject(it) }
        fun episode(e: JSONObject) = Episode(
            e.getString("data"), "Episode ${e.getInt("episode")}", e.getInt("season"), e.getInt("episode"),
        )
        return when (json.getString("type")) {
            "Movie" -> MovieLoadResponse(title, url, name, TvType.Movie, id, poster, year, plot)
            "Anime" -> AnimeLoadResponse(title, url, name, TvType.Anime,
                list.groupBy { DubStatus.valueOf(it.getString("dub")) }.mapValues { (_, eps) -> eps.map(::episode) },
                poster, year, plot)
            else -> TvSeriesLoadResponse(title, url, name, TvType.TvSeries, list.map(::episode), poster, year, plot)
        }
    }

    override suspend fun loadLinks(
        data: String,
        isCasting: Boolean,
        subtitleCallback: (SubtitleFile) -> Unit,
        callback: (ExtractorLink) -> Unit,
    ): Boolean {
        val links = JSONObject(app.getText("$mainUrl/links/$data")).getJSONArray("links")
        for (i in 0 until links.length()) {
            val link = links.getJSONObject(i)
            callback(ExtractorLink(name, link.getString("name"), link.getString("url"), mainUrl))
        }
        return links.length() > 0
    }
}

class StreamKistePlugin : Plugin() {
    override fun load(context: Context) =
        registerMainAPI(SiteProvider("StreamKiste", "https://streamkiste.example", "de", setOf(TvType.Movie, TvType.TvSeries)))
}

class SerienStreamPlugin : Plugin() {
    override fun load(context: Context) =
        registerMainAPI(SiteProvider("SerienStream", "https://serienstream.example", "de", setOf(TvType.TvSeries)))
}

class FlixHqPlugin : Plugin() {
    override fun load(context: Context) =
        registerMainAPI(SiteProvider("FlixHQ", "https://flixhq.example", "en", setOf(TvType.Movie, TvType.TvSeries)))
}

class YtsPlugin : Plugin() {
    override fun load(context: Context) =
        registerMainAPI(SiteProvider("YTS", "https://yts.example", "en", setOf(TvType.Torrent, TvType.Movie)))
}

class AniworldPlugin : Plugin() {
    override fun load(context: Context) =
        registerMainAPI(SiteProvider("Aniworld", "https://aniworld.example", "de", setOf(TvType.Anime)))
}

class AnimeCloudPlugin : Plugin() {
    override fun load(context: Context) =
        registerMainAPI(SiteProvider("AnimeCloud", "https://animecloud.example", "de", setOf(TvType.Anime, TvType.AnimeMovie)))
}

/** A plugin whose site changed: it throws while loading. */
class KinoBrokenPlugin : Plugin() {
    override fun load(context: Context): Unit = throw IllegalStateException("site layout changed")
}
