/*
 * Declares the hook that returns an edited exercise with its section and two optional positions.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions

import com.valterel.kahunas.supportingFiles.newModels.KIOExercise

interface EditInstructionsListener {
    fun onGotNewInstructions(exercise: KIOExercise?,exerciseSection:String?,mainPos:Int?,internalPos:Int?)
}
