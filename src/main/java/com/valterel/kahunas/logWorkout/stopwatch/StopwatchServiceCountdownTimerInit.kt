/*
 * Configures the rest countdown timer that StopwatchService runs. It marks the countdown as
 * running and starts from the seconds held in the shared LongRef, shown as MM:SS. On each tick it
 * saves the formatted time, persists it and broadcasts it. On finish it clears both countdown
 * flags, broadcasts completion and posts the rest-timer notification.
 */
package com.valterel.kahunas.logWorkout.stopwatch

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.timerx.core.TimerBuilder
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class StopwatchServiceCountdownTimerInit(private val durationValue: Ref.LongRef, private val service: StopwatchService) : (TimerBuilder) -> Unit {

    override fun invoke(timerBuilder: TimerBuilder) {
        StopwatchService.isCountDownTimerRunning = true
        timerBuilder.apply {
            startTime(durationValue.element, TimeUnit.SECONDS)
            startFormat("MM:SS")
            onTick { _, time ->
                service.lastCountdownTimerValue = time.toString()
                DataManager.shared.saveLastRestTimerValue(service.lastCountdownTimerValue)
                service.sendCountdownBroadcast(time)
            }
            onFinish {
                StopwatchService.isCountDownTimerPaused = false
                StopwatchService.isCountDownTimerRunning = false
                service.sendCountdownTimerCompleteBroadcast()
                // Posting with a fixed id replaces any earlier notification that used the same id,
                // so repeated rests do not stack notifications.
                service.notificationManager.notify(
                    1331,
                    service.createRestTimerNotification()
                )
            }
        }
    }
}
