/*
 * The setup wizard shown on the first start and from the settings: four steps (content language,
 * starting lane, accent colour, pitch-black background), one choice each, on the TV or the phone
 * layout. Finishing saves the accent and pitch-black choices through TvThemeManager and hands the
 * result to onComplete; skipping keeps everything as it is.
 */
package com.elvarex.cloudstream3.ui.home

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.databinding.DialogOnboardingPhoneBinding
import com.elvarex.cloudstream3.databinding.DialogOnboardingTvBinding
import com.elvarex.cloudstream3.databinding.ItemOnboardingOptionBinding
import com.elvarex.cloudstream3.ui.tv.TvFocusAnimator
import com.elvarex.cloudstream3.ui.tv.TvThemeManager
import com.elvarex.cloudstream4.compose.TV
import com.elvarex.cloudstream4.compose.isLayout

/**
 * Keeps no state between calls except the PREF_DONE flag. Each call to show builds a new dialog.
 * Its current step and chosen indices live in local variables of that call, which the click
 * listeners capture.
 */
object BingrOnboardingDialog {
    /**
     * Both skip and finish set this key, so isDone turns true even when every choice was skipped.
     * Nothing in this object sets it back to false.
     */
    private const val PREF_DONE = "tv_rework_onboarding_done"

    /**
     * languageChanged only tests whether the chosen language is not ALL; it does not compare with
     * an earlier language. themeChanged compares the final accent and pitch-black choices with the
     * values read when show started.
     */
    data class Result(
        val selectedLang: UnifiedTmdbCatalog.LanguageFilter,
        val languageChanged: Boolean,
        val selectedMedia: UnifiedTmdbCatalog.MediaFilter,
        val themeChanged: Boolean,
    )

    /**
     * glyphColor is given only for the accent options, where it tints the dot. No option here
     * passes a subtitle, so subtitle rows stay empty.
     */
    private class Option(val glyph: String, val title: String, val subtitle: String = "", val glyphColor: Int? = null)

    /** The views both layouts have. */
    private class Views(
        val root: View, val badge: TextView, val segments: List<View>, val title: TextView, val subtitle: TextView,
        val options: LinearLayout, val back: TextView, val skip: TextView, val cta: TextView,
    )

