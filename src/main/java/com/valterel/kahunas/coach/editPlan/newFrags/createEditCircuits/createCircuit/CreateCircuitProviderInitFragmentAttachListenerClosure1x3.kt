package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.createCircuit

import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditInstructionsListener

// Listener that handles the edit-instructions flow for circuits:
// the edited exercise is written back into the exercise adapter.

class CreateCircuitProviderInitFragmentAttachListenerClosure1x3(private val provider: CreateCircuitProvider) : EditInstructionsListener {
    override fun onGotNewInstructions(
        editedExercise: KIOExercise?,
        exerciseSection: String?,
        listPosition: Int?,
        sectionPosition: Int?
    ) {
        // The adapter is updated by sectionPosition, while listPosition and exerciseSection are
        // ignored here.
        provider.exreciseAdapter?.updateExerciseSimple(editedExercise?.exerciseToWorkoutExercise(), sectionPosition)
    }
}
