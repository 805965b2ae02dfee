/*
 * The app's providers: every registered one (allProviders) and those in use (apis), which
 * initAll rebuilds from allProviders through the torrent guard. Both lists are read and changed
 * under their own lock.
 */
package com.elvarex.cloudstream3

import com.elvarex.cloudstream3.plugins.TorrentProviderGuard
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class LockedList<T> : ArrayList<T>() {
    val lock = ReentrantLock()

    inline fun <R> withLock(block: () -> R): R = lock.withLock(block)
}

object APIHolder {
    val allProviders = LockedList<MainAPI>()
    val apis = LockedList<MainAPI>()

    fun initAll() {
        val allowed = allProviders.withLock {
            allProviders.filter { TorrentProviderGuard.isApiAllowed(CloudStreamApp.context, it) }
        }
        apis.withLock {
            apis.clear()
            apis.addAll(allowed)
        }
    }

    /** Forgets which plugin registered [api], so unloading that plugin no longer touches it. */
    fun removePluginMapping(api: MainAPI) {
        api.sourcePlugin = null
    }
}
