/*
 * One plugin entry of a repository's plugin list, as the repository's JSON describes it.
 * status 1 means working; fileHash is the SHA-256 of the plugin file, when the list gives it.
 */
package com.elvarex.cloudstream3.plugins

import org.json.JSONObject

data class SitePlugin(
    val url: String,
    val status: Int,
    val name: String,
    val internalName: String,
    val description: String?,
    val language: String?,
    val tvTypes: List<String>?,
    val fileHash: String?,
) {
    companion object {
        fun fromJson(json: JSONObject) = SitePlugin(
            url = json.getString("url"),
            status = json.optInt("status", 1),
            name = json.getString("name"),
            internalName = json.optString("internalName", json.getString("name")),
            description = json.optString("description").ifEmpty { null },
            language = json.optString("language").ifEmpty { null },
            tvTypes = json.optJSONArray("tvTypes")?.let { types -> List(types.length()) { types.getString(it) } },
            fileHash = json.optString("fileHash").ifEmpty { null },
        )
    }
}
