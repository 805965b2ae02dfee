/*
 * The order in which the player tries link sources: the providers in use, ordered by the user
 * (choosing one moves it to the top) and stored in the default shared preferences.
 */
package com.elvarex.cloudstream3.ui.settings

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.CommonActivity
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.ui.home.UnifiedTmdbCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val SOURCE_PRIORITY_KEY = "source_priority_key"

/** The providers in use, those the user ordered first. */
fun sourcePriority(context: Context): List<String> {
    val stored = PreferenceManager.getDefaultSharedPreferences(context).getString(SOURCE_PRIORITY_KEY, "")!!.split(',').filter { it.isNotEmpty() }
    val names = APIHolder.apis.withLock { APIHolder.apis.map { it.name } } - UnifiedTmdbCatalog.name
    return stored.filter { it in names } + names.filter { it !in stored }
}

suspend fun sourcePriorityAction() = withContext(Dispatchers.Main) {
    val activity = CommonActivity.activity ?: return@withContext
    fun show() {
        val order = sourcePriority(activity)
        AlertDialog.Builder(activity, R.style.AlertDialogCustom)
            .setTitle(R.string.source_priority)
            .setItems(order.toTypedArray()) { _, which ->
                val moved = listOf(order[which]) + order.filterIndexed { i, _ -> i != which }
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(SOURCE_PRIORITY_KEY, moved.joinToString(",")).apply()
                show()
            }
            .setPositiveButton(R.string.done, null)
            .show()
    }
    show()
}
