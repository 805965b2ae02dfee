/*
 * Stores two TV appearance choices in the default shared preferences, an accent preset and a
 * pitch-black OLED flag, and turns them into theme styles. Settings code reads and writes these
 * values through the getters and setters. applyTvTheme reads both values and layers the matching
 * styles onto an activity's theme in place. Views that are already inflated keep the attribute
 * values they resolved, so the call has to come before the content is inflated. A changed setting
 * therefore shows up once the activity is recreated.
 */
package com.elvarex.cloudstream3.ui.tv

import android.app.Activity
import android.content.Context

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.preference.PreferenceManager

import com.elvarex.cloudstream3.R

/**
 * Centralizes the TV's persisted appearance choices.
 */
object TvThemeManager {
    /**
     * Keys in the default shared preferences; renaming them loses the saved choices.
     */
    private const val PREF_TV_ACCENT_KEY = "tv_rework_accent_preset"
    private const val PREF_TV_OLED_KEY = "tv_rework_oled_pitch_black"

    /**
     * id is the persisted string, so it must stay stable. The hex literals are too large for Int
     * as written, so they are Long values narrowed with toInt, which keeps all 32 bits.
     */
    enum class AccentPreset(
        val id: String,
        @StringRes val labelRes: Int,
        val previewColor: Int,
        @StyleRes val overlayStyle: Int,
    ) {
        RED(
            id = "red",
            labelRes = R.string.tv_accent_red,
            previewColor = 0xFFE50914.toInt(),
            overlayStyle = R.style.ThemeOverlay_CloudStreamTv_Accent_Red,
        ),
        COBALT(
            id = "cobalt",
            labelRes = R.string.tv_accent_cobalt,
            previewColor = 0xFF2563EB.toInt(),
            overlayStyle = R.style.ThemeOverlay_CloudStreamTv_Accent_Cobalt,
        ),
        EMERALD(
            id = "emerald",
            labelRes = R.string.tv_accent_emerald,
            previewColor = 0xFF10B981.toInt(),
            overlayStyle = R.style.ThemeOverlay_CloudStreamTv_Accent_Emerald,
        ),
        AMBER(
            id = "amber",
            labelRes = R.string.tv_accent_amber,
            previewColor = 0xFFF59E0B.toInt(),
            overlayStyle = R.style.ThemeOverlay_CloudStreamTv_Accent_Amber,
        ),
        VIOLET(
            id = "violet",
            labelRes = R.string.tv_accent_violet,
            previewColor = 0xFF8B5CF6.toInt(),
            overlayStyle = R.style.ThemeOverlay_CloudStreamTv_Accent_Violet,
        ),
        /**
         * Stored as "mono", not as the enum name, so only that string maps back to this preset.
         */
        MONOCHROME(
            id = "mono",
            labelRes = R.string.tv_accent_mono,
            previewColor = 0xFFF5F5F7.toInt(),
            overlayStyle = R.style.ThemeOverlay_CloudStreamTv_Accent_Monochrome,
        );

        companion object {
            /**
             * Unknown, stale or null ids map to RED, so a removed preset or a bad stored value
             * never breaks theme setup.
             */
            fun fromId(id: String?): AccentPreset =
                entries.firstOrNull { it.id == id } ?: RED
        }
    }

    /** Resolves the persisted TV accent preset, falling back to red. */
    fun getAccentPreset(context: Context): AccentPreset {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return AccentPreset.fromId(prefs.getString(PREF_TV_ACCENT_KEY, AccentPreset.RED.id))
    }

    fun setAccentPreset(context: Context, preset: AccentPreset) {
        // apply writes to disk asynchronously, but the in-memory value updates at once, so an
        // immediate getAccentPreset already returns the new preset.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString(PREF_TV_ACCENT_KEY, preset.id)
            .apply()
    }

    fun isOledPitchBlack(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(PREF_TV_OLED_KEY, false)
    }

    fun setOledPitchBlack(context: Context, enabled: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(PREF_TV_OLED_KEY, enabled)
            .apply()
    }

    /**
     * Applies the base surface theme first, then the accent overlay on top.
     */
    fun applyTvTheme(activity: Activity) {
        // OLED mode swaps the whole base theme rather than adding an overlay.
        val baseTheme = if (isOledPitchBlack(activity)) {
            R.style.Theme_CloudStreamTv_OledBlack
        } else {
            R.style.Theme_CloudStreamTv_CinematicDark
        }
        val accentOverlay = getAccentPreset(activity).overlayStyle

        // force = true lets each style override attributes already in the theme. Because the
        // overlay is applied second, its accent values win over the base theme's.
        activity.theme.applyStyle(baseTheme, true)
        activity.theme.applyStyle(accentOverlay, true)
    }
}
