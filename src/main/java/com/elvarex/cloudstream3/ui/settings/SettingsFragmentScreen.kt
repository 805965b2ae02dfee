/*
 * Shows a design-time preview of the settings screen: a scaffold with a "Settings" top bar and an
 * empty lazy list that fills the content area, wrapped in the preview theme. The object holds a
 * helper of the settings screens.
 */
package com.elvarex.cloudstream3.ui.settings

import android.content.ActivityNotFoundException
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.elvarex.cloudstream3.CommonActivity
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream4.theme.CloudStreamPreviewTheme

object SettingsFragmentScreen {
    /** Launches the picker; a device with no app for it gets a message instead of a crash. */
    fun <I> ActivityResultLauncher<I>.launchSafe(input: I) {
        try {
            launch(input)
        } catch (e: ActivityNotFoundException) {
            CommonActivity.showToast(R.string.no_app_for_action)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, widthDp = 360, heightDp = 640)
@Composable
fun Preview() = CloudStreamPreviewTheme {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = "Settings")
                          }
            )
        }
    ) { insets ->
        val listModifier = remember {
            // Remembered so the same modifier instance is reused across recompositions instead of
            // being rebuilt each time.
            Modifier.fillMaxSize()
        }
        // No items are emitted, so the list renders blank below the app bar.
        LazyColumn(modifier = listModifier) {
        }
    }
}
