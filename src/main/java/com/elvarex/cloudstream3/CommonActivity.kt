/*
 * Holds the running activity for code that has no view of its own.
 */
package com.elvarex.cloudstream3

import android.app.Activity

object CommonActivity {
    /** The activity now in front, or null before the first start and after it is destroyed. */
    var activity: Activity? = null
}
