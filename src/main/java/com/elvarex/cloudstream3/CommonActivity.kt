/*
 * Holds the running activity for code that has no view of its own, and shows toasts on it from
 * any thread.
 */
package com.elvarex.cloudstream3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

object CommonActivity {
    /** The activity now in front, or null before the first start and after it is destroyed. */
    var activity: Activity? = null

    fun showToast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        Handler(Looper.getMainLooper()).post {
            val act = activity ?: return@post
            Toast.makeText(act, text ?: return@post, duration).show()
        }
    }

    fun showToast(@StringRes res: Int, duration: Int = Toast.LENGTH_SHORT) {
        showToast(activity?.getString(res), duration)
    }
}
