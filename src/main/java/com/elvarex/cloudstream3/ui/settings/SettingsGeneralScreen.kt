/*
 * Renders a design-time preview of the general settings page as a scaffold with a "General" top
 * bar and no body content, using the preview theme.
 */
package com.elvarex.cloudstream3.ui.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.elvarex.cloudstream4.theme.CloudStreamPreviewTheme

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, widthDp = 360, heightDp = 640)
@Composable
private fun SettingGeneralPreview() = CloudStreamPreviewTheme {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "General") }
            )


        }
    ) { insets ->

    }
}
