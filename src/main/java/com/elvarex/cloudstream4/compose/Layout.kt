/*
 * Which kind of device the app runs on: isLayout(flags) is true when the device is one of the
 * kinds in flags (PHONE, TV, EMULATOR, combined with or). A television is TV, an emulator is
 * EMULATOR and anything else is PHONE.
 */
package com.elvarex.cloudstream4.compose

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.elvarex.cloudstream3.CloudStreamApp

const val PHONE = 1
const val TV = 2
const val EMULATOR = 4

private fun currentLayout(context: Context?): Int {
    val modeType = (context?.resources?.configuration?.uiMode ?: 0) and Configuration.UI_MODE_TYPE_MASK
    return when {
        modeType == Configuration.UI_MODE_TYPE_TELEVISION -> TV
        Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("sdk_gphone") -> EMULATOR
        else -> PHONE
    }
}

fun isLayout(flags: Int): Boolean = currentLayout(CloudStreamApp.context) and flags != 0
