/*
 * Listens for the system time-zone change broadcast and copies the new device zone into Joda's
 * default, ignoring other actions.
 */
package com.valterel.kahunas.supportingFiles.timeZones

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class TimeZoneChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_TIMEZONE_CHANGED) {
            DateTimeUtils.updateDefaultTimezone()
            Log.w("asdasdas", "onReceive: change zone")
        }
    }
}
