/*
 * Listener for removing items from a multi-select. Deselecting an exercise drops it from the
 * provider's multiSelectList, and finishing sends the whole list to the day as a superset and then
 * empties it. Single-exercise adds are ignored here.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditDetailedPlanExerciseListener

class EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x2(private val provider: EditDetailedPlanNewProvider) : EditDetailedPlanExerciseListener {

    override fun addSingleExercise(exercise: KIOExercise?, section: String?) {

    }

    override fun addMultipleExercises(exercise: KIOExercise?) {
        if (exercise != null) {
            // Only the first entry with a matching uuid is removed. If nothing matches, the list
            // is unchanged.
            provider.multiSelectList?.find { it?.uuid == exercise.uuid }?.let {
                provider.multiSelectList?.remove(it)
            }
        }
    }

    override fun addMultipleExercisesToDay() {
        provider.addSuperSetToDay(provider.multiSelectList)
        // Clearing afterwards starts the next selection from empty.
        provider.multiSelectList?.clear()
    }
}
