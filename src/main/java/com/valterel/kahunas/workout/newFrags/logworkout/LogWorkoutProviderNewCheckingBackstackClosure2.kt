/*
 * Applies an exercise swap result read from a saved-state bundle. The bundle supplies the section
 * type and positions, and the replacement exercise is decoded from JSON. It is written into the
 * matching warmup, workout or cooldown slot of the current day, and then the presenter is
 * refreshed. Each branch changes the nested list directly and also calls the exercise list's own
 * swap method. Exceptions inside a branch are printed and dropped, so the refresh still runs.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.google.gson.Gson

internal class LogWorkoutProviderNewCheckingBackstackClosure2(
    private val savedStateHandle: SavedStateHandle,
    private val provider: LogWorkoutProviderNew
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        savedStateHandle.remove<Bundle>("swapbundle")
        // getInt returns 0 for a missing key, so absent positions select the first entry.
        val exType = bundle.getInt("maintype")
        val mainPosition = bundle.getInt("mainposition")
        val internalPosition = bundle.getInt("internalposition")
        val swappedExerciseJson = bundle.getString("RESULT_FROM_SWAP_EXERCISE")
        val kioExercise = Gson().fromJson(swappedExerciseJson, KIOExercise::class.java)
        val workoutExercise = kioExercise.exerciseToWorkoutExercise()

        // A type matching none of the three values changes nothing, but the presenter is still
        // refreshed below.
        if (exType == KIOExerciseType.WARMUP.value) {
            try {
                val warmup = provider.viewModel?.currentWorkoutDay?.exercise_list?.warmup
                val warmupExercises = warmup?.get(internalPosition)
                // A warmup entry is chosen by internalPosition alone, and only its first exercise
                // is replaced. For example, internalPosition 2 replaces warmup[2].list[0].
                warmupExercises?.list?.set(0, workoutExercise)
                provider.viewModel?.currentWorkoutDay?.exercise_list?.swapWarmupExercise(
                    workoutExercise,
                    internalPosition
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (exType == KIOExerciseType.WORKOUT.value) {
            try {
                val workout = provider.viewModel?.currentWorkoutDay?.exercise_list?.workout
                // mainPosition picks the group and internalPosition picks the exercise inside it.
                // For example, 1 and 3 replace workout[1].list[3]. An index out of range throws
                // and ends in the catch below.
                val workoutExercises = workout?.get(mainPosition)
                workoutExercises?.list?.set(internalPosition, workoutExercise)
                provider.viewModel?.currentWorkoutDay?.exercise_list?.swapWorkoutExercise(
                    workoutExercise,
                    mainPosition,
                    internalPosition
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (exType == KIOExerciseType.COOLDOWN.value) {
            try {
                val cooldown = provider.viewModel?.currentWorkoutDay?.exercise_list?.cooldown
                val cooldownExercises = cooldown?.get(internalPosition)
                // Cooldown follows the warmup rule: the entry at internalPosition has its first
                // exercise replaced.
                cooldownExercises?.list?.set(0, workoutExercise)
                provider.viewModel?.currentWorkoutDay?.exercise_list?.swapCooldownExercise(
                    workoutExercise,
                    internalPosition
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        provider.presenter?.setAllWorkoutData(
            provider.viewModel?.currentWorkoutDay,
            LogWorkoutFragmentNew.isLoggedWorkout
        )
    }
}
