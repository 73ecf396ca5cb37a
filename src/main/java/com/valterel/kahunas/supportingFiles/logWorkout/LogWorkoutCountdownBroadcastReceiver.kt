/*
 * Maps three countdown broadcasts onto the callback: a tick carrying a time string, a start
 * carrying an optional rest period, and a completion with no data. A null intent has a null
 * action, so no branch matches and nothing happens. Any unlisted action is dropped in the same
 * way.
 */
package com.valterel.kahunas.supportingFiles.logWorkout

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LogWorkoutCountdownBroadcastReceiver(val callback: LogWorkoutCountdownBroadcastCallback): BroadcastReceiver() {

    private val TAG = javaClass.simpleName
    override fun onReceive(context: Context?, intent: Intent?) {
        when(intent?.action) {
            Constants.timerServiceCountdownBroadcastAction -> {
                val time = intent?.extras?.getString(Constants.timerServiceCountdownBroadcastExtraKey)
                // A tick without the time extra throws a NullPointerException here.
                callback.onGetCountdownTimeValue(time = time!!)
            }
            Constants.timerServiceCountdownStartBroadcastAction -> {
                // The rest period may be null, and it is passed on unchanged.
                val restTime = intent?.getStringExtra(Constants.coachRestPeriodExtra)
                callback.onCountdownTimerStart(restPeriod =  restTime)
            }
            Constants.timerServiceCountdownCompletedBroadcastAction -> {
                callback.onCountdownTimerCompleted()
            }
        }
    }

    interface LogWorkoutCountdownBroadcastCallback {
        fun onGetCountdownTimeValue(time: String)
        /**
         * The default null lets a sender start the countdown without a coach rest period.
         */
        fun onCountdownTimerStart(restPeriod: String? = null)
        fun onCountdownTimerCompleted()
    }
}
