/*
 * Gives TV views a scale-and-lift response to focus. attach installs one focus listener per view
 * and keeps that view's settings in a FocusState stored as a view tag. On every focus change the
 * listener runs the earlier listener first, then animateFocus, then the optional callback.
 * animateFocus cancels any running animation. It then either jumps to the target values when
 * system animations are off, or animates on a decelerating curve that is faster on exit than on
 * enter. attach can be called again on a recycled view, and later calls only update the stored
 * settings.
 */
package com.elvarex.cloudstream3.ui.tv

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.elvarex.cloudstream3.R

object TvFocusAnimator {

    /**
     * Entering focus takes 160 ms and leaving takes 120 ms, so a card shrinks back a little faster
     * than it grows.
     */
    private const val ENTER_DURATION_MS = 160L
    private const val EXIT_DURATION_MS = 120L
    private val enterInterpolator = DecelerateInterpolator(1.8f)
    private val exitInterpolator = DecelerateInterpolator(1.4f)

    /**
     * True only when the global animator duration scale reads exactly 0. A missing setting
     * defaults to 1, and any lookup error counts as motion allowed.
     */
    fun isMotionReduced(context: Context): Boolean {
        return try {
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f
            ) == 0f
        } catch (e: Throwable) {
            false
        }
    }

    fun animateFocus(
        view: View,
        hasFocus: Boolean,
        focusedScale: Float = 1.07f,
        focusedElevationDp: Float = 14f
    ) {
        // Elevation is given in dp and converted to pixels, e.g. 14 dp at density 2.0 becomes 28
        // px of translationZ. Unfocused views go back to scale 1 and no lift.
        val targetScale = if (hasFocus) focusedScale else 1f
        val density = view.resources.displayMetrics.density
        val targetElevation = if (hasFocus) focusedElevationDp * density else 0f

        // Cancelling first stops an unfinished enter animation from overriding a later exit when
        // focus moves quickly. It also keeps that animation from overwriting the values set
        // directly below.
        view.animate().cancel()
        if (isMotionReduced(view.context)) {
            view.scaleX = targetScale
            view.scaleY = targetScale
            view.translationZ = targetElevation
            return
        }

        val duration = if (hasFocus) ENTER_DURATION_MS else EXIT_DURATION_MS
        val interpolator = if (hasFocus) enterInterpolator else exitInterpolator
        view.animate()
            .scaleX(targetScale)
            .scaleY(targetScale)
            .translationZ(targetElevation)
            .setDuration(duration)
            .setInterpolator(interpolator)
            .start()
    }

    fun attach(
        view: View,
        focusedScale: Float = 1.07f,
        focusedElevationDp: Float = 14f,
        onFocus: ((Boolean) -> Unit)? = null
    ) {
        // Holds the FocusState from an earlier attach. The safe cast gives null on the first
        // attach or when the tag holds something else.
        val existing = view.getTag(R.id.tv_focus_animator_tag) as? FocusState
        if (existing != null) {
            existing.focusedScale = focusedScale
            existing.focusedElevationDp = focusedElevationDp
            existing.onFocus = onFocus
            // If other code replaced the listener after the last attach, that listener becomes the
            // one the wrapper forwards to, and the wrapper is put back. The identity check stops
            // the wrapper from forwarding to itself.
            val current = view.onFocusChangeListener
            if (current !== existing.wrapperListener) {
                existing.originalListener = current
                existing.wrapperListener?.let { view.onFocusChangeListener = it }
            }
            return
        }

        val state = FocusState(
            originalListener = view.onFocusChangeListener,
            focusedScale = focusedScale,
            focusedElevationDp = focusedElevationDp,
            onFocus = onFocus
        )
        // Reads scale, elevation and callback from state on every event, not from the parameters,
        // so a later attach can change them without a new listener.
        val wrapperListener = View.OnFocusChangeListener { target, hasFocus ->
            state.originalListener?.onFocusChange(target, hasFocus)
            animateFocus(target, hasFocus, state.focusedScale, state.focusedElevationDp)
            state.onFocus?.invoke(hasFocus)
        }
        state.wrapperListener = wrapperListener

        // Storing the state under this tag is what lets the next attach find and update it instead
        // of wrapping the wrapper again.
        view.setTag(R.id.tv_focus_animator_tag, state)
        view.onFocusChangeListener = wrapperListener
    }

    /**
     * Mutable per-view settings shared by attach and the wrapper listener. wrapperListener is
     * filled in after construction because the listener itself captures this object.
     */
    private class FocusState(
        var originalListener: View.OnFocusChangeListener?,
        var focusedScale: Float,
        var focusedElevationDp: Float,
        var onFocus: ((Boolean) -> Unit)?,
        var wrapperListener: View.OnFocusChangeListener? = null
    )
}
