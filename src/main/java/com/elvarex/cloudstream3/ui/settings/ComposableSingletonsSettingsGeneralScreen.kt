/*
 * Holds one reusable composable lambda that renders SettingsGeneralScreen.Content.
 */
package com.elvarex.cloudstream3.ui.settings

import androidx.compose.runtime.Composable

internal val settingsGeneralScreenContent: @Composable () -> Unit = @Composable {
    SettingsGeneralScreen.Content()
}
