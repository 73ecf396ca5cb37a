/*
 * Measures elapsed time as a saved total plus the span of the current run, read from
 * SystemClock.elapsedRealtime, so wall-clock changes don't affect it. start records the run's
 * start and posts a self-rescheduling tick on the main handler. stop folds the run into the total
 * and removes the tick; reset and release build on stop. StopwatchBuilder collects the settings,
 * and buildStopwatch applies a configuration block to one builder and builds it.
 */
package com.valterel.kahunas.supportingFiles.timerx.core

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Counts up from its start time on the main looper, calling onTick about once a second with the
 * elapsed millis and the formatted text.
 */
class Stopwatch internal constructor(
    private val startMillis: Long,
    private val startFormat: String,
    private val formatChanges: List<Pair<Long, String>>,
    private val useExactDelay: Boolean,
    private var tickListener: ((Long, CharSequence) -> Unit)?,
) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Elapsed millis of all finished runs, beginning at the start time.
     */
    private var elapsedBefore = startMillis
    /**
     * Clock reading when the current run began; null while stopped, which is how start and stop
     * tell the state.
     */
    private var runningSince: Long? = null
    private val tick = object : Runnable {
        // With exact delay, a tick at 2300 ms elapsed schedules the next one 700 ms later, at 3000
        // ms, so the shown seconds change on time.
        override fun run() {
            val millis = currentTimeInMillis
            tickListener?.invoke(millis, formatTime(millis, formatAt(millis, startFormat, formatChanges)))
            // The exact delay waits for the next whole second of elapsed time instead of a fixed second.
            handler.postDelayed(this, if (useExactDelay) 1000 - millis % 1000 else 1000)
        }
    }

    /**
     * Example: 5000 saved and running for 1200 ms gives 6200.
     */
    val currentTimeInMillis: Long
        get() = elapsedBefore + (runningSince?.let { SystemClock.elapsedRealtime() - it } ?: 0L)

    fun start() {
        // A second start would overwrite runningSince and post a second tick loop, so it is
        // ignored while running.
        if (runningSince != null) return
        runningSince = SystemClock.elapsedRealtime()
        handler.post(tick)
    }

    fun stop() {
        // Adds the finished run before runningSince is cleared; calling stop while stopped changes
        // nothing.
        runningSince?.let { elapsedBefore += SystemClock.elapsedRealtime() - it }
        runningSince = null
        handler.removeCallbacks(tick)
    }

    /** Stops and goes back to zero. */
    fun reset() {
        stop()
        elapsedBefore = 0L
    }

    fun release() {
        stop()
        // Dropping the listener releases whatever it captured, even if the stopwatch itself is
        // still referenced.
        tickListener = null
    }
}

class StopwatchBuilder {
    private var startMillis = 0L
    private var startFormat = "MM:SS"
    private val formatChanges = ArrayList<Pair<Long, String>>()
    private var useExactDelay = false
    private var tickListener: ((Long, CharSequence) -> Unit)? = null

    fun startTime(time: Long, unit: TimeUnit) = apply { startMillis = unit.toMillis(time) }
    fun startFormat(format: String) = apply { startFormat = format }
    fun changeFormatWhen(time: Long, unit: TimeUnit, format: String) = apply { formatChanges.add(unit.toMillis(time) to format) }
    fun useExactDelay(exact: Boolean) = apply { useExactDelay = exact }
    fun onTick(listener: (millis: Long, time: CharSequence) -> Unit) = apply { tickListener = listener }
    /**
     * The changes list is copied, so later builder calls don't reach a built stopwatch.
     */
    fun build() = Stopwatch(startMillis, startFormat, formatChanges.toList(), useExactDelay, tickListener)
}

fun buildStopwatch(init: StopwatchBuilder.() -> Unit): Stopwatch = StopwatchBuilder().apply(init).build()
