/*
 * Keeps the added extension repositories (stored in the default shared preferences as JSON) and
 * reads a repository's plugins: its repo.json names plugin lists, each a JSON array of plugins.
 */
package com.elvarex.cloudstream3.plugins

import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.CloudStreamApp
import com.elvarex.cloudstream3.app
import com.elvarex.cloudstream3.ui.settings.extensions.RepositoryData
import java.net.URI
import org.json.JSONArray
import org.json.JSONObject

/** A plugin as listed by the repository at [repositoryUrl]. */
data class RepoPlugin(val repositoryUrl: String, val plugin: SitePlugin)

object RepositoryManager {
    private const val PREF_REPOSITORIES = "repositories"

    fun getRepositories(): List<RepositoryData> {
        val context = CloudStreamApp.context ?: return emptyList()
        val stored = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_REPOSITORIES, null)
            ?: return emptyList()
        val array = JSONArray(stored)
        return List(array.length()) { i ->
            array.getJSONObject(i).let { RepositoryData(it.optString("iconUrl").ifEmpty { null }, it.getString("name"), it.getString("url")) }
        }
    }

    /** Stores [repository]; one already stored under the same url is replaced. */
    fun addRepository(repository: RepositoryData) {
        val context = CloudStreamApp.context ?: return
        val repositories = getRepositories().filter { it.url != repository.url } + repository
        val array = JSONArray()
        repositories.forEach {
            array.put(JSONObject().put("iconUrl", it.iconUrl ?: "").put("name", it.name).put("url", it.url))
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_REPOSITORIES, array.toString()).apply()
    }

    /** Fetches the repository and every plugin list it names; null when the repository can't be read. */
    suspend fun getRepoPlugins(repository: RepositoryData): List<RepoPlugin>? {
        val repo = runCatching { JSONObject(app.getText(repository.url)) }.getOrNull() ?: return null
        val lists = repo.optJSONArray("pluginLists") ?: return emptyList()
        return List(lists.length()) { lists.getString(it) }.flatMap { listUrl ->
            val plugins = JSONArray(app.getText(URI(repository.url).resolve(listUrl).toString()))
            List(plugins.length()) { RepoPlugin(repository.url, SitePlugin.fromJson(plugins.getJSONObject(it))) }
        }
    }
}
