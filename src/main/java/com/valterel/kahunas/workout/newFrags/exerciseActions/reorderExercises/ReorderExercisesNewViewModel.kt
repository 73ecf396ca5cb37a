/*
 * Holds the workout day and plan that the fragment parses, so they outlive configuration changes.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.reorderExercises

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays

class ReorderExercisesNewViewModel : ViewModel() {

    var currentWorkoutDay: WorkoutDay? = null
    var currentWorkoutPlan: WorkoutPlanNoDays? = null

    /**
     * Returns null when no plan was given.
     */
    fun getDefaultWeightUnitForClient():Int? =
        currentWorkoutPlan?.default_weight_unit

}
