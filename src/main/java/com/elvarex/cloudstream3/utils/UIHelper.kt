/*
 * Small view helpers: dp to pixel conversion, in the two forms the callers use (10.toPx and
 * UIHelper.getToPx(10)).
 */
package com.elvarex.cloudstream3.utils

import android.content.res.Resources

object UIHelper {
    /** Converts dp to pixels with the display density. */
    fun getToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    val Int.toPx: Int
        @JvmName("intToPx") get() = getToPx(this)
}
