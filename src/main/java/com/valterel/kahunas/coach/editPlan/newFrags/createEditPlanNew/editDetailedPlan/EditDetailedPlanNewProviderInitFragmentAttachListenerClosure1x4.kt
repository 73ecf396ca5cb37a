/*
 * Sends edited instructions to the day fragment at the selected day index, which defaults to 0.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditInstructionsListener

class EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x4(private val provider: EditDetailedPlanNewProvider) : EditInstructionsListener {

    override fun onGotNewInstructions(exercise: KIOExercise?, section: String?, mainPos: Int?, internalPos: Int?) {
        // The argument order changes here, with section moved to the last position.
        provider.presenter?.fragments?.get(provider.viewModel?.planCurrentDay ?: 0)?.addNewInstructions(
            exercise,
            mainPos,
            internalPos,
            section
        )
    }
}
