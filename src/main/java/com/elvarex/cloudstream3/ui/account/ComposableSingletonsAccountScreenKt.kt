/*
 * Holds reusable composable lambdas for the account screen. One renders the same sample state as
 * the standalone preview, several show a single string resource each, two draw nothing, and one
 * draws an edit icon inside an AnimatedVisibility scope. Each is stored as a val, so every caller
 * gets the same lambda instance instead of building a new one.
 */
package com.elvarex.cloudstream3.ui.account

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.utils.DataStoreHelper.Account
import com.elvarex.cloudstream4.state.SearchableData
import com.elvarex.cloudstream4.state.sortByInt
import kotlinx.collections.immutable.toPersistentMap

// Shared composable lambdas used by the account screen.
internal object ComposableSingletonsAccountScreenKt {
    /**
     * This uses the same sample data as Preview but is not wrapped in CloudStreamPreviewTheme, so
     * it takes whatever theme surrounds the call site.
     */
    internal val previewAccountScreen: @Composable () -> Unit = {
        val profile = Account(
            1,
            "Hello world",
            keyIndex = 2,
            pin = "1234"
        )
        val accounts = (0..7).associate { key ->
            key to Account(
                key,
                "hello $key",
                keyIndex = key,
                pin = if (key % 2 == 1) "1234" else null
            )
        }.toPersistentMap()
        val state = AccountState(
            isEditing = false,
            accounts = SearchableData.from(accounts, sortByInt { it.keyIndex }),
            selectedProfile = profile
        )
        AccountScreen.Content(state, onAction = { })
    }

    /**
     * Each text lambda looks up its string through stringResource when it composes, so the text
     * follows the current locale.
     */
    internal val editProfileImageUrlText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(R.string.edit_profile_image_url)
        )
    }

    internal val editProfileImagePickerText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(R.string.edit_profile_image_picker)
        )
    }

    internal val editProfileImageDefaultText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(R.string.edit_profile_image_default)
        )
    }

    /**
     * Draws nothing, for slots that must be given content but should stay empty.
     */
    internal val emptyContent: @Composable () -> Unit = {
    }

    internal val enterPinText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(R.string.enter_pin)
        )
    }

    /**
     * This shows the same enter_pin string as enterPinText, as a separate instance.
     */
    internal val enterPinLabel: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(R.string.enter_pin)
        )
    }

    internal val editProfileImageTitleText: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(R.string.edit_profile_image_title)
        )
    }

    internal val otherEmptyContent: @Composable () -> Unit = {
    }

    /**
     * This shows the same string as editProfileImageTitleText.
     */
    internal val editProfileImageTitleLabel: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            androidx.compose.ui.res.stringResource(R.string.edit_profile_image_title)
        )
    }

    /**
     * The AnimatedVisibilityScope receiver means this can only run as AnimatedVisibility content.
     * The icon has a null content description, so it is treated as decorative. It is 36 dp square
     * and tinted with the theme's onBackground colour.
     */
    internal val editIcon: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.ui.res.painterResource(R.drawable.edit_24px),
            null,
            Modifier.size(36.dp),
            androidx.compose.material3.MaterialTheme.colorScheme.onBackground
        )
    }
}
