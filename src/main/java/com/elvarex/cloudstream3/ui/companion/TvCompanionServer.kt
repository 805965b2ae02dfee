/*
 * Runs a minimal HTTP/1.1 JSON server on a local TCP port that answers a ping and accepts open and
 * search requests. start binds a ServerSocket, preferring the configured port and otherwise taking
 * any free one. It then runs an accept loop on an IO coroutine scope that launches one child
 * coroutine per connection, and each connection is parsed, answered once and closed. Valid open
 * and search payloads are passed to the constructor callbacks on IO dispatcher threads. stop
 * cancels the coroutines and closes the socket, after which start can bind again.
 */
package com.elvarex.cloudstream3.ui.companion

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.ServerSocket
import java.net.Socket
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TvCompanionServer(
    private val deviceName: String,
    private val preferredPort: Int = TvCompanionProtocol.DEFAULT_PORT,
    private val onOpenRequest: (TvCompanionProtocol.OpenRequest) -> Unit,
    private val onSearchRequest: (TvCompanionProtocol.SearchRequest) -> Unit,
) {
    companion object {
        /**
         * Walks the interfaces that are up and not loopback and returns the first non-loopback
         * IPv4 address in enumeration order. An exception during enumeration, or no match at all,
         * yields null.
         */
        fun getLocalIpv4Address(): String? {
            runCatching {
                val interfaces = NetworkInterface.getNetworkInterfaces() ?: return@runCatching
                for (iface in interfaces) {
                    if (!iface.isUp || iface.isLoopback) continue
                    for (addr in iface.inetAddresses) {
                        if (addr.isLoopbackAddress) continue
                        if (addr is Inet4Address) {
                            val ip = addr.hostAddress
                            if (!ip.isNullOrBlank()) return ip
                        }
                    }
                }
            }
            return null
        }
    }

    /**
     * SupervisorJob keeps one failing client coroutine from cancelling the accept loop or the
     * other clients.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var acceptJob: Job? = null
    @Volatile
    private var serverSocket: ServerSocket? = null
    /**
     * Holds -1 while stopped and is volatile so that client coroutines on other threads see what
     * start and stop write.
     */
    @Volatile
    var boundPort: Int = -1
        private set

    val isRunning: Boolean
        get() = serverSocket.let { it != null && !it.isClosed }

    @Throws(IOException::class)
    fun start(): Int {
        // A repeated start returns the existing port instead of binding a second socket.
        if (isRunning) return boundPort

        // Fall back to any free port when the preferred one cannot be bound
        val newServer = try {
            // reuseAddress is set before bind so that a recently closed port can be bound again
            // after a restart.
            ServerSocket().apply {
                reuseAddress = true
                bind(InetSocketAddress(preferredPort))
            }
        } catch (_: Throwable) {
            // Port 0 lets the OS choose, so if the preferred port is taken, boundPort becomes an
            // ephemeral port, which the ping response reports. If this bind also fails, the
            // IOException propagates to the caller.
            ServerSocket().apply {
                reuseAddress = true
                bind(InetSocketAddress(0))
            }
        }

        serverSocket = newServer
        boundPort = newServer.localPort

        acceptJob = scope.launch {
            // accept blocks and does not react to coroutine cancellation; stop closing the socket
            // makes accept throw, and that ends the loop.
            while (isActive && !newServer.isClosed) {
                val socket = try {
                    newServer.accept()
                } catch (_: Throwable) {
                    break
                }
                // A separate child per connection lets a slow client block only itself while
                // accepting continues.
                launch {
                    handleClient(socket)
                }
            }
        }

        return boundPort
    }

    fun stop() {
        acceptJob?.cancel()
        acceptJob = null
        // Only the scope's jobs are cancelled, so a later start() can serve again.
        scope.coroutineContext.cancelChildren()
        runCatching { serverSocket?.close() }
        serverSocket = null
        boundPort = -1
    }

    private fun handleClient(socket: Socket) {
        // use closes the socket on every path, including the early returns. Because runCatching
        // swallows any failure, such as a read timeout or a callback exception, the client then
        // just sees the connection close with no response.
        socket.use {
            runCatching {
                // A 5000 ms read timeout bounds how long a stalled client can hold its coroutine.
                it.soTimeout = 5000
                val input = BufferedInputStream(it.getInputStream())
                val firstLine = readLine(input) ?: return
                val firstParts = firstLine.split(" ")
                if (firstParts.size < 2) return
                val method = firstParts[0].uppercase(Locale.ROOT)
                // The query string is dropped, so /api/ping?x=1 routes as /api/ping.
                val path = firstParts[1].substringBefore("?")

                // Only Content-Length is used and other headers are skipped; header reading stops
                // at the blank line or at end of stream.
                var contentLength = 0
                while (true) {
                    val line = readLine(input) ?: break
                    if (line.isEmpty()) break
                    val separator = line.indexOf(':')
                    if (separator > 0) {
                        val key = line.substring(0, separator).trim().lowercase(Locale.ROOT)
                        val value = line.substring(separator + 1).trim()
                        if (key == "content-length") {
                            // The value is clamped to 0..65536, so Content-Length: 100000 reads at
                            // most 65536 bytes, and a non-numeric value means no body.
                            contentLength = value.toIntOrNull()?.coerceIn(0, 64 * 1024) ?: 0
                        }
                    }
                }

                val body = if (contentLength > 0) {
                    val bodyBuffer = ByteArray(contentLength)
                    var read = 0
                    while (read < contentLength) {
                        val result = input.read(bodyBuffer, read, contentLength - read)
                        // If the stream ends early, the body holds only the bytes received so far.
                        if (result <= 0) break
                        read += result
                    }
                    String(bodyBuffer, 0, read, StandardCharsets.UTF_8)
                } else {
                    ""
                }

                // Routing matches both method and path, so for example GET /api/open falls through
                // to 404.
                val (status, reason, responseBody) = when {
                    method == "GET" && path == "/api/ping" -> {
                        Triple(
                            200,
                            "OK",
                            TvCompanionProtocol.PingResponse(
                                "ok",
                                deviceName,
                                boundPort
                            ).toJson()
                        )
                    }

                    method == "POST" && path == "/api/open" -> {
                        val payload = TvCompanionProtocol.OpenRequest.fromJson(body)
                        if (payload != null) {
                            // The callback runs synchronously before the 200 is written, so a slow
                            // handler delays the reply.
                            onOpenRequest(payload)
                            Triple(200, "OK", """{"status":"ok"}""")
                        } else {
                            Triple(400, "Bad Request", """{"status":"error","message":"invalid open payload"}""")
                        }
                    }

                    method == "POST" && path == "/api/search" -> {
                        val payload = TvCompanionProtocol.SearchRequest.fromJson(body)
                        if (payload != null) {
                            onSearchRequest(payload)
                            Triple(200, "OK", """{"status":"ok"}""")
                        } else {
                            Triple(400, "Bad Request", """{"status":"error","message":"invalid search payload"}""")
                        }
                    }

                    else -> Triple(404, "Not Found", """{"status":"error","message":"not found"}""")
                }

                // Content-Length must count UTF-8 bytes rather than characters, so it is taken
                // from the encoded body.
                val responseBytes = responseBody.toByteArray(StandardCharsets.UTF_8)
                val headers = buildString {
                    append("HTTP/1.1 ")
                    append(status)
                    append(" ")
                    append(reason)
                    append("\r\n")
                    append("Content-Type: application/json; charset=utf-8\r\n")
                    append("Content-Length: ")
                    append(responseBytes.size)
                    append("\r\n")
                    // Tells the client that the connection closes after this single response.
                    append("Connection: close\r\n")
                    append("\r\n")
                }.toByteArray(StandardCharsets.UTF_8)

                val output = it.getOutputStream()
                output.write(headers)
                output.write(responseBytes)
                output.flush()
            }
        }
    }

    /**
     * Reads bytes up to LF and drops one preceding CR, so "GET / HTTP/1.1\r\n" becomes "GET /
     * HTTP/1.1". A partial line at end of stream is still returned, while end of stream with
     * nothing read gives null.
     */
    private fun readLine(input: BufferedInputStream): String? {
        val out = ByteArrayOutputStream()
        var previous = -1
        while (true) {
            val current = input.read()
            if (current == -1) {
                return if (out.size() == 0) null else out.toString(Charsets.UTF_8.name())
            }
            if (current == '\n'.code) {
                val data = out.toByteArray()
                // Drop the trailing '\r' of a CRLF line ending
                val effectiveSize = if (previous == '\r'.code) {
                    if (data.isEmpty()) data.size else data.size - 1
                } else {
                    data.size
                }
                return String(data, 0, effectiveSize, StandardCharsets.UTF_8)
            }
            out.write(current)
            previous = current
            // A line longer than 8192 bytes returns null, which the caller treats like end of
            // input.
            if (out.size() > 8192) {
                return null
            }
        }
    }
}
