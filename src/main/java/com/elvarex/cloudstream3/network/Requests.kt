/*
 * The app's HTTP clients. app checks certificates, insecureApp does not; initClient builds a
 * client from the settings: the DNS choice (system or DNS over HTTPS) and the host map, which points named hosts at other
 * base URLs (the stand-in servers of a test run). With no host map, URLs go out unchanged.
 */
package com.elvarex.cloudstream3.network

import android.content.Context
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.R
import java.io.IOException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.dnsoverhttps.DnsOverHttps

class Requests {
    var baseClient: OkHttpClient = OkHttpClient()

    /** Fetches [url] and returns its body; a reply other than 2xx throws. */
    suspend fun get(url: String): ByteArray = withContext(Dispatchers.IO) {
        baseClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            response.body!!.bytes()
        }
    }

    suspend fun getText(url: String): String = get(url).toString(Charsets.UTF_8)
}

/**
 * Parses the host map setting, "host=baseUrl" entries separated by commas, for example
 * "api.themoviedb.org=http://127.0.0.1:8080/tmdb".
 */
fun parseHostMap(setting: String?): Map<String, String> =
    setting.orEmpty().split(',').mapNotNull { entry ->
        val host = entry.substringBefore('=', "").trim()
        val base = entry.substringAfter('=', "").trim().trimEnd('/')
        if (host.isEmpty() || base.isEmpty()) null else host to base
    }.toMap()

/** Rewrites [url] onto its host's base URL from [hostMap], keeping path and query. */
fun mapUrl(url: String, hostMap: Map<String, String>): String {
    val parsed = url.toHttpUrl()
    val base = hostMap[parsed.host] ?: return url
    return base + parsed.encodedPath + (parsed.encodedQuery?.let { "?$it" } ?: "")
}

/** The DNS of the dns setting: 0 the system's, 1 Google's and 2 Cloudflare's over HTTPS. */
private fun dnsOf(choice: Int): Dns {
    val (url, hosts) = when (choice) {
        1 -> "https://dns.google/dns-query" to listOf("8.8.8.8", "8.8.4.4")
        2 -> "https://cloudflare-dns.com/dns-query" to listOf("1.1.1.1", "1.0.0.1")
        else -> return Dns.SYSTEM
    }
    return DnsOverHttps.Builder().client(OkHttpClient()).url(url.toHttpUrl())
        .bootstrapDnsHosts(hosts.map { InetAddress.getByName(it) }).build()
}

fun initClient(requests: Requests, context: Context, insecure: Boolean): OkHttpClient {
    val settings = PreferenceManager.getDefaultSharedPreferences(context)
    val hostMap = parseHostMap(settings.getString(context.getString(R.string.host_map_key), null))
    val builder = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .dns(dnsOf(settings.getInt(context.getString(R.string.dns_key), 0)))
    if (hostMap.isNotEmpty()) {
        builder.addInterceptor(Interceptor { chain ->
            val request = chain.request()
            val mapped = mapUrl(request.url.toString(), hostMap)
            chain.proceed(if (mapped == request.url.toString()) request else request.newBuilder().url(mapped).build())
        })
    }
    if (insecure) {
        val trustAll = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), SecureRandom()) }
        builder.sslSocketFactory(ssl.socketFactory, trustAll).hostnameVerifier { _, _ -> true }
    }
    return builder.build().also { requests.baseClient = it }
}
