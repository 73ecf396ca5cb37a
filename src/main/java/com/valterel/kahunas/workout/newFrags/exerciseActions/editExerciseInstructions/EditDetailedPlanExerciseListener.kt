/*
 * Declares three exercise-adding callbacks. Two belong to the multiple-exercise flow, and one of
 * those takes no arguments. The third passes one saved exercise with its section string.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions

import com.valterel.kahunas.supportingFiles.newModels.KIOExercise

interface EditDetailedPlanExerciseListener {
    fun addMultipleExercises(selectedExercise: KIOExercise?)
    fun addMultipleExercisesToDay()
    fun addSingleExercise(savedExercise: KIOExercise?, planExerciseSection: String?)
}
