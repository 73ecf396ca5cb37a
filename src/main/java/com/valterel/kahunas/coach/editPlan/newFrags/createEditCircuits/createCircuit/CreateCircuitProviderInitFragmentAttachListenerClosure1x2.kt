package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.createCircuit

import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditDetailedPlanExerciseListener

// Exercise listener that adds each picked exercise to the provider's multi-select list.

class CreateCircuitProviderInitFragmentAttachListenerClosure1x2(private val provider: CreateCircuitProvider) : EditDetailedPlanExerciseListener {
    override fun addSingleExercise(exercise: KIOExercise?, sectionName: String?) = Unit

    /**
     * Every non-null pick is added, including repeats of an exercise already in the list.
     */
    override fun addMultipleExercises(exercise: KIOExercise?) {
        // Track all multi-select picks in the provider.
        exercise?.let {
            // If multiSelectList is null the pick is silently dropped.
            provider.multiSelectList?.add(it)
        }
    }

    /**
     * Moving picks into the day is handled by the other listener, not this one.
     */
    override fun addMultipleExercisesToDay() = Unit
}
