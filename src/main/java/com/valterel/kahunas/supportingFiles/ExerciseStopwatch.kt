/*
 * Wraps a timerx Stopwatch that counts up in HH:MM:SS and caches the latest tick's milliseconds
 * and formatted text. The running flag is kept separately from the stopwatch and can also be set
 * from outside. initStopwatch must run first; until then start, stop and reset only change the
 * flag, because the stopwatch is null. The setters let a caller seed the cached values, and they
 * ignore null.
 */
package com.valterel.kahunas.supportingFiles

import com.valterel.kahunas.supportingFiles.timerx.core.Stopwatch
import com.valterel.kahunas.supportingFiles.timerx.core.buildStopwatch

import java.util.concurrent.TimeUnit

class ExerciseStopwatch {

    interface ExerciseStopwatchListener {
        fun onTick(millis: Long, formattedTime: String?)
        fun onTimerCompleted()
    }

    private var isTimerRunning = false
    private var lastValue: String? = null
    private var lastMillis: Long? = null

    private var mListener: ExerciseStopwatchListener? = null
    private var stopwatch: Stopwatch? = null

    fun initStopwatch(startTime: Long? = null, listener: ExerciseStopwatchListener? = null) {
        mListener = listener

        stopwatch = buildStopwatch {
            useExactDelay(true)
            // A null start time counts up from zero.
            startTime(startTime ?: 0, TimeUnit.MILLISECONDS)
            startFormat("HH:MM:SS")
            changeFormatWhen(1, TimeUnit.HOURS,"HH:MM:SS")
            // The cache is updated before the listener runs, so getters called inside onTick
            // already return the current tick.
            onTick { time, formattedTime ->
                lastMillis = time
                lastValue = formattedTime.toString()
                mListener?.onTick(time, formattedTime.toString())
            }
        }
    }

    fun startStopWatch() {
        // Depends on the flag alone, so after setIsTimerRunning(true) this call will not start the
        // stopwatch.
        if (!isTimerRunning()) {
            stopwatch?.start()
            isTimerRunning = true
        }
    }

    fun stopStopwatch() {
        stopwatch?.stop()
        isTimerRunning = false
    }

    fun resetStopwatch() {
        stopwatch?.reset()
        isTimerRunning = false
    }

    /**
     * Stopping first leaves the stopwatch halted and back at its start time.
     */
    fun stopAndReset() {
        stopStopwatch()
        resetStopwatch()
    }

    fun setIsTimerRunning(isRunning: Boolean) {
        isTimerRunning = isRunning
    }

    fun isTimerRunning(): Boolean = isTimerRunning

    fun setLastValue(lastValueStr: String?) {
        // A null argument leaves the earlier cached text in place.
        if (lastValueStr != null) {
            lastValue = lastValueStr
        }
    }

    fun getLastValue(): String? = lastValue

    fun setLastMiliis(lastMillisStr: Long?) {
        if (lastMillisStr != null) {
            lastMillis = lastMillisStr
        }
    }

    fun getLastMillis(): Long? = lastMillis

}
