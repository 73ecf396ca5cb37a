/*
 * Tracks remaining time as the remainder saved at the last stop minus the span of the current run,
 * clamped at zero. start posts a tick on the main handler. The tick reports the time and fires any
 * marks reached, then reschedules itself or, at zero, stops and runs onFinish. doneActions makes
 * each mark fire once until reset, which clears it along with the remaining time. TimerBuilder
 * gathers the settings, and buildTimer builds from a configuration block.
 */
package com.valterel.kahunas.supportingFiles.timerx.core

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Counts down from its start time to zero on the main looper. onTick gets the remaining millis
 * about once a second; each actionWhen runs once when the remaining time reaches its mark, and
 * onFinish when zero is reached.
 */
class Timer internal constructor(
    private val startMillis: Long,
    private val startFormat: String,
    private val useExactDelay: Boolean,
    private var tickListener: ((Long, CharSequence) -> Unit)?,
    private val actions: List<Pair<Long, () -> Unit>>,
    private var finishAction: (() -> Unit)?,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var remainingBefore = startMillis
    private var runningSince: Long? = null
    /**
     * Indices into actions that have fired. add returns false for an index already present, so a
     * mark can't fire again on later ticks or after stop and start.
     */
    private val doneActions = HashSet<Int>()
    private val tick = object : Runnable {
        override fun run() {
            val millis = remainingTimeInMillis
            tickListener?.invoke(millis, formatTime(millis, startFormat))
            // The test is at-or-below, not equal, so a mark passed between two ticks still fires
            // on the next tick. Starting below a mark fires it on the first tick.
            actions.forEachIndexed { index, (mark, action) ->
                if (millis <= mark && doneActions.add(index)) action()
            }
            // stop runs before onFinish, so the callback sees a stopped timer with zero left and
            // may reset or start it again.
            if (millis <= 0L) {
                stop()
                finishAction?.invoke()
            } else {
                // Example: 4300 ms left waits 300 ms to land on 4000; at exactly 4000 the
                // remainder is 0, so a full second is used. minOf keeps the last wait from passing
                // zero: 600 ms left waits 600.
                val delay = if (useExactDelay) (millis % 1000).takeIf { it > 0 } ?: 1000 else 1000
                handler.postDelayed(this, minOf(delay, millis))
            }
        }
    }

    /**
     * Example: 10000 saved and running for 2500 ms gives 7500. The clamp keeps a late tick from
     * reporting below zero.
     */
    val remainingTimeInMillis: Long
        get() = (remainingBefore - (runningSince?.let { SystemClock.elapsedRealtime() - it } ?: 0L)).coerceAtLeast(0L)

    fun start() {
        // A second start would reset the run start and post a second tick loop, so it is ignored
        // while running.
        if (runningSince != null) return
        runningSince = SystemClock.elapsedRealtime()
        handler.post(tick)
    }

    fun stop() {
        // Saves the remainder before runningSince is cleared, because remainingTimeInMillis reads
        // it.
        remainingBefore = remainingTimeInMillis
        runningSince = null
        handler.removeCallbacks(tick)
    }

    /** Stops and goes back to the full start time. */
    fun reset() {
        stop()
        remainingBefore = startMillis
        // Clearing the fired marks lets each mark fire again on the next run.
        doneActions.clear()
    }

    fun release() {
        stop()
        tickListener = null
        finishAction = null
    }
}

class TimerBuilder {
    private var startMillis = 0L
    private var startFormat = "MM:SS"
    private var useExactDelay = false
    private var tickListener: ((Long, CharSequence) -> Unit)? = null
    private val actions = ArrayList<Pair<Long, () -> Unit>>()
    private var finishAction: (() -> Unit)? = null

    fun startTime(time: Long, unit: TimeUnit) = apply { startMillis = unit.toMillis(time) }
    fun startFormat(format: String) = apply { startFormat = format }
    fun useExactDelay(exact: Boolean) = apply { useExactDelay = exact }
    fun onTick(listener: (millis: Long, time: CharSequence) -> Unit) = apply { tickListener = listener }
    fun actionWhen(time: Long, unit: TimeUnit, action: () -> Unit) = apply { actions.add(unit.toMillis(time) to action) }
    fun onFinish(action: () -> Unit) = apply { finishAction = action }
    /**
     * Lists are copied, so later builder calls don't reach a built timer.
     */
    fun build() = Timer(startMillis, startFormat, useExactDelay, tickListener, actions.toList(), finishAction)
}

fun buildTimer(init: TimerBuilder.() -> Unit): Timer = TimerBuilder().apply(init).build()
