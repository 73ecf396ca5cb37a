/*
 * Keeps the exercise list for the reorder screen so it outlives re-creation of the view. The list
 * is parsed with Gson from a workout's JSON, and only its exercises_list is kept.
 */
package com.valterel.kahunas.logWorkout.reorderExercises

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.google.gson.Gson

class ReorderExercisesViewModel : ViewModel() {

    var exercisesList: ArrayList<KIOExercise>? = null

    fun setCurrentWorkoutFromJson(string: String) {
        exercisesList = Gson().fromJson(string, KIOWorkout::class.java).exercises_list
        // The whole workout JSON, in its order before any reordering, is also saved under this
        // key.
        DataManager.shared.saveString(string, "LogWorkout.currentWorkout")
    }
}
