/*
 * Whether the system's battery optimisation may stop the app's background work (downloads), and
 * the system dialog that asks the user to exempt the app.
 */
package com.elvarex.cloudstream3.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import com.elvarex.cloudstream3.mvvm.logError

object BatteryOptimizationChecker {
    fun isAppRestricted(context: Context): Boolean {
        val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return !power.isIgnoringBatteryOptimizations(context.packageName)
    }

    fun showRequestIgnoreBatteryOptDialog(context: Context) {
        try {
            context.startActivity(
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (t: Throwable) {
            logError(t)
        }
    }
}
