package com.elvarex.cloudstream3.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.elvarex.cloudstream3.utils.BaseComposeFragment
import com.mihon.presentation.settings.Preference
import com.mihon.presentation.settings.SearchableSettings

/**
 * Fragment host that passes every SearchableSettings member straight to SettingsGeneralScreen.
 */
class SettingsGeneral2 : BaseComposeFragment(), SearchableSettings {

    private val settingsGeneralScreen = SettingsGeneralScreen
    @Composable
    override fun Content() {
        settingsGeneralScreen.Content()
    }

    @Composable
    override fun RowScope.AppBarAction() {
        // Passes this RowScope on as the receiver so the screen's extension runs inside the same
        // app bar row.
        with(settingsGeneralScreen) { this@AppBarAction.AppBarAction() }
    }

    @Composable
    override fun getTitleRes(): String {
        return settingsGeneralScreen.getTitleRes()
    }

    @Composable
    override fun getPreferences(): List<Preference> {
        return settingsGeneralScreen.getPreferences()
    }
}
