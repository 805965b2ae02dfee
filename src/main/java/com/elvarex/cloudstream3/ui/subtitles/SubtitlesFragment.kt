/*
 * The subtitle style screens: one for the app's player, one for casting. Each is pushed over the
 * current screen and edits and stores its subtitle text size and colour, with a preview line.
 */
package com.elvarex.cloudstream3.ui.subtitles

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.R

open class SubtitlesFragment : Fragment() {
    companion object {
        /**
         * Bounds of the text size in sp; the seek bar covers exactly this range.
         */
        const val MIN_SIZE = 10
        const val MAX_SIZE = 40
        /**
         * Swatches appear in this order.
         */
        val colors = listOf(Color.WHITE, Color.YELLOW, Color.CYAN, Color.GREEN)

        fun push(activity: Activity?, hide: Boolean) = push(activity, SubtitlesFragment())

        /**
         * The fragment is added over android.R.id.content and put on the back stack, so Back
         * removes it and shows the screen below again. Anything but an AppCompatActivity, or null,
         * does nothing.
         */
        internal fun push(activity: Activity?, fragment: Fragment) {
            (activity as? AppCompatActivity)?.supportFragmentManager?.beginTransaction()
                ?.add(android.R.id.content, fragment)
                ?.addToBackStack(null)
                ?.commit()
        }
    }

    /** Prefix of this screen's stored keys. */
    open val key = "subtitle"

    /**
     * Stored keys are built from key, e.g. "subtitle_size" and "subtitle_color", or
     * "chromecast_subtitle_size" for casting.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val preview = TextView(context).apply {
            setText(R.string.subtitles_preview)
            gravity = Gravity.CENTER
            setPadding(0, 48, 0, 48)
            // Uses 20 when nothing is stored; textSize takes sp.
            textSize = prefs.getInt("${key}_size", 20).toFloat()
            setTextColor(prefs.getInt("${key}_color", Color.WHITE))
        }
        val size = SeekBar(context).apply {
            // Progress 0 to 30 maps to sizes 10 to 40; a stored 20 is progress 10.
            max = MAX_SIZE - MIN_SIZE
            progress = prefs.getInt("${key}_size", 20) - MIN_SIZE
            // The listener is attached after the start progress is set, so opening the screen
            // writes nothing; each later change stores the size and resizes the preview.
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    prefs.edit().putInt("${key}_size", MIN_SIZE + progress).apply()
                    preview.textSize = (MIN_SIZE + progress).toFloat()
                }
                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
        }
        val swatches = LinearLayout(context).apply {
            colors.forEach { color ->
                addView(View(context).apply {
                    setBackgroundColor(color)
                    isFocusable = true
                    // Each swatch is a 96 by 96 pixel square, focusable so a D-pad can reach it.
                    layoutParams = LinearLayout.LayoutParams(96, 96).apply { marginEnd = 24 }
                    setOnClickListener {
                        prefs.edit().putInt("${key}_color", color).apply()
                        preview.setTextColor(color)
                    }
                })
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            // An opaque background, plus isClickable taking touches, stops the screen underneath
            // from showing through or reacting, since this view is added on top rather than
            // replacing it.
            setBackgroundColor(0xFF141519.toInt())
            isClickable = true
            // The heading is chosen by the instance's type.
            addView(TextView(context).apply { setText(if (this@SubtitlesFragment is ChromecastSubtitlesFragment) R.string.chromecast_subtitles_settings else R.string.player_subtitles_settings); textSize = 22f })
            addView(preview)
            addView(TextView(context).apply { setText(R.string.subtitles_text_size) })
            addView(size)
            addView(TextView(context).apply { setText(R.string.subtitles_text_color) })
            addView(swatches)
        }
    }
}

class ChromecastSubtitlesFragment : SubtitlesFragment() {
    companion object {
        fun push(activity: Activity?, hide: Boolean) = SubtitlesFragment.push(activity, ChromecastSubtitlesFragment())
    }

    /**
     * A separate key prefix, so the casting style is stored apart from the player's.
     */
    override val key = "chromecast_subtitle"
}
