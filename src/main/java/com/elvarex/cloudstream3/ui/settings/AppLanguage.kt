/*
 * The app's own languages: the list the general settings offer (native name and code), their
 * labels with flags, the language now in use, and applying the stored choice.
 */
package com.elvarex.cloudstream3.ui.settings

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.elvarex.cloudstream3.utils.SubtitleHelper
import com.elvarex.cloudstream4.AppSettings

val appLanguages = listOf(
    "English" to "en", "Deutsch" to "de", "Français" to "fr", "Español" to "es", "Italiano" to "it",
    "Português" to "pt", "Nederlands" to "nl", "Polski" to "pl", "Türkçe" to "tr",
)

fun nameNextToFlagEmoji(language: Pair<String, String>): String =
    SubtitleHelper.getFlagFromIso(language.second)?.let { "$it ${language.first}" } ?: language.first

fun getCurrentLocale(context: Context): String =
    AppCompatDelegate.getApplicationLocales()[0]?.toLanguageTag() ?: context.resources.configuration.locales[0].toLanguageTag()

/**
 * Applies the stored app language. The settings screen calls this before it stores the chosen
 * value, so the change is applied on the main thread's next turn, once the value is stored.
 */
fun onAppLanguageChanged(settings: AppSettings) {
    Handler(Looper.getMainLooper()).post {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(settings.general.locale.get()))
    }
}
