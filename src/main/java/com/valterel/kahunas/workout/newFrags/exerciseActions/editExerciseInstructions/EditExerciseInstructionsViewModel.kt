/*
 * Keeps the edit sheet's inputs in a ViewModel so they survive fragment re-creation. The fragment
 * fills seven of these fields from its arguments.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions

import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.newModels.CircuitDetail
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise

class EditExerciseInstructionsViewModel : ViewModel() {
        var currentExercise: KIOExercise? = null
        var exerciseSection:String? = null
        var singleExercise: Boolean? = null
        var directEditCall: Boolean? = null
        var directEditMainPos: Int? = null
        var directEditInternalPos: Int? = null
        var editCircuitInstructions:Boolean? = null
        var circuitDetails:CircuitDetail? = null
        /**
         * This is the only field with a non-null default, so it reads false until the arguments
         * override it.
         */
        var requestFromCreateTemplate:Boolean? = false
}
