/*
 * Coroutine body that reads the shared atomic volume and gives it to the provider's presenter,
 * showing 0 when no value was stored.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Shows the calculated total volume on the presenter.
 */
internal class LogedWorkoutProviderGetVolumeClosure1x4(
    private val provider: LogedWorkoutProvider,
    private val volume: AtomicReference<Float?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        provider.presenter?.setVolume(volume.get() ?: 0f)
    }
}
