/*
 * Stored provider choices: the dub and sub kinds to show (display_sub_key, DubStatus names; both
 * by default) and the provider languages (provider_lang_key, language codes; "universal", all
 * languages, by default).
 */
package com.elvarex.cloudstream3.utils

import android.content.Context
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.DubStatus
import com.elvarex.cloudstream3.R

object AppContextUtils {
    fun Context.getApiDubstatusSettings(): HashSet<DubStatus> {
        val stored = PreferenceManager.getDefaultSharedPreferences(this)
            .getStringSet(getString(R.string.display_sub_key), DubStatus.entries.map { it.name }.toSet())
        return stored.orEmpty().mapNotNull { name -> DubStatus.entries.firstOrNull { it.name == name } }.toHashSet()
    }

    fun Context.getApiProviderLangSettings(): HashSet<String> =
        PreferenceManager.getDefaultSharedPreferences(this)
            .getStringSet(getString(R.string.provider_lang_key), setOf("universal")).orEmpty().toHashSet()
}
