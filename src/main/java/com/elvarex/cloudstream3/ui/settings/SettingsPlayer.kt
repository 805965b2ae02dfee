/*
 * The Compose host of the player settings screen.
 */
package com.elvarex.cloudstream3.ui.settings

import androidx.compose.runtime.Composable
import com.elvarex.cloudstream3.utils.BaseComposeFragment

class SettingsPlayer : BaseComposeFragment() {
    @Composable
    override fun Content() = SettingsPlayerScreen.Content()
}
