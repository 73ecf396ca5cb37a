/*
 * Turns timer broadcasts into calls on the supplied callback: the formatted time and the elapsed
 * milliseconds. Every other action is ignored.
 */
package com.valterel.kahunas.supportingFiles.logWorkout

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LogWorkoutBroadcastReceiver(val callback: LogWorkoutBroadcastCallback): BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent throws a NullPointerException here.
        intent!!.let { it ->
            when(it.action) {
                Constants.timerServiceBroadcastAction -> {
                    // Missing extras also throw here.
                    val time = it.extras!!.getString(Constants.timerServiceBroadcastExtraKey)
                    // An absent millis key yields 0, since Bundle.getLong returns 0 by default.
                    val mills = it.extras!!.getLong(Constants.timerServiceBroadcastExtraMillisKey)
                    callback?.let {
                        // If the time string is missing, this line throws.
                        it.onGetTimeValue(time = time!!, mills = mills)
                    }
                }
            }
        }
    }

    interface LogWorkoutBroadcastCallback {
         fun onGetTimeValue(time: String, mills: Long)
    }
}
