/*
 * A settings screen: its title and preferences. Content() shows a title bar with the screen's
 * app-bar actions over the list of preferences, every item working: a switch stores its value, a
 * list item opens a dialog of its entries, a multi-select item a dialog of checkboxes, a slider
 * stores its position, a text item runs its click.
 */
package com.mihon.presentation.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/**
 * Implementers provide a title and a preference list; Content draws them, so a screen needs no
 * drawing code of its own.
 */
interface SearchableSettings {
    @Composable
    fun getTitleRes(): String

    @Composable
    fun getPreferences(): List<Preference>

    /**
     * Empty by default; a screen overrides it to put actions at the end of its title row.
     */
    @Composable
    fun RowScope.AppBarAction() {
    }

    @Composable
    fun Content() {
        // Called on every recomposition of Content, so an implementation can build the list from
        // current state.
        val preferences = getPreferences()
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(getTitleRes(), style = MaterialTheme.typography.headlineSmall, modifier = Modifier.weight(1f))
                AppBarAction()
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // A visible group adds a header item and then one lazy item per child, each child
                // getting the group's enabled flag; a hidden group adds nothing, its children
                // included.
                preferences.forEach { preference ->
                    when (preference) {
                        is Preference.PreferenceGroup -> if (preference.visible) {
                            item {
                                Text(preference.title, color = MaterialTheme.colorScheme.primary,
                                    style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp))
                            }
                            preference.preferences.forEach { item { PreferenceRow(it, preference.enabled) } }
                        }
                        is Preference.PreferenceItem -> item { PreferenceRow(preference, true) }
                    }
                }
            }
        }
    }
}

