/*
 * Installs a fixed set of extension repositories and a filtered subset of their plugins, retrying
 * each repository on later launches until it has yielded at least one install. bootstrapIfNeeded
 * drives the flow: for every repository not yet flagged in default shared preferences, it
 * registers the repository and fetches its plugin list. It then narrows that list with
 * filterPluginsForRepo and matchesAllowedLanguages, and downloads what remains in parallel under a
 * semaphore and per-call timeouts. The per-repository booleans are the shared state: the run sets
 * them, isBootstrapped reads them and resetBootstrapFlag clears them. An atomic flag stops two
 * runs from overlapping.
 */
package com.elvarex.cloudstream3.plugins

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.preference.PreferenceManager

import com.elvarex.cloudstream3.CommonActivity
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.ui.settings.extensions.RepositoryData

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * First-run bootstrapper.
 *
 * Pre-installs a curated list of default extension repositories. Each repo
 * is added through the repository manager, its plugin list is fetched and
 * filtered (status, language, plugin name, torrent opt-in) and the remaining
 * plugins are downloaded.
 *
 * A per-repo flag is stored once a repo had at least one plugin installed;
 * repos that are not yet flagged are retried on the next run.
 */
object DefaultRepoBootstrapper {

    private const val TAG = "DefaultRepoBootstrapper"
    /**
     * Written true only when every per-repo flag is true after a run, and cleared together with
     * them by resetBootstrapFlag.
     */
    private const val PREF_BOOTSTRAPPED_V1 = "tv_rework_default_repos_bootstrapped_v1"
    // Per-repo flag: set to true once at least one of a repo's plugins has been
    // installed, so later runs skip that repo.
    private const val PREF_REPO_DONE_PREFIX = "tv_rework_default_repo_done_"

    // Upper bound on concurrent plugin downloads during bootstrap.
    private const val MAX_CONCURRENT_DOWNLOADS = 4

    // Timeout for fetching a repo's plugin list and for each single plugin download.
    private const val PLUGIN_DOWNLOAD_TIMEOUT_MS = 15_000L

    /**
     * Reentrancy guard: prevents two bootstrap runs from executing concurrently.
     */
    private val isRunning = AtomicBoolean(false)

    /**
     * name is also the suffix of the done-flag key, so it must be unique within DEFAULT_REPOS and
     * stay stable; url is both the repository address and the repository argument passed to each
     * plugin download.
     */
    data class DefaultRepoSpec(
        val name: String,
        val url: String,
        /**
         * If non-null, only plugins with one of these languages (case-insensitive)
         * are installed (e.g. {"en"} includes both "en" and "eng").
         * Null means all languages pass.
         */
        val allowedLanguages: Set<String>?,
        /**
         * If non-null, only plugins whose name (or internalName) is in this set
         * are installed. Applies in addition to allowedLanguages.
         * Use this to pick specific plugins from a single multi-provider repo.
         */
        val allowedPluginNames: Set<String>? = null
    )

    /**
     * Curated list of default repositories.
     */
    val DEFAULT_REPOS: List<DefaultRepoSpec> = listOf(
        DefaultRepoSpec(
            name = "GermanProviders",
            url = "https://providers-de.example/repo.json",
            allowedLanguages = null
        ),
        DefaultRepoSpec(
            name = "EnglishProviders",
            url = "https://providers-en.example/repo.json",
            allowedLanguages = setOf("en")
        ),
        DefaultRepoSpec(
            name = "GermanAnime",
            url = "https://providers-multi.example/repo.json",
            allowedLanguages = null,
            // Only these providers are taken from this multi-provider repo.
            allowedPluginNames = setOf(
                "Aniworld",
                "AnimeCloud"
            )
        )
    )

    /**
     * Returns true if [pluginLanguage] matches any of the allowed languages.
     * Handles case-insensitive matching and treats subordinate codes
     * ("en", "en-US", "en_GB") as matching parent ("en").
     */
    fun matchesAllowedLanguages(allowedLanguages: Set<String>?, pluginLanguage: String?): Boolean {
        // A null set turns the filter off, so even a plugin without a language passes; an empty
        // set instead makes any() false and rejects every plugin.
        if (allowedLanguages == null) return true
        // Once a filter is set, a missing language is rejected. Only the plugin value is trimmed;
        // allowed entries are only lowercased, so an entry with surrounding spaces never matches.
        val lang = pluginLanguage?.trim()?.lowercase() ?: return false
        return allowedLanguages.any { allowed ->
            val a = allowed.lowercase()
            // The prefix checks include the separator. With allowed "en", the value " EN-us "
            // becomes "en-us" and matches, while "english" does not. Separators are not
            // normalised, so allowed "pt-BR" does not match "pt_br".
            lang == a ||
                lang.startsWith("$a-") ||
                lang.startsWith("${a}_") ||
                // "eng" legacy three-letter code maps to "en"
                (a == "en" && lang == "eng")
        }
    }

