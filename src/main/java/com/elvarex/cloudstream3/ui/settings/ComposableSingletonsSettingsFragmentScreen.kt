/*
 * Keeps composable lambdas for the settings screen as top-level values, each created once and
 * reused: a search hint text, three icons loaded from drawables, and a wrapper that renders
 * SettingsFragmentScreen.Content.
 */
package com.elvarex.cloudstream3.ui.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.elvarex.cloudstream3.R

internal val searchHintText: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.search_hint))
}

internal val backArrowIcon: @Composable () -> Unit = @Composable {
    // A null content description marks the icon as decorative, so accessibility services skip it.
    Icon(painter = painterResource(id = R.drawable.keyboard_arrow_left_24px), contentDescription = null)
}

internal val searchIcon: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(id = R.drawable.search_icon), contentDescription = null)
}

internal val closeIcon: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(id = R.drawable.close_24px), contentDescription = null)
}

internal val settingsFragmentScreenContent: @Composable () -> Unit = @Composable {
    SettingsFragmentScreen.Content()
}
