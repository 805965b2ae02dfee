/*
 * Builds and shows a TV dialog for choosing an accent colour preset and toggling a pitch-black
 * OLED background. show inflates the layout, reads the saved preset and OLED flag from
 * TvThemeManager, and resolves text colours from the theme. It then adds one focusable swatch per
 * preset, marks the saved one, and focuses it when the dialog appears. Any change is written
 * through TvThemeManager, after which the dialog closes and the activity is recreated so the new
 * theme takes effect.
 */
package com.elvarex.cloudstream3.ui.settings

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.databinding.DialogTvAccentPickerBinding
import com.elvarex.cloudstream3.ui.tv.TvFocusAnimator
import com.elvarex.cloudstream3.ui.tv.TvThemeManager
import com.elvarex.cloudstream3.utils.UIHelper

object TvAccentPickerDialog {

    /**
     * Reads a colour attribute from the activity theme. A resource reference is loaded as a
     * colour, an inline value is returned as is, and an attribute the theme does not define yields
     * the fallback.
     */
    private fun resolveThemeColor(
        activity: Activity,
        attrRes: Int,
        fallback: Int,
    ): Int {
        val typedValue = TypedValue()
        val found = activity.theme.resolveAttribute(attrRes, typedValue, true)
        if (!found) return fallback
        return if (typedValue.resourceId != 0) {
            ContextCompat.getColor(activity, typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    fun show(activity: Activity) {
        val binding = DialogTvAccentPickerBinding.inflate(LayoutInflater.from(activity))
        val current = TvThemeManager.getAccentPreset(activity)
        val currentOled = TvThemeManager.isOledPitchBlack(activity)
        // These fallbacks apply only when the current theme does not define the attributes.
        val textPrimary = resolveThemeColor(
            activity = activity,
            attrRes = R.attr.tvTextPrimary,
            fallback = 0xFFF5F5F7.toInt(),
        )
        val textSecondary = resolveThemeColor(
            activity = activity,
            attrRes = R.attr.tvTextSecondary,
            fallback = 0xFFA8A7B3.toInt(),
        )

        // Created before any listener is wired, because every listener dismisses it.
        val dialog = AlertDialog.Builder(activity, R.style.AlertDialogCustom)
            .setView(binding.root)
            .create()

        var initialFocusTarget: LinearLayout? = null
        // Set before the listener is attached so that restoring the saved state does not trigger a
        // save and recreate.
        binding.tvOledBlackSwitch.isChecked = currentOled
        TvFocusAnimator.attach(binding.tvOledBlackSwitch, 1.02f, 4f)
        binding.tvOledBlackSwitch.setOnCheckedChangeListener { _, enabled ->
            TvThemeManager.setOledPitchBlack(activity, enabled)
            dialog.dismiss()
            activity.recreate()
        }

        // Cleared so the container holds only the generated swatches, one per preset in enum
        // order.
        binding.tvAccentSwatchContainer.removeAllViews()
        TvThemeManager.AccentPreset.entries.forEach { preset ->
            val isSelected = preset == current

            val option = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                isFocusable = true
                isFocusableInTouchMode = true
                minimumHeight = UIHelper.getToPx(48)
                setPadding(
                    UIHelper.getToPx(10),
                    UIHelper.getToPx(10),
                    UIHelper.getToPx(10),
                    UIHelper.getToPx(10),
                )
                // Zero width with weight 1 gives every option an equal share of the container's
                // length.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    .apply { marginEnd = UIHelper.getToPx(8) }
                setBackgroundResource(R.drawable.bg_tv_focus_ring)
                // this.isSelected is the view property, while the bare isSelected on the right is
                // the loop's local flag.
                this.isSelected = isSelected
            }

            val swatch = View(activity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    UIHelper.getToPx(36),
                    UIHelper.getToPx(36),
                )
            }
            val swatchBg = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(preset.previewColor)
                // Only the saved preset gets a 3dp ring in the primary text colour.
                if (isSelected) {
                    setStroke(UIHelper.getToPx(3), textPrimary)
                }
            }
            swatch.background = swatchBg

            val label = TextView(activity).apply {
                text = activity.getString(preset.labelRes)
                textSize = 12f
                setTextColor(if (isSelected) textPrimary else textSecondary)
                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply { topMargin = UIHelper.getToPx(8) }
            }

            option.addView(swatch)
            option.addView(label)
            TvFocusAnimator.attach(option, 1.06f, 8f)
            // Clicking a preset saves it, even when it is already the current one, then closes the
            // dialog and recreates the activity.
            option.setOnClickListener {
                TvThemeManager.setAccentPreset(activity, preset)
                dialog.dismiss()
                activity.recreate()
            }
            binding.tvAccentSwatchContainer.addView(option)
            if (isSelected) {
                // Remembered so focus can land on the saved preset once the dialog is shown.
                initialFocusTarget = option
            }
        }

        // Focus is requested on show, when the views are attached. If no option matched, nothing
        // is focused.
        dialog.setOnShowListener { initialFocusTarget?.requestFocus() }
        dialog.show()
    }
}
