/*
 * Listener that forwards single exercises straight to the provider and appends multi-selected
 * exercises to its multiSelectList. Finishing a multi-select does nothing here.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditDetailedPlanExerciseListener

class EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x3(private val provider: EditDetailedPlanNewProvider) : EditDetailedPlanExerciseListener {

    override fun addSingleExercise(exercise: KIOExercise?, section: String?) {
        provider.addSingleExerciseToDay(exercise, section)
    }

    override fun addMultipleExercises(exercise: KIOExercise?) {
        // A null exercise or a null list leaves the selection unchanged.
        if (exercise != null)
            provider.multiSelectList?.add(exercise)
    }
    override fun addMultipleExercisesToDay() {}
}
