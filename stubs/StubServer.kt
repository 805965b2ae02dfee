/*
 * Stand-in for the outside servers the app reads: one local HTTP server (the JDK's HttpServer on
 * 127.0.0.1) computing its answers from the data files in stubs/data. It serves the three default
 * extension repositories (repo.json, plugin list, plugin files built from Plugins.kt when the
 * server starts), the sites their providers read and the TMDB API calls of the catalog (lists by
 * media, genre and language, details, seasons; images are the placeholder poster). pointApp sets the app's host map setting so
 * that the fixed hosts the app and the plugins name reach this server.
 */
package com.elvarex.stubs

import android.content.Context
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.app
import com.elvarex.cloudstream3.insecureApp
import com.elvarex.cloudstream3.network.initClient
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONObject

object StubServer {
    private val dataDir = File(System.getProperty("user.dir"), "stubs/data")
    private val classesDir = File(System.getProperty("user.dir"), "target/test-classes")
    private const val PLUGIN_PACKAGE = "com/elvarex/stubs/plugins"

    private val repos = JSONObject(File(dataDir, "repos.json").readText())
    private val sites = JSONObject(File(dataDir, "sites.json").readText())
    private val titles = sites.getJSONObject("titles")
    private val tmdb = JSONObject(File(dataDir, "tmdb.json").readText())

    /** Keys of repositories ("de", "en", "multi") that answer 503, as a server that is down. */
    val down = mutableSetOf<String>()

    /** Paths of every request served, in order. */
    val requests = java.util.Collections.synchronizedList(mutableListOf<String>())

    private val pluginFiles = HashMap<String, ByteArray>()
    private var server: HttpServer? = null

    val baseUrl get() = "http://127.0.0.1:${server!!.address.port}"

