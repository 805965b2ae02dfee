/*
 * Starts background work on the IO dispatcher; its errors are logged, not thrown.
 */
package com.elvarex.cloudstream3.utils

import com.elvarex.cloudstream3.mvvm.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object Coroutines {
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun Any.ioSafe(work: suspend CoroutineScope.() -> Unit): Job = ioScope.launch {
        try {
            work()
        } catch (t: Throwable) {
            logError(t)
        }
    }
}
