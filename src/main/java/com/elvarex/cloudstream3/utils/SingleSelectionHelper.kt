/*
 * Selection dialogs: showMultiDialog lets the user check any of a list's items and hands the
 * checked indices to callback on OK.
 */
package com.elvarex.cloudstream3.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.elvarex.cloudstream3.R

object SingleSelectionHelper {
    fun Activity.showMultiDialog(
        items: List<String>,
        selectedIndex: List<Int>,
        name: String,
        dismissCallback: () -> Unit,
        callback: (List<Int>) -> Unit,
    ) {
        val checked = BooleanArray(items.size) { it in selectedIndex }
        AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle(name)
            .setMultiChoiceItems(items.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(items.indices.filter { checked[it] }) }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener { dismissCallback() }
            .show()
    }
}
