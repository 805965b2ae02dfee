/*
 * Renders a design-time preview of the account screen. Eight sample accounts with keys 0 to 7, and
 * a PIN on the odd keys, are sorted by keyIndex into searchable data. They are shown with a
 * separately built selected profile, in the non-editing state, and every action is ignored.
 */
package com.elvarex.cloudstream3.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.elvarex.cloudstream3.utils.DataStoreHelper.Account
import com.elvarex.cloudstream4.state.SearchableData
import com.elvarex.cloudstream4.state.sortByInt
import com.elvarex.cloudstream4.theme.CloudStreamPreviewTheme
import kotlinx.collections.immutable.toPersistentMap

@Preview
@Composable
fun Preview() {
    CloudStreamPreviewTheme {
        // Keys 1, 3, 5 and 7 get the PIN "1234", so four samples carry a PIN and four have null.
        val accounts = (0..7).associate { key ->
            key to Account(
                key,
                "hello $key",
                keyIndex = key,
                pin = if (key % 2 == 1) "1234" else null
            )
        }.toPersistentMap()
        val profile = Account(
            1,
            "Hello world",
            keyIndex = 2,
            pin = "1234"
        )
        val state = AccountState(
            isEditing = false,
            accounts = SearchableData.from(accounts, sortByInt { it.keyIndex }),
            selectedProfile = profile,
        )
        AccountScreen.Content(state, onAction = { })
    }
}
