/*
 * Talks to a companion TV over plain HTTP. ping sends GET /api/ping and parses the reply, while
 * sendOpen and sendSearch send JSON bodies by POST through postJson. Every request runs on the IO
 * dispatcher with the same timeouts and closes its connection afterwards. No exception ever
 * reaches the caller: ping returns null on any failure and the POST calls return false.
 */
package com.elvarex.cloudstream3.ui.companion

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** HTTP client for [TvCompanionProtocol]. */
object TvCompanionClient {
    /**
     * The same value is used for both the connect and read timeouts, so one call can take up to
     * about seven seconds.
     */
    private const val TIMEOUT_MS = 3500

    suspend fun ping(host: String, port: Int): TvCompanionProtocol.PingResponse? =
        withContext(Dispatchers.IO) {
            // An unreachable host, a timeout or a parse failure all end up as null through
            // getOrNull.
            runCatching {
                val conn = (URL("http://$host:$port/api/ping").openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    connectTimeout = TIMEOUT_MS
                    readTimeout = TIMEOUT_MS
                }
                try {
                    // Only exactly 200 is accepted here, while postJson accepts any 2xx code.
                    if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                        val text = conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                        TvCompanionProtocol.PingResponse.fromJson(text)
                    } else null
                } finally {
                    conn.disconnect()
                }
            }.getOrNull()
        }

    suspend fun sendOpen(tv: TvCompanionProtocol.DiscoveredTv, request: TvCompanionProtocol.OpenRequest): Boolean =
        postJson(tv, "/api/open", request.toJson())

    suspend fun sendSearch(tv: TvCompanionProtocol.DiscoveredTv, query: String): Boolean {
        val q = query.trim()
        // A blank or whitespace-only query returns false without opening a connection. Other
        // queries are sent trimmed.
        if (q.isEmpty()) return false
        return postJson(tv, "/api/search", TvCompanionProtocol.SearchRequest(q).toJson())
    }

    private suspend fun postJson(tv: TvCompanionProtocol.DiscoveredTv, path: String, jsonPayload: String): Boolean =
        withContext(Dispatchers.IO) {
            runCatching {
                // The payload is UTF-8 bytes, and their count is used as Content-Length. A
                // two-byte character such as é therefore adds 2, not 1.
                val payload = jsonPayload.toByteArray()
                val conn = (URL("http://${tv.host}:${tv.port}$path").openConnection() as HttpURLConnection).apply {
                    requestMethod = "POST"
                    connectTimeout = TIMEOUT_MS
                    readTimeout = TIMEOUT_MS
                    doOutput = true
                    setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    setRequestProperty("Content-Length", payload.size.toString())
                }
                try {
                    conn.outputStream.use { it.write(payload); it.flush() }
                    // Reading responseCode sends the request and waits for the reply. Any code
                    // from 200 to 299 counts as success.
                    conn.responseCode in 200..299
                } finally {
                    conn.disconnect()
                }
            }.getOrDefault(false)
        }
}
