/*
 * A dialog that asks the user to confirm an action: title, text and icon with a confirm and a
 * cancel button.
 */
package com.elvarex.cloudstream4.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun ActionDialog(
    title: String,
    text: String,
    icon: Painter,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) = AlertDialog(
    onDismissRequest = onCancel,
    icon = { Icon(painter = icon, contentDescription = null) },
    title = { Text(title) },
    text = { Text(text) },
    confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
    dismissButton = { TextButton(onClick = onCancel) { Text(dismissText) } },
)