@Composable
private fun PreferenceRow(item: Preference.PreferenceItem, groupEnabled: Boolean) {
    // A row works only when both its group and the item itself are enabled.
    val enabled = groupEnabled && item.enabled
    // Whether this row's dialog is open; the list and multi-select branches compose their dialog
    // while it is true and reset it on close.
    var dialog by remember { mutableStateOf(false) }
    // Declared without a value; each branch of the exhaustive when below assigns summary and
    // onClick exactly once.
    val summary: String?
    val onClick: (() -> Unit)?
    var trailing: @Composable (() -> Unit)? = null
    var below: @Composable (() -> Unit)? = null
    when (item) {
        is Preference.PreferenceItem.SwitchPreference -> {
            // Collected as state so the switch follows changes made anywhere else to the same
            // Pref.
            val checked by item.pref.collectAsState()
            summary = item.summary
            onClick = { item.pref.set(!checked) }
            // With onCheckedChange null the switch takes no taps itself; the row's click toggles
            // it, so both ways go through one handler.
            trailing = { Switch(checked = checked, onCheckedChange = null, enabled = enabled) }
        }
        is Preference.PreferenceItem.ListPreference<*> -> {
            // Reads the stored value to pick the entry label; see listSummary.
            summary = listSummary(item)
            onClick = { dialog = true }
            if (dialog) ListDialog(item) { dialog = false }
        }
        is Preference.PreferenceItem.MultiSelectListPreference<*> -> {
            summary = item.summary
            onClick = { dialog = true }
            if (dialog) MultiSelectDialog(item) { dialog = false }
        }
        is Preference.PreferenceItem.SliderPreference -> {
            // Collected so the slider and the number beside it move with the stored value.
            val value by item.pref.collectAsState()
            summary = item.summary
            onClick = null
            trailing = { Text(value.toString()) }
            // steps counts the stops between the ends: a range of 1..10 gives 10 - 1 - 1 = 8, so
            // 10 positions; every drag movement stores a new value.
            below = {
                Slider(
                    value = value.toFloat(),
                    onValueChange = { item.pref.set(it.toInt()) },
                    valueRange = item.range.first.toFloat()..item.range.last.toFloat(),
                    steps = (item.range.last - item.range.first - 1).coerceAtLeast(0),
                    enabled = enabled,
                )
            }
        }
        is Preference.PreferenceItem.TextPreference -> {
            // A text item with no onClick is drawn but not clickable.
            summary = item.summary
            onClick = item.onClick
        }
        is Preference.PreferenceItem.InfoPreference -> {
            // An info item is plain text: no summary and no click.
            summary = null
            onClick = null
        }
    }
    // Clickable only with a handler and while enabled; a disabled row stays visible but is dimmed
    // to 40% opacity.
    Column(
        Modifier.fillMaxWidth()
            .then(if (onClick != null && enabled) Modifier.clickable(onClick = onClick) else Modifier)
            .alpha(if (enabled) 1f else 0.4f)
            .padding(16.dp, 12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            item.icon?.let { Icon(it, contentDescription = null, modifier = Modifier.padding(end = 16.dp).size(24.dp)) }
            Column(Modifier.weight(1f)) {
                Text(item.title, style = MaterialTheme.typography.bodyLarge)
                summary?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
            // Drawn after the weighted text column, so it sits at the row's end.
            trailing?.invoke()
        }
        // Below the row and across its full width; only the slider uses it.
        below?.invoke()
    }
}

/**
 * A summary of the item's own wins, with %s replaced by the current value's label; otherwise
 * subtitleProvider decides.
 */
@Composable
private fun <T> listSummary(item: Preference.PreferenceItem.ListPreference<T>): String? {
    val value by item.pref.collectAsState()
    // E.g. entries {1 to "One"}, stored 1 and summary "Uses %s" give "Uses One"; a stored value
    // missing from entries makes %s empty.
    return if (item.summary != null) formatSummary(item.summary, item.entries[value]) else item.subtitleProvider(value, item.entries)
}

@Composable
private fun <T> ListDialog(item: Preference.PreferenceItem.ListPreference<T>, close: () -> Unit) {
    // Collected so the radio button marks the value stored now.
    val value by item.pref.collectAsState()
    // Picking an entry stores it when onValueChanged allows and closes the dialog, so the only
    // button needed is Cancel.
    ChoiceDialog(item.title, item.entries, close, confirmButton = { TextButton(onClick = close) { Text(stringCancel()) } }) { key, label ->
        ChoiceRow(label, onClick = {
            if (item.onValueChanged(key)) item.pref.set(key)
            close()
        }) { RadioButton(selected = key == value, onClick = null) }
    }
}

@Composable
private fun <T> MultiSelectDialog(item: Preference.PreferenceItem.MultiSelectListPreference<T>, close: () -> Unit) {
    // chosen starts from the stored set when the dialog opens and is not reset by later changes;
    // taps edit only chosen.
    val stored by item.pref.collectAsState()
    var chosen by remember { mutableStateOf(stored) }
    // The set is stored only by OK and only when onValueChanged returns true; Cancel or dismissing
    // throws the edits away.
    ChoiceDialog(
        item.title, item.entries, close,
        confirmButton = {
            TextButton(onClick = {
                if (item.onValueChanged(chosen)) item.pref.set(chosen)
                close()
            }) { Text(stringOk()) }
        },
        dismissButton = { TextButton(onClick = close) { Text(stringCancel()) } },
    ) { key, label ->
        ChoiceRow(label, onClick = { chosen = if (key in chosen) chosen - key else chosen + key }) {
            // The checkbox takes no taps itself; the row's click toggles the key in chosen.
            Checkbox(checked = key in chosen, onCheckedChange = null)
        }
    }
}

/** A dialog titled [title] with one [row] per entry. */
@Composable
private fun <T> ChoiceDialog(
    title: String,
    entries: Map<T, String>,
    close: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: (@Composable () -> Unit)? = null,
    row: @Composable (T, String) -> Unit,
) = AlertDialog(
    onDismissRequest = close,
    title = { Text(title) },
    text = { LazyColumn { entries.forEach { (key, label) -> item { row(key, label) } } } },
    confirmButton = confirmButton,
    dismissButton = dismissButton,
)

/** One entry of a choice dialog: its radio button or checkbox, then its label. */
@Composable
private fun ChoiceRow(label: String, onClick: () -> Unit, control: @Composable () -> Unit) {
    // The whole row is the tap target, not just the radio button or checkbox.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        control()
        Text(label, modifier = Modifier.padding(start = 12.dp))
    }
}

/**
 * The platform's own OK and Cancel strings, so the dialogs need no app resources for them.
 */
@Composable
private fun stringOk() = androidx.compose.ui.res.stringResource(android.R.string.ok)

@Composable
private fun stringCancel() = androidx.compose.ui.res.stringResource(android.R.string.cancel)
