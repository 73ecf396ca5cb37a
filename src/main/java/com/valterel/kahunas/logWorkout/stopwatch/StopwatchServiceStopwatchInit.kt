/*
 * Configures the workout stopwatch that StopwatchService runs, counting up with exact delay from
 * the given offset in seconds, or from 0 when it is null. The display uses MM:SS and switches to
 * HH:MM:SS once an hour is reached, so 3600 seconds shows with hours. Each tick stores the text,
 * refreshes the notification and broadcasts both time and elapsed.
 */
package com.valterel.kahunas.logWorkout.stopwatch

import com.valterel.kahunas.supportingFiles.timerx.core.StopwatchBuilder
import java.util.concurrent.TimeUnit

internal class StopwatchServiceStopwatchInit(private val startTimerInDuration: Long?, private val service: StopwatchService) : (StopwatchBuilder) -> Unit {

    override fun invoke(stopwatchBuilder: StopwatchBuilder) {
        stopwatchBuilder.apply {
            useExactDelay(true)
            startTime(startTimerInDuration ?: 0L, TimeUnit.SECONDS)
            startFormat("MM:SS")
            changeFormatWhen(1L, TimeUnit.HOURS, "HH:MM:SS")
            onTick { elapsed, time ->
                service.lastTimerValue = time.toString()
                service.updateNotificationView(time)
                service.sendBroadcast(time, elapsed)
            }
        }
    }
}
