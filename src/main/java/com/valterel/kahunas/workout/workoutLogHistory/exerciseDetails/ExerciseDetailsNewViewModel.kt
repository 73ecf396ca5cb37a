/*
 * Keeps the screen's state in a ViewModel so it survives configuration changes: the chosen
 * exercise, lists of workout UUIDs and names, and the current user.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exerciseDetails

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise

class ExerciseDetailsNewViewModel : ViewModel() {
    var selectedExercide: KIOExercise? = null
    var workoutListUUID: ArrayList<String?> = ArrayList()
    var workoutListName: ArrayList<String> = ArrayList()

    // User
    var currentUser: KIOUser? = null
}
