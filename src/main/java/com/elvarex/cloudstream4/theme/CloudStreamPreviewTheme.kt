/*
 * The app's dark Material theme for Compose content and its previews.
 */
package com.elvarex.cloudstream4.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

@Composable
fun CloudStreamPreviewTheme(content: @Composable () -> Unit) = MaterialTheme(colorScheme = darkColorScheme(), content = content)
