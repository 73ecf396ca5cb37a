/*
 * Declares the hook that returns edited circuit details along with an optional circuit section
 * number.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions

import com.valterel.kahunas.supportingFiles.newModels.CircuitDetail

interface EditCircuitInstructionsCallback {
    fun onGotNewCircuitInstructions(circuitDetails: CircuitDetail?,planCircuitSection: Int?)
}