    @Synchronized
    fun start(): String {
        if (server == null) {
            for (key in repos.keys()) {
                val plugins = repos.getJSONObject(key).getJSONArray("plugins")
                for (i in 0 until plugins.length()) plugins.getJSONObject(i).let { pluginFiles[it.getString("name")] = buildPlugin(it.getString("class")) }
            }
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                executor = Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }
                createContext("/") { exchange -> handle(exchange) }
                start()
            }
        }
        return baseUrl
    }

    /** The host map setting: each repository and site host to its part of this server. */
    fun hostMap(): String {
        val hosts = repos.keys().asSequence().map { "providers-$it.example=$baseUrl/repo/$it" } +
            sites.getJSONObject("sites").keys().asSequence().map { "$it=$baseUrl/site/$it" } +
            sequenceOf("api.themoviedb.org=$baseUrl/tmdb", "image.tmdb.org=$baseUrl/poster")
        return hosts.joinToString(",")
    }

    /** Starts the server and points the app's HTTP clients at it. */
    fun pointApp(context: Context) {
        start()
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(context.getString(R.string.host_map_key), hostMap()).commit()
        initClient(app, context, false)
        initClient(insecureApp, context, true)
    }

    /** A plugin file: the plugin class and the provider it registers, with a manifest naming the class. */
    private fun buildPlugin(pluginClass: String): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("manifest.json"))
            zip.write(JSONObject().put("pluginClassName", "${PLUGIN_PACKAGE.replace('/', '.')}.$pluginClass").toString().toByteArray())
            File(classesDir, PLUGIN_PACKAGE).listFiles()!!
                .filter { it.name.startsWith("$pluginClass.") || it.name.startsWith("SiteProvider") }
                .forEach { zip.putNextEntry(ZipEntry("$PLUGIN_PACKAGE/${it.name}")); zip.write(it.readBytes()) }
        }
        return out.toByteArray()
    }

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        requests += path
        val query = exchange.requestURI.rawQuery?.split('&')?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }.orEmpty()
        val parts = path.trim('/').split('/')
        val reply: Any? = runCatching {
            when (parts[0]) {
                "repo" -> repo(parts[1], parts.drop(2))
                "site" -> site(parts[1], parts.drop(2), query)
                "tmdb" -> tmdb(parts.drop(2), query)
                "poster" -> File(dataDir, "poster.png").readBytes()
                else -> null
            }
        }.getOrNull()
        val (status, body) = when (reply) {
            // An unknown path, or any exception while answering (such as a non-numeric id), gives
            // 404 with the body {}, while TMDB's errors carry a status_code and status_message.
            null -> 404 to "{}".toByteArray()
            is Int -> reply to "{}".toByteArray()
            is ByteArray -> 200 to reply
            else -> 200 to reply.toString().toByteArray()
        }
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun repo(key: String, rest: List<String>): Any? {
        if (key in down) return 503
        val repo = repos.optJSONObject(key) ?: return null
        return when (rest.firstOrNull()) {
            "repo.json" -> JSONObject().put("name", repo.getString("name")).put("manifestVersion", 1)
                .put("pluginLists", JSONArray().put("plugins.json"))
            "plugins.json" -> JSONArray().apply {
                val plugins = repo.getJSONArray("plugins")
                for (i in 0 until plugins.length()) {
                    val p = plugins.getJSONObject(i)
                    val name = p.getString("name")
                    put(JSONObject().put("name", name).put("internalName", name).put("status", p.getInt("status"))
                        .put("language", p.getString("language")).put("tvTypes", p.getJSONArray("tvTypes"))
                        .put("description", p.optString("description"))
                        .put("url", "https://providers-$key.example/files/$name.cs3")
                        .put("fileHash", sha256(pluginFiles.getValue(name))))
                }
            }
            "files" -> pluginFiles[rest[1].removeSuffix(".cs3")]
            else -> null
        }
    }

    private fun key(text: String) = text.lowercase().filter { it.isLetterOrDigit() }

    private fun site(host: String, rest: List<String>, query: Map<String, String>): Any? {
        val rows = sites.getJSONObject("sites").optJSONObject(host) ?: return null
        val carried = rows.keys().asSequence().flatMap { row -> rows.getJSONArray(row).let { a -> List(a.length()) { a.getString(it) } } }.toSet()
        fun item(id: String) = titles.getJSONObject(id).let {
            JSONObject().put("id", id).put("name", it.getString("name")).put("year", it.getInt("year"))
                .put("type", it.getString("type")).put("poster", "https://$host/poster/$id.png")
        }
        return when (rest.firstOrNull()) {
            "main" -> JSONObject().put("rows", JSONArray().apply {
                rows.keys().forEach { row ->
                    val ids = rows.getJSONArray(row)
                    put(JSONObject().put("name", row).put("items", JSONArray(List(ids.length()) { item(ids.getString(it)) })))
                }
            })
            "search" -> JSONObject().put("items", JSONArray(carried.filter {
                key(titles.getJSONObject(it).getString("name")).contains(key(query["q"].orEmpty()))
            }.map(::item)))
            "title" -> rest[1].takeIf { it in carried }?.let { id -> titleJson(id, item(id)) }
            "links" -> JSONObject().put("links", JSONArray().apply {
                val data = rest.drop(1).joinToString("/")
                if (rest.getOrNull(1) in carried) put(JSONObject().put("name", "$host 1080p").put("url", "https://$host/video/$data.m3u8"))
            })
            "poster" -> File(dataDir, "poster.png").readBytes()
            else -> null
        }
    }

    /** TMDB's discover lists (with_genres: "," means all of, "|" any of), details and seasons. */
    private fun tmdb(rest: List<String>, query: Map<String, String>): Any? {
        fun entries(media: String) = tmdb.getJSONArray(media).let { a -> List(a.length()) { a.getJSONObject(it) } }
        fun summary(json: JSONObject) = JSONObject(json.toString()).apply { remove("seasons") }
        fun details(json: JSONObject) = summary(json).apply {
            val ids = remove("genre_ids") as JSONArray
            // Each genre carries only its id, while TMDB's details give every genre an id and a
            // name.
            put("genres", JSONArray(List(ids.length()) { JSONObject().put("id", ids.getInt(it)) }))
        }
        return when (rest.firstOrNull()) {
            "discover" -> {
                val genres = query["with_genres"].orEmpty().split(',').filter { it.isNotBlank() }.map { it.split('|').map(String::toInt) }
                val language = query["with_original_language"]
                val results = entries(rest[1]).filter { entry ->
                    val ids = entry.getJSONArray("genre_ids").let { a -> List(a.length()) { a.getInt(it) } }
                    genres.all { any -> any.any { it in ids } } && (language == null || entry.getString("original_language") == language)
                }
                // TMDB's discover pages its results; here every match comes in one answer marked
                // page 1 of 1, and any page argument is ignored.
                JSONObject().put("page", 1).put("total_pages", 1).put("results", JSONArray(results.map(::summary)))
            }
            "movie" -> entries("movie").firstOrNull { it.getInt("id") == rest[1].toInt() }?.let(::details)
            "tv" -> {
                val show = entries("tv").firstOrNull { it.getInt("id") == rest[1].toInt() } ?: return null
                val seasons = show.getJSONObject("seasons")
                if (rest.getOrNull(2) == "season") {
                    val count = seasons.optInt(rest[3]).takeIf { it > 0 } ?: return null
                    JSONObject().put("season_number", rest[3].toInt()).put("episodes", JSONArray((1..count).map {
                        // Episodes are made from the stored count and carry only a number, the
                        // season and "Episode N" as name; TMDB's season answer also gives each
                        // episode an air date, overview and still.
                        JSONObject().put("episode_number", it).put("season_number", rest[3].toInt()).put("name", "Episode $it")
                    }))
                } else details(show).put("seasons", JSONArray(seasons.keys().asSequence().map {
                    // Each season lists only its number and episode count, while TMDB's details
                    // also give a season its name, air date and poster.
                    JSONObject().put("season_number", it.toInt()).put("episode_count", seasons.getInt(it))
                }.toList()))
            }
            else -> null
        }
    }

    private fun titleJson(id: String, item: JSONObject): JSONObject {
        val title = titles.getJSONObject(id)
        item.put("plot", title.getString("plot"))
        val seasons = title.optJSONObject("seasons") ?: return item
        val dubs = title.optJSONArray("dub")
        return item.put("episodes", JSONArray().apply {
            for (season in seasons.keys()) for (episode in 1..seasons.getInt(season)) {
                if (dubs == null) {
                    put(JSONObject().put("season", season.toInt()).put("episode", episode).put("data", "$id/$season/$episode"))
                } else for (d in 0 until dubs.length()) {
                    put(JSONObject().put("season", season.toInt()).put("episode", episode).put("dub", dubs.getString(d))
                        .put("data", "$id/$season/$episode/${dubs.getString(d)}"))
                }
            }
        })
    }
}
