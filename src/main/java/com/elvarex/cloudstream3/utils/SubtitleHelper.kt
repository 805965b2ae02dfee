/*
 * Language labels: getNameNextToFlagEmoji gives a language code's English name next to the flag
 * of its country (for the common ones), or null for a code that is no known language;
 * getFlagFromIso gives the flag alone.
 */
package com.elvarex.cloudstream3.utils

import java.util.Locale

object SubtitleHelper {
    /** The country whose flag stands for a language when the code names none. */
    private val flagCountries = mapOf(
        "en" to "GB", "de" to "DE", "fr" to "FR", "es" to "ES", "it" to "IT", "pt" to "PT", "nl" to "NL",
        "pl" to "PL", "tr" to "TR", "ru" to "RU", "ja" to "JP", "zh" to "CN", "ko" to "KR", "ar" to "SA", "hi" to "IN",
    )

    fun getNameNextToFlagEmoji(lang: String?): String? {
        val locale = Locale.forLanguageTag(lang?.trim()?.replace('_', '-') ?: return null)
        val name = locale.getDisplayLanguage(Locale.ENGLISH)
        if (locale.language.isEmpty() || name.isBlank() || name.equals(locale.language, ignoreCase = true)) return null
        return getFlagFromIso(lang)?.let { "$it $name" } ?: name
    }

    fun getFlagFromIso(lang: String): String? {
        val locale = Locale.forLanguageTag(lang.trim().replace('_', '-'))
        val country = locale.country.ifEmpty { flagCountries[locale.language].orEmpty() }
        if (country.length != 2) return null
        return country.uppercase().map { Character.toChars(0x1F1E6 + (it - 'A')).concatToString() }.joinToString("")
    }
}
