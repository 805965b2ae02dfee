/*
 * The outcome of a call that may fail, and the app's error log.
 */
package com.elvarex.cloudstream3.mvvm

import android.util.Log

sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()
    data class Failure(val throwable: Throwable) : Resource<Nothing>()
}

fun logError(throwable: Throwable) {
    Log.e("Error", Log.getStackTraceString(throwable))
}
