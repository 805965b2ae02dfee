/*
 * Small view helpers: dp to pixel conversion, in the two forms the callers use (10.toPx and
 * UIHelper.getToPx(10)), and hiding the keyboard.
 */
package com.elvarex.cloudstream3.utils

import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

object UIHelper {
    /** Converts dp to pixels with the display density. */
    fun getToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    val Int.toPx: Int
        @JvmName("intToPx") get() = getToPx(this)

    fun Fragment.hideKeyboard() {
        val token = activity?.currentFocus?.windowToken ?: view?.windowToken ?: return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
    }
}
