/*
 * Counts consecutive failures per provider name and, once the limit is reached, takes that
 * provider out of the running app. On removal it records the entry in shared preferences and hides
 * the provider from the home feed. On a background IO scope it then drops the provider's APIs and
 * deletes its plugin file. Failure counts and the set of names removed this session are in-memory
 * state shared by all callers. A success resets the count, and a device that is offline is not
 * penalised. Plugin files that crash while loading are quarantined directly, and
 * clearAutoRemovedProviders undoes the home-feed hiding and resets the session state.
 */
package com.elvarex.cloudstream3.plugins

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

import androidx.preference.PreferenceManager

import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.ui.home.UnifiedHomeAggregator

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ProviderHealthGuard {
    private const val TAG = "ProviderHealthGuard"
    /**
     * A provider is removed on its third counted failure in a row; immediateRemove jumps straight
     * to this value.
     */
    const val MAX_CONSECUTIVE_FAILURES: Int = 3
    private const val PREF_AUTO_REMOVED_PROVIDERS = "tv_rework_auto_removed_providers"

    /**
     * An entry exists only between a provider's first counted failure and the next success,
     * removal or clear.
     */
    private val failureCounts = ConcurrentHashMap<String, AtomicInteger>()
    /**
     * Makes removal happen once per name: only the caller that adds the name first removes it, and
     * later calls return true.
     */
    private val removedInSession: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /**
     * The SupervisorJob keeps one failed cleanup launch from cancelling the others.
     */
    private val cleanupScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun recordSuccess(providerName: String) {
        failureCounts.remove(providerName)
    }

    /**
     * Returns true once the provider has reached the failure limit and is (or already was)
     * removed in this session.
     */
    fun recordFailure(
        context: Context?,
        providerName: String,
        reason: String,
        throwable: Throwable? = null,
        immediateRemove: Boolean = false,
        onlineOverride: Boolean? = null,
        onRemove: ((String) -> Unit)? = null
    ): Boolean {
        // Cancellation is not a provider fault, so it neither counts nor removes.
        if (throwable is java.util.concurrent.CancellationException) return false
        val online = onlineOverride ?: isDeviceOnline(context)
        if (!immediateRemove && !online) {
            Log.d(TAG, "Device offline — skipping failure penalty for '$providerName'")
            return false
        }
        // Example: with two earlier failures, the next one increments the count to 3, which
        // reaches the limit and falls through to removal.
        val count =
            if (immediateRemove) MAX_CONSECUTIVE_FAILURES
            else failureCounts.computeIfAbsent(providerName) { AtomicInteger(0) }.incrementAndGet()
        if (count < MAX_CONSECUTIVE_FAILURES) return false
        if (!removedInSession.add(providerName)) return true

        failureCounts.remove(providerName)
        Log.w(TAG, "Auto-removing unreachable/broken provider '$providerName' (reason: $reason)")
        // A supplied onRemove replaces the default path entirely, so nothing is persisted and the
        // home feed is left unchanged in that case.
        if (onRemove != null) onRemove(providerName) else removeProviderRuntime(context, providerName, reason)
        return true
    }

    fun isDeviceOnline(context: Context?): Boolean {
        // Unknown connectivity (no context, no manager, an exception) counts as online so failures
        // still count, while no active network or no capabilities counts as offline.
        if (context == null) return true
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return true
            val net = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(net) ?: return false
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (_: Throwable) {
            true
        }
    }

    fun quarantineBrokenFile(context: Context?, file: File, internalName: String, error: Throwable) {
        if (error is java.util.concurrent.CancellationException) return
        val reason = "${error.javaClass.simpleName}: ${error.message ?: "load crash"}"
        Log.e(TAG, "Quarantining broken plugin '$internalName' at ${file.absolutePath}: $reason")
        // Marking the name as removed makes later recordFailure calls for it return true without
        // removing it again.
        removedInSession.add(internalName)
        // The entry format "name (reason)" is what clearAutoRemovedProviders parses back by
        // cutting at " (".
        persistRemovedEntry(context, "$internalName ($reason)")
        cleanupScope.launch {
            // Fall back to a plain file delete if the plugin manager fails
            try {
                PluginManager.deletePlugin(file)
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to delete broken plugin file ${file.absolutePath}", e)
                runCatching { file.delete() }
            }
        }
    }

    fun clearSessionState() {
        failureCounts.clear()
        removedInSession.clear()
    }

    internal fun getFailureCount(providerName: String): Int =
        failureCounts[providerName]?.get() ?: 0

    internal fun isRemovedInSession(providerName: String): Boolean = providerName in removedInSession

    private fun removeProviderRuntime(
        context: Context?,
        providerName: String,
        reason: String
    ) {
        persistRemovedEntry(context, "$providerName ($reason)")
        context?.let {
            UnifiedHomeAggregator.setProviderEnabledInHomeFeed(it, providerName, false)
        }

        cleanupScope.launch {
            try {
                var srcPlugin: String? = null
                // Under the list's lock, every API with this name loses its plugin mapping, and
                // the first non-blank sourcePlugin found is kept as the file to delete.
                APIHolder.allProviders.withLock {
                    APIHolder.allProviders.filter { it.name == providerName }.forEach { api ->
                        if (srcPlugin.isNullOrBlank()) srcPlugin = api.sourcePlugin
                        APIHolder.removePluginMapping(api)
                    }
                    APIHolder.allProviders.removeAll { it.name == providerName }
                }

                APIHolder.initAll()

                if (!srcPlugin.isNullOrBlank()) {
                    // sourcePlugin is used as a file path, and the file is deleted only if it
                    // still exists.
                    val file = File(srcPlugin!!)
                    if (file.exists()) {
                        PluginManager.deletePlugin(file)
                    }
                }
            } catch (t: Throwable) {
                Log.e(TAG, "Error while auto-removing provider '$providerName'", t)
            }
        }
    }

    // Synchronized, so two providers removed at once on different threads both keep their entry.
    @Synchronized
    private fun persistRemovedEntry(context: Context?, entry: String) {
        try {
            if (context == null) return
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // The set is copied before adding, because the set returned by SharedPreferences must
            // not be modified in place.
            val set = prefs.getStringSet(PREF_AUTO_REMOVED_PROVIDERS, mutableSetOf())?.toMutableSet()
                ?: mutableSetOf()
            set.add(entry)
            prefs.edit().putStringSet(PREF_AUTO_REMOVED_PROVIDERS, set).apply()
        } catch (_: Throwable) {
        }
    }

    fun getAutoRemovedProviders(context: Context): Set<String> =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getStringSet(PREF_AUTO_REMOVED_PROVIDERS, emptySet()) ?: emptySet()

    fun clearAutoRemovedProviders(context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val entries = prefs.getStringSet(PREF_AUTO_REMOVED_PROVIDERS, emptySet()) ?: emptySet()
        entries.forEach { entry ->
            val name = entry.substringBefore(" (").trim()
            if (name.isNotEmpty()) {
                UnifiedHomeAggregator.setProviderEnabledInHomeFeed(context, name, true)
            }
        }
        prefs.edit().remove(PREF_AUTO_REMOVED_PROVIDERS).apply()
        // Also resets in-memory counts so that restored providers start from zero.
        clearSessionState()
    }
}
