/*
 * Adds up weight times reps for every logged set in the warm-up, workout and cool-down lists, in
 * that order. Null lists, exercises or entries are skipped. The total is then given to
 * LogedWorkoutProviderGetVolumeClosure1x4, together with the provider, on the main dispatcher.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import com.valterel.kahunas.supportingFiles.newModels.Workout
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogedWorkoutProviderGetVolumeClosure(
        private val warmupExercises: MutableList<Workout?>?,
        private val workoutExercises: MutableList<Workout?>?,
        private val cooldownExercises: MutableList<Workout?>?,
        private val provider: LogedWorkoutProvider
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The total starts at zero. It is nullable, so each read falls back to 0f, and the same
        // reference is passed on at the end.
        val volume = AtomicReference<Float?>(0f)

        warmupExercises?.forEach {
            it?.list?.forEach {
                it?.logged_data?.forEach {
                    // Entries with null or empty reps are skipped. A null weight, or reps where
                    // floatOrNull gives null, adds 0. For example, weight 20 with reps "10" adds
                    // 200.
                    if (it?.reps?.length?:0 > 0) {
                        volume.set((volume.get() ?: 0f) +
                            ((it?.weight ?: 0f) * (it?.reps?.floatOrNull()
                                ?: 0f)).toFloat())
                    }
                }
            }
        }

        workoutExercises?.forEach {
            it?.list?.forEach {
                it?.logged_data?.forEach {
                    if (it?.reps?.length?:0 > 0) {
                        volume.set((volume.get() ?: 0f) +
                            ((it?.weight ?: 0f) * (it?.reps?.floatOrNull()
                                ?: 0f)).toFloat())
                    }
                }
            }
        }

        cooldownExercises?.forEach {
            it?.list?.forEach {
                it?.logged_data?.forEach {
                    if (it?.reps?.length?:0 > 0) {
                        volume.set((volume.get() ?: 0f) +
                            ((it?.weight ?: 0f) * (it?.reps?.floatOrNull()
                                ?: 0f)).toFloat())
                    }
                }
            }
        }

        // The switch to the main thread happens only after all three lists are summed.
        withContext(Dispatchers.Main, LogedWorkoutProviderGetVolumeClosure1x4(provider, volume))
    }
}
