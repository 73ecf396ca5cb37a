package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.createCircuit

import android.util.Log

import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanHelper
import com.valterel.kahunas.supportingFiles.newModels.KIOExercise
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditDetailedPlanExerciseListener

import java.util.ArrayList

// Exercise listener for the Create Circuit flow:
// - addMultipleExercises removes the first exercise with the same uuid from the multi-select list.
// - addMultipleExercisesToDay converts the multi-select list into WorkoutExercise items,
//   appends them to the circuit's arrayList and clears the selection.

class CreateCircuitProviderInitFragmentAttachListenerClosure1x1(private val provider: CreateCircuitProvider) : EditDetailedPlanExerciseListener {
    override fun addSingleExercise(exercise: KIOExercise?, sectionName: String?) = Unit

    override fun addMultipleExercises(exercise: KIOExercise?) {
        // A null exercise is ignored, so nothing is removed from the selection.
        val multiSelect = exercise ?: return

        // Only the first entry with a matching uuid is removed, so duplicates picked twice stay in
        // the list.
        val match = provider.multiSelectList?.firstOrNull { it?.uuid == multiSelect.uuid } ?: return
        provider.multiSelectList?.remove(match)
    }

    override fun addMultipleExercisesToDay() {
        // Convert selection list -> persisted list.
        val selectedList = provider.multiSelectList

        // The converted list is appended, never merged, so exercises already in the circuit can
        // appear twice.
        val newToAdd = EditDetailedPlanHelper.convertListToWorkoutExercisesList(selectedList) as ArrayList<WorkoutExercise>
        provider.arrayList?.addAll(newToAdd)

        // Update list.
        val recycler = provider.presenter?.circuitRecyclerview
        // With no adapter attached yet the data is still appended, and only the refresh is
        // skipped.
        if (recycler?.adapter == null) {
            Log.w("asdads", "addMultipleExercisesToDay: Setting the adapter")
        } else {
            // The whole list is redrawn because the appended range is not tracked.
            provider.exreciseAdapter?.notifyDataSetChanged()
        }

        // Reset selection.
        provider.multiSelectList?.clear()

    }
}
