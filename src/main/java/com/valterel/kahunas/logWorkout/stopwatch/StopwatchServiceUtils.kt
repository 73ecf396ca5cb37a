/*
 * Sends timer commands to StopwatchService by starting it as a foreground service with an intent
 * whose action string selects the command. Every method reuses one Intent, so each call overwrites
 * the action set by the previous call. Every command is skipped while LogWorkoutFragment is in
 * edit mode or LogWorkoutFragmentNew reports a logged workout. Most calls catch exceptions thrown
 * while sending and print them instead of propagating them.
 */
package com.valterel.kahunas.logWorkout.stopwatch

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.valterel.kahunas.logWorkout.LogWorkoutFragment
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew

class StopwatchServiceUtils(val context: Context) {
    /**
     * Any extra put here, such as the rest period, stays attached to every later command until it
     * is overwritten.
     */
    private val stopwatchServiceIntent = Intent(context, StopwatchService::class.java)

    fun resetAll() {
        try {
            if (!LogWorkoutFragment.isEditMode && !LogWorkoutFragmentNew.isLoggedWorkout) {
                stopwatchServiceIntent.action = "com.valterel.kahunas.timer.action.reset"
                // ContextCompat uses startForegroundService on Android O and later and plain
                // startService below that, so the service must enter the foreground promptly on
                // newer versions.
                ContextCompat.startForegroundService(context, stopwatchServiceIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * start stopwatch service
     */
    fun startTimerService() {
        try {
            if (!LogWorkoutFragment.isEditMode && !LogWorkoutFragmentNew.isLoggedWorkout) {
                stopwatchServiceIntent.action = "com.valterel.kahunas.timer.action.start"
                ContextCompat.startForegroundService(context, stopwatchServiceIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * pause stopwatch service
     */
    fun pauseTimerService() {
        try {
            if (!LogWorkoutFragment.isEditMode && !LogWorkoutFragmentNew.isLoggedWorkout) {
                stopwatchServiceIntent.action = "com.valterel.kahunas.timer.action.pause"
                ContextCompat.startForegroundService(context, stopwatchServiceIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * resume stopwatch service
     * this method will resume stopwatch
     */
    fun resumeTimerService() {
        try {
            if (!LogWorkoutFragment.isEditMode && !LogWorkoutFragmentNew.isLoggedWorkout) {
                stopwatchServiceIntent.action = "com.valterel.kahunas.timer.action.resume"
                ContextCompat.startForegroundService(context, stopwatchServiceIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * stop stopwatch service, only if it is currently running
     */
    fun stopTimerService() {
        // The check comes first so that a stop request never launches a service that is not
        // already running.
        if (with(Extensions) { context.isServiceRunning(context, StopwatchService::class.java) }) {
            try {
                if (!LogWorkoutFragment.isEditMode && !LogWorkoutFragmentNew.isLoggedWorkout) {
                    stopwatchServiceIntent.action = "com.valterel.kahunas.timer.action.stop"
                    // Posting to the main looper defers the start until current main-thread work
                    // finishes. The inner try is needed because the posted block runs after the
                    // outer try has already exited.
                    Handler(Looper.getMainLooper()).post {
                        try {
                            ContextCompat.startForegroundService(context, stopwatchServiceIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * stop stopwatch service only
     */
    fun stopTimerOnlyService() {
        try {
            if (!LogWorkoutFragment.isEditMode && !LogWorkoutFragmentNew.isLoggedWorkout) {
                stopwatchServiceIntent.action = "com.valterel.kahunas.timer.action.stop.timer.only"
                // Unlike stopTimerService, this request is sent whether or not the service is
                // already running.
                Handler(Looper.getMainLooper()).post {
                    ContextCompat.startForegroundService(context, stopwatchServiceIntent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * start countdown service
     * this method will start countdown timer with the given rest period
     */
    fun startCountdownTimerService(restPeriod: String? = null) {
        try {
            if (!LogWorkoutFragment.isEditMode && !LogWorkoutFragmentNew.isLoggedWorkout) {
                stopwatchServiceIntent.action = "com.valterel.kahunas.countdown.timer.action.start"
                // With the default null, the extra is stored as null, replacing any rest period
                // left on the shared intent by an earlier call.
                stopwatchServiceIntent.putExtra("com.valterel.kahunas.workout.log.rest.timer.coach.extra.service", restPeriod)
                ContextCompat.startForegroundService(context, stopwatchServiceIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * pause countdown service
     */
    fun pauseCountdownTimerService() {
        try {
            if (!LogWorkoutFragment.isEditMode && !LogWorkoutFragmentNew.isLoggedWorkout) {
                // Countdown commands use their own action names, so pausing the countdown is a
                // separate command from pausing the stopwatch.
                stopwatchServiceIntent.action = "com.valterel.kahunas.countdown.timer.action.pause"
                ContextCompat.startForegroundService(context, stopwatchServiceIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * resume countdown service
     * this method will resume countdown timer
     */
    fun resumeCountdownTimerService() {
        try {
            if (!LogWorkoutFragment.isEditMode && !LogWorkoutFragmentNew.isLoggedWorkout) {
                stopwatchServiceIntent.action = "com.valterel.kahunas.countdown.timer.action.resume"
                ContextCompat.startForegroundService(context, stopwatchServiceIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * stop countdown service
     */
    fun stopCountdownTimerService() {
        try {
            if (!LogWorkoutFragment.isEditMode && !LogWorkoutFragmentNew.isLoggedWorkout) {
                stopwatchServiceIntent.action = "com.valterel.kahunas.countdown.timer.action.stop"
                ContextCompat.startForegroundService(context, stopwatchServiceIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