    /**
     * Defaults to false, so a fresh install reports not done until skip or finish writes the flag.
     */
    fun isDone(context: Context) = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_DONE, false)

    private fun markDone(context: Context) = PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_DONE, true).apply()

    /**
     * onComplete runs only on finish, after the theme choices are saved and the dialog is
     * dismissed. Skip never calls it.
     */
    fun show(activity: Activity, onComplete: (Result) -> Unit) {
        val inflater = LayoutInflater.from(activity)
        /**
         * The layout is chosen once. Both bindings are wrapped in the same Views shape, so the
         * rest of show works the same for TV and phone.
         */
        val tv = isLayout(TV)
        val views = if (tv) DialogOnboardingTvBinding.inflate(inflater).run {
            // The four segments match the four entries of steps one to one. render reads them by
            // step index.
            Views(root, onboardingModeBadge, listOf(onboardingSeg0, onboardingSeg1, onboardingSeg2, onboardingSeg3), onboardingTitle,
                onboardingSubtitle, onboardingOptionsContainer, onboardingBack, onboardingSkip, onboardingCta)
        } else DialogOnboardingPhoneBinding.inflate(inflater).run {
            Views(root, onboardingModeBadge, listOf(onboardingSeg0, onboardingSeg1, onboardingSeg2, onboardingSeg3), onboardingTitle,
                onboardingSubtitle, onboardingOptionsContainer, onboardingBack, onboardingSkip, onboardingCta)
        }
        /**
         * chosen holds indices into these entries lists. The order of the enum constants therefore
         * decides both the option order on screen and which value an index maps back to on finish.
         */
        val languages = UnifiedTmdbCatalog.LanguageFilter.entries
        val lanes = UnifiedTmdbCatalog.MediaFilter.entries
        val accents = TvThemeManager.AccentPreset.entries
        /**
         * Read before any change, so the finish handler can tell whether the theme really changed.
         */
        val startAccent = TvThemeManager.getAccentPreset(activity)
        val startOled = TvThemeManager.isOledPitchBlack(activity)
        // One chosen index per step.
        val chosen = intArrayOf(0, 0, startAccent.ordinal, if (startOled) 1 else 0)
        /**
         * Each Triple is title, subtitle and options, and its position is the step index used in
         * chosen. The finish handler reads chosen[2] as the accent and chosen[3] as pitch-black,
         * so reordering these steps breaks that mapping. Language and lane start at index 0 (ALL);
         * accent and pitch-black start at the current settings.
         */
        val steps = listOf(
            Triple(R.string.onboarding_language_title, R.string.onboarding_language_subtitle, languages.map {
                // This when covers every LanguageFilter constant with no else branch. A new
                // constant therefore fails to compile until it gets a label here; the lane mapping
                // below works the same way.
                Option("🌐", activity.getString(when (it) {
                    UnifiedTmdbCatalog.LanguageFilter.ALL -> R.string.all_languages_preference
                    UnifiedTmdbCatalog.LanguageFilter.GERMAN -> R.string.language_german
                    UnifiedTmdbCatalog.LanguageFilter.ENGLISH -> R.string.language_english
                }))
            }),
            Triple(R.string.onboarding_lane_title, R.string.onboarding_lane_subtitle, lanes.map {
                Option("▶", activity.getString(when (it) {
                    UnifiedTmdbCatalog.MediaFilter.ALL -> R.string.lane_everything
                    UnifiedTmdbCatalog.MediaFilter.MOVIES -> R.string.movies
                    UnifiedTmdbCatalog.MediaFilter.TV_SHOWS -> R.string.tv_series
                    UnifiedTmdbCatalog.MediaFilter.ANIME -> R.string.anime
                    UnifiedTmdbCatalog.MediaFilter.CHINESE_ANIME -> R.string.lane_donghua
                }))
            }),
            Triple(R.string.onboarding_accent_title, R.string.onboarding_accent_subtitle, accents.map {
                Option("●", activity.getString(it.labelRes), glyphColor = it.previewColor)
            }),
            Triple(R.string.onboarding_black_title, R.string.onboarding_black_subtitle, listOf(
                Option("◐", activity.getString(R.string.onboarding_black_off)),
                Option("●", activity.getString(R.string.onboarding_black_on)),
            )),
        )
        /**
         * Not cancelable, so an outside tap or the back key cannot close it. Skip and finish are
         * the only ways out, and both mark the wizard done.
         */
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogCustom).setView(views.root).setCancelable(false).create()
        /**
         * Stays between 0 and steps.lastIndex. Back is hidden on step 0, and cta advances only
         * below lastIndex.
         */
        var step = 0

        /**
         * Rebuilds the whole step from step and chosen. All option rows are inflated again after
         * removeAllViews, so every listener captures the current step.
         */
        fun render() {
            val (title, subtitle, options) = steps[step]
            views.badge.setText(if (tv) R.string.onboarding_mode_tv else R.string.onboarding_mode_phone)
            // For example, on step 1 segments 0 and 1 are fully opaque, while 2 and 3 are dimmed
            // to 0.3.
            views.segments.forEachIndexed { i, segment -> segment.alpha = if (i <= step) 1f else 0.3f }
            views.title.setText(title)
            views.subtitle.setText(subtitle)
            views.back.isVisible = step > 0
            views.cta.setText(if (step == steps.lastIndex) R.string.onboarding_done else R.string.onboarding_next)
            views.options.removeAllViews()
            options.forEachIndexed { index, option ->
                val row = ItemOnboardingOptionBinding.inflate(inflater, views.options, false)
                row.optionIconGlyph.text = option.glyph
                option.glyphColor?.let { row.optionIconGlyph.setTextColor(it) }
                row.optionTitle.text = option.title
                row.optionSubtitle.text = option.subtitle
                row.optionCheck.text = if (chosen[step] == index) "✓" else ""
                row.optionRoot.isSelected = chosen[step] == index
                // Records the pick and re-renders. Because render replaces every row, the clicked
                // row is gone, so focus is requested on the new row at the same index.
                row.optionRoot.setOnClickListener {
                    chosen[step] = index
                    render()
                    views.options.getChildAt(index)?.requestFocus()
                }
                TvFocusAnimator.attach(row.optionRoot, 1.02f, 4f)
                views.options.addView(row.root)
            }
        }

        views.back.setOnClickListener { step--; render() }
        /**
         * Marks the wizard done without saving anything, so the accent and pitch-black settings
         * stay as they were.
         */
        views.skip.setOnClickListener {
            markDone(activity)
            dialog.dismiss()
        }
        views.cta.setOnClickListener {
            if (step < steps.lastIndex) {
                step++
                render()
                return@setOnClickListener
            }
            // chosen[2] started at startAccent.ordinal and only ever holds option indices, so it
            // is always a valid index into accents.
            val accent = accents[chosen[2]]
            val oled = chosen[3] == 1
            // The theme is stored before dismiss and before onComplete, so the callback already
            // sees the new settings.
            TvThemeManager.setAccentPreset(activity, accent)
            TvThemeManager.setOledPitchBlack(activity, oled)
            markDone(activity)
            dialog.dismiss()
            val language = languages[chosen[0]]
            // Example: starting with accent A and pitch-black off, then finishing with A and on,
            // gives themeChanged true. Choosing GERMAN gives languageChanged true whatever was set
            // before.
            onComplete(Result(language, language != UnifiedTmdbCatalog.LanguageFilter.ALL, lanes[chosen[1]], accent != startAccent || oled != startOled))
        }
        render()
        dialog.show()
    }
}
