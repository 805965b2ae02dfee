/*
 * The settings model: a settings screen is a list of preferences, each a group of items or a
 * single item. Items show a stored setting (Pref) or an action: a switch, a choice from a list,
 * several choices, a slider, a clickable text, or plain information. A summary may hold %s, which
 * shows the chosen entry's label.
 */
package com.mihon.presentation.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import com.elvarex.cloudstream4.Pref

sealed class Preference {
    abstract val title: String
    abstract val enabled: Boolean

    data class PreferenceGroup(
        override val title: String,
        override val enabled: Boolean = true,
        val visible: Boolean = true,
        val preferences: List<PreferenceItem>,
    ) : Preference()

    sealed class PreferenceItem : Preference() {
        abstract val summary: String?
        abstract val icon: Painter?

        data class SwitchPreference(
            val pref: Pref<Boolean>,
            override val title: String,
            override val summary: String? = null,
            override val icon: Painter? = null,
            override val enabled: Boolean = true,
        ) : PreferenceItem()

        data class ListPreference<T>(
            val pref: Pref<T>,
            override val title: String,
            override val summary: String? = null,
            override val icon: Painter? = null,
            override val enabled: Boolean = true,
            val entries: Map<T, String>,
            /** The summary for a value, when the item has no summary of its own. */
            val subtitleProvider: @Composable (value: T, entries: Map<T, String>) -> String? = { v, e -> e[v] },
            /** Called with a chosen value; the value is stored when it returns true. */
            val onValueChanged: (T) -> Boolean = { true },
        ) : PreferenceItem()

        data class MultiSelectListPreference<T>(
            val pref: Pref<Set<T>>,
            override val title: String,
            override val summary: String? = null,
            override val icon: Painter? = null,
            override val enabled: Boolean = true,
            val entries: Map<T, String>,
            val onValueChanged: (Set<T>) -> Boolean = { true },
        ) : PreferenceItem()

        data class SliderPreference(
            val pref: Pref<Int>,
            override val title: String,
            override val summary: String? = null,
            val range: IntRange,
            override val icon: Painter? = null,
            override val enabled: Boolean = true,
        ) : PreferenceItem()

        data class TextPreference(
            override val title: String,
            override val summary: String? = null,
            override val icon: Painter? = null,
            override val enabled: Boolean = true,
            val onClick: (() -> Unit)? = null,
        ) : PreferenceItem()

        data class InfoPreference(
            override val title: String,
        ) : PreferenceItem() {
            override val summary: String? = null
            override val icon: Painter? = null
            override val enabled = true
        }
    }
}

/** A stored setting as Compose state, updated on every change. */
@Composable
fun <T> Pref<T>.collectAsState(): State<T> = remember(this) { changes() }.collectAsState(get())

/** A summary with its %s replaced by [label]; a summary without %s stays as it is. */
fun formatSummary(summary: String?, label: String?): String? = summary?.replace("%s", label.orEmpty()) ?: label