    /**
     * Filters a repo's plugins down to the set the bootstrapper should install.
     *
     * Selection criteria (all must be satisfied):
     *  1. Status == 1
     *  2. Language matches [spec.allowedLanguages] (if set)
     *  3. Plugin name matches [spec.allowedPluginNames] (if set)
     *  4. Not a torrent plugin, unless [allowTorrents] is true
     */
    fun filterPluginsForRepo(
        spec: DefaultRepoSpec,
        plugins: List<SitePlugin>,
        allowTorrents: Boolean = false
    ): List<SitePlugin> = plugins.filter { plugin ->
        val isWorking = plugin.status == 1
        val languageMatches = matchesAllowedLanguages(spec.allowedLanguages, plugin.language)
        // Compared case-insensitively against both internalName and display name, so "aniworld"
        // selects a plugin whose internalName is "Aniworld".
        val nameMatches = spec.allowedPluginNames == null ||
            spec.allowedPluginNames.any { allowed ->
                allowed.equals(plugin.internalName, ignoreCase = true) ||
                    allowed.equals(plugin.name, ignoreCase = true)
            }
        // Torrent providers are only installed when explicitly allowed.
        val torrentAllowed = allowTorrents || !TorrentProviderGuard.isTorrentPlugin(plugin)
        // The kept plugins stay in the incoming order, which is the order their download jobs are
        // launched.
        isWorking && languageMatches && nameMatches && torrentAllowed
    }

    /**
     * Because the key comes from spec.name, renaming a spec makes it look unfinished and
     * reinstalls it, and two specs with the same name would share one flag.
     */
    private fun repoPrefKey(spec: DefaultRepoSpec): String = "$PREF_REPO_DONE_PREFIX${spec.name}"

