/*
 * Defines the JSON messages exchanged between companion and TV host: each type writes itself with
 * toJson and is read back by its companion fromJson. Parsing returns null instead of throwing when
 * the text is not JSON or a required field is missing, so callers treat null as a rejected
 * message. DiscoveredTv holds a found host and port.
 */
package com.elvarex.cloudstream3.ui.companion

import org.json.JSONObject

/**
 * Lightweight LAN protocol between mobile companion and Android TV host.
 */
object TvCompanionProtocol {
    /**
     * Written in DNS-SD service type form, with underscore labels for the service name and the
     * transport.
     */
    const val SERVICE_TYPE = "_cloudstreamtv._tcp."
    const val DEFAULT_PORT = 47219

    data class DiscoveredTv(
        val name: String,
        val host: String,
        val port: Int
    ) {
        /**
         * Joins host and port, so host "tv" with port 47219 gives "tv:47219".
         */
        val addressLabel: String
            get() = "$host:$port"
    }

    data class SearchRequest(
        val query: String
    ) {
        fun toJson(): String {
            val payload = JSONObject()
            payload.put("query", query)
            return payload.toString()
        }

        companion object {
            fun fromJson(raw: String): SearchRequest? {
                return runCatching {
                    val payload = JSONObject(raw)
                    val query = payload.optString("query", "").trim()
                    // The query is trimmed first, so "  cats " becomes "cats", and a blank or
                    // absent query yields null; malformed JSON is also caught by runCatching and
                    // yields null.
                    if (query.isEmpty()) null else SearchRequest(query)
                }.getOrNull()
            }
        }
    }

    data class OpenRequest(
        val url: String,
        val apiName: String,
        val name: String,
        val autoPlay: Boolean = false
    ) {
        fun toJson(): String {
            val payload = JSONObject()
            payload.put("url", url)
            payload.put("apiName", apiName)
            payload.put("name", name)
            payload.put("autoPlay", autoPlay)
            return payload.toString()
        }

        companion object {
            fun fromJson(raw: String): OpenRequest? {
                return runCatching {
                    val payload = JSONObject(raw)
                    val url = payload.optString("url", "").trim()
                    // Only url is required; a missing apiName or name becomes an empty string and
                    // a missing autoPlay becomes false.
                    if (url.isEmpty()) {
                        null
                    } else {
                        OpenRequest(
                            url = url,
                            apiName = payload.optString("apiName", ""),
                            name = payload.optString("name", ""),
                            autoPlay = payload.optBoolean("autoPlay", false),
                        )
                    }
                }.getOrNull()
            }
        }
    }

    data class PingResponse(
        val status: String,
        val deviceName: String,
        val port: Int
    ) {
        fun toJson(): String {
            val payload = JSONObject()
            payload.put("status", status)
            payload.put("deviceName", deviceName)
            payload.put("port", port)
            return payload.toString()
        }

        companion object {
            fun fromJson(raw: String): PingResponse? {
                return runCatching {
                    val payload = JSONObject(raw)
                    val status = payload.optString("status", "")
                    // Only a status of exactly "ok" is accepted, otherwise the whole reply is
                    // rejected; a missing deviceName or port falls back to the defaults below.
                    if (status != "ok") {
                        null
                    } else {
                        PingResponse(
                            status = status,
                            deviceName = payload.optString("deviceName", "CloudStream+ TV"),
                            port = payload.optInt("port", DEFAULT_PORT),
                        )
                    }
                }.getOrNull()
            }
        }
    }
}
