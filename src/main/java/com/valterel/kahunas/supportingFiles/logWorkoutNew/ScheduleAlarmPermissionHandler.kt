/*
 * Checks whether the app may schedule exact alarms, and opens the system settings screen where the
 * user can grant that. A caller can use checkAlarmPermission to decide whether
 * askForScheduleAlarmPermission is needed.
 */
package com.valterel.kahunas.supportingFiles.logWorkoutNew

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.content.ContextCompat

class ScheduleAlarmPermissionHandler(val context: Context) {
    private val TAG = "alarmPermissionHandler"

    private var alarmManager: AlarmManager? =
        ContextCompat.getSystemService(context, AlarmManager::class.java)

    fun checkAlarmPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Log.w(TAG, "Android version >= S")

            // From Android 12 (S), the result comes from AlarmManager.canScheduleExactAlarms, and
            // a missing AlarmManager also gives false; older versions always return true.
            if (alarmManager?.canScheduleExactAlarms() != true) {
                return false
            }
        } else
            Log.w(TAG, "Android version <= S")

        return true
    }

    fun askForScheduleAlarmPermission() {
        Log.w(TAG, "askForScheduleAlarmPermission")
        // Opens the exact-alarm request screen for this app's own package.
        context.startActivity(
            Intent(
                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                Uri.parse("package:${context.packageName}")
            )
        )
    }
}
