/*
 * Adds an exercise returned as JSON through the saved state to the current workout day. The key is
 * removed, the JSON is decoded and converted, and the exercise is placed alone in a new "normal"
 * Workout group. That group is appended to the view model's day, and the updated day goes to the
 * presenter.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import androidx.lifecycle.SavedStateHandle
import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.google.gson.Gson

internal class LogWorkoutProviderNewCheckingBackstackClosure(
    private val savedStateHandle: SavedStateHandle,
    private val provider: LogWorkoutProviderNew
) : (String) -> Unit {
    override fun invoke(json: String) {
        // Removing the key first means a later read of the saved state will not find this result
        // and add the same exercise a second time.
        savedStateHandle.remove<String>("RESULT_FROM_ADD_EXERCISE")

        val currentDay: WorkoutDay? = provider.viewModel?.currentWorkoutDay

        val newExercise: WorkoutExercise =
            Gson().fromJson(json, KIOExercise::class.java).exerciseToWorkoutExercise()

        provider.viewModel?.addDefaultSetForNewExercise(newExercise)
        val newWorkout = Workout(arrayListOf(newExercise), "normal")

        // A day without an exercise list gets one with an empty workout list. The following check
        // covers a list whose workout field is null, so the add below has a target whenever
        // currentDay is non-null.
        currentDay?.takeIf { it.exercise_list == null }
            ?.apply { exercise_list = ExerciseList(workout = ArrayList()) }

        if (currentDay?.exercise_list?.workout == null) {
            currentDay?.exercise_list?.workout = ArrayList()
        }

        currentDay?.exercise_list?.workout?.add(newWorkout)
        provider.viewModel?.currentWorkoutDay = currentDay

        provider.presenter?.setAllWorkoutData(
            provider.viewModel?.currentWorkoutDay,
            LogWorkoutFragmentNew.isLoggedWorkout
        )
    }
}