    /** True only when every default repo has been successfully bootstrapped. */
    fun isBootstrapped(context: Context): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // all() on an empty DEFAULT_REPOS is true, so with no default repos the bootstrap always
        // counts as done.
        return DEFAULT_REPOS.all { prefs.getBoolean(repoPrefKey(it), false) }
    }

    /**
     * Clears the overall and per-repo bootstrap flags so the next
     * [bootstrapIfNeeded] call re-runs the full install pass.
     */
    fun resetBootstrapFlag(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            // apply() updates the in-memory preferences at once and writes to disk later, so an
            // immediate isBootstrapped call already sees false.
            putBoolean(PREF_BOOTSTRAPPED_V1, false)
            DEFAULT_REPOS.forEach { putBoolean(repoPrefKey(it), false) }
            apply()
        }
    }

    /**
     * Idempotent bootstrap. If any default repo is still flagged as not-done,
     * its plugins are downloaded (with concurrency + timeout guards); the
     * shared overall flag is only flipped once every repo is marked done.
     *
     * Pass [force] = true to re-run the full install pass regardless of stored flags.
     *
     * Concurrency-safe: a second concurrent call returns immediately.
     */
    suspend fun bootstrapIfNeeded(activity: Activity, force: Boolean = false): Unit = coroutineScope {
        val appContext = activity.applicationContext
        // Checked before the guard, so a finished bootstrap returns without touching isRunning.
        // force skips this check and the per-repo skip below, but clears no stored flag; a repo
        // flagged earlier stays flagged even if the forced pass installs nothing for it.
        if (!force && isBootstrapped(appContext)) return@coroutineScope

        // Prevent two concurrent runs.
        if (!isRunning.compareAndSet(false, true)) return@coroutineScope

        // Weak reference so the bootstrap does not keep the Activity alive.
        val weakActivity = WeakReference(activity)

        // The finally releases the guard on every exit, including exceptions and cancellation of
        // the caller, so a later call can start again.
        try {
            Log.i(TAG, "Starting first-run pre-installation of default repositories...")
            CommonActivity.showToast("Installing default German & English providers…", Toast.LENGTH_SHORT)

            val prefs = PreferenceManager.getDefaultSharedPreferences(appContext)
            // Limits concurrent plugin downloads across all repos of this run.
            val downloadPermit = Semaphore(MAX_CONCURRENT_DOWNLOADS)
            // Counts successes of this call only, across all repos.
            var totalInstalled = 0

            // Repos run one after another: awaitAll finishes one repo's downloads before the next
            // starts, so the shared semaphore in practice caps parallelism at four within a single
            // repo.
            for (spec in DEFAULT_REPOS) {
                if (!force && prefs.getBoolean(repoPrefKey(spec), false)) {
                    // Already done in a prior run.
                    continue
                }

                try {
                    // Register the repo with the repository manager.
                    val repo = RepositoryData(
                        iconUrl = null,
                        name = spec.name,
                        url = spec.url
                    )
                    RepositoryManager.addRepository(repo)

                    // Fetching the list uses the same 15-second limit. A timeout and a null list
                    // both become an empty list, which installs nothing, leaves the repo unflagged
                    // and so retries it next launch.
                    val plugins = withTimeoutOrNull(PLUGIN_DOWNLOAD_TIMEOUT_MS) {
                        RepositoryManager.getRepoPlugins(repo)?.map { it.plugin }
                    } ?: emptyList()

                    // The torrent setting is read anew for each repo, so a change during the run
                    // affects the repos that follow.
                    val installPlugins = filterPluginsForRepo(
                        spec, plugins,
                        allowTorrents = TorrentProviderGuard.isTorrentEnabled(appContext)
                    )

                    Log.i(TAG, "Repo '${spec.name}': installing ${installPlugins.size}/${plugins.size} plugins")

                    // Concurrent download: each plugin gets its own async block so a
                    // single unreachable plugin URL cannot block the rest.
                    val results = installPlugins.map { plugin ->
                        async {
                            // The permit is taken before the timeout starts, so a plugin queued
                            // behind others does not spend its 15 seconds waiting; with ten
                            // plugins, six wait while four download.
                            downloadPermit.withPermit {
                                // The Activity is checked for each download. Once it has been
                                // collected, is finishing or is destroyed, the remaining plugins
                                // return false without downloading, which can leave the repo
                                // unflagged.
                                val liveActivity = weakActivity.get()
                                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                                    ?: return@withPermit false
                                // When time runs out, withTimeoutOrNull yields null, which becomes
                                // false below; a slow download counts as not installed and
                                // releases its permit.
                                withTimeoutOrNull(PLUGIN_DOWNLOAD_TIMEOUT_MS) {
                                    try {
                                        PluginManager.downloadPlugin(
                                            liveActivity,
                                            plugin.url,
                                            plugin.fileHash,
                                            plugin.internalName,
                                            spec.url,
                                            true
                                        )
                                    } catch (throwable: Throwable) {
                                        // A single broken plugin must not abort the
                                        // bootstrap; log and continue with the rest.
                                        Log.w(TAG, "Skipping unreachable/broken plugin ${plugin.name}: ${throwable.message}")
                                        false
                                    }
                                } ?: false  // null means the timeout fired
                            }
                        }
                    }.awaitAll()

                    // Each true result is one installed plugin; failures, skips and timeouts are
                    // all false.
                    val repoInstalled = results.count { it }
                    totalInstalled += repoInstalled

                    // Mark this repo done once at least one of its plugins was installed.
                    if (repoInstalled > 0) {
                        // One success is enough: if one of five plugins installs, the repo is
                        // flagged and the other four are not retried later. Writing the flag right
                        // after each repo keeps that progress if the loop is interrupted
                        // afterwards.
                        prefs.edit().putBoolean(repoPrefKey(spec), true).apply()
                    }
                } catch (throwable: Throwable) {
                    // Per-repo try/catch so a failure on one repo does not abort
                    // the rest of the bootstrap loop; a cancelled caller ends the run.
                    if (throwable is CancellationException) throw throwable
                    Log.e(TAG, "Failed to bootstrap repo '${spec.name}'", throwable)
                }
            }

            // Only mark the global flag if every default repo is now marked done.
            // Repos still flagged not-done are retried on the next run.
            val allReposDone = DEFAULT_REPOS.all { prefs.getBoolean(repoPrefKey(it), false) }
            // This is the only place the overall flag becomes true.
            if (allReposDone) {
                prefs.edit().putBoolean(PREF_BOOTSTRAPPED_V1, true).apply()
            }

            // Because the count covers only this call, a retry run that installs anything triggers
            // the reload again.
            if (totalInstalled > 0) {
                Log.i(TAG, "Successfully pre-installed $totalInstalled plugins (allReposDone=$allReposDone).")
                CommonActivity.showToast("Installed $totalInstalled providers", Toast.LENGTH_SHORT)
                // Tell the app to reload plugins so the UI picks them up.
                MainActivity.afterPluginsLoadedEvent.invoke(true)
                // Raised after the plugins-loaded event, so the home screen reloads once the new
                // plugins are announced.
                MainActivity.reloadHomeEvent.invoke(true)
            } else {
                // The run ends without throwing; unflagged repos keep isBootstrapped false, so the
                // next call repeats only those repos.
                Log.w(TAG, "No plugins installed (device may be offline); will retry next launch.")
            }
        } finally {
            isRunning.set(false)
        }
    }
}
