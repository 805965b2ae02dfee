/*
 * Hosts the general settings page as a Compose fragment by forwarding its content, app bar
 * actions, title and preference list to the SettingsGeneralScreen object.
 */
package com.elvarex.cloudstream3.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.elvarex.cloudstream3.utils.BaseComposeFragment
import com.mihon.presentation.settings.Preference
import com.mihon.presentation.settings.SearchableSettings

class SettingsGeneralFragment : BaseComposeFragment(), SearchableSettings {

    @Composable
    override fun Content() {
        SettingsGeneralScreen.Content()
    }

    @Composable
    override fun RowScope.AppBarAction() {
        // The with block makes the screen the receiver, so its RowScope extension runs on this
        // row.
        with(SettingsGeneralScreen) { this@AppBarAction.AppBarAction() }
    }

    @Composable
    override fun getTitleRes(): String {
        return SettingsGeneralScreen.getTitleRes()
    }

    @Composable
    override fun getPreferences(): List<Preference> {
        return SettingsGeneralScreen.getPreferences()
    }
}
