/*
 * Takes a circuit handed back as JSON through the saved state, clears that entry, parses it with
 * Gson and adds it to the plan day the view model has selected.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import androidx.lifecycle.SavedStateHandle

import com.valterel.kahunas.supportingFiles.newModels.Circuit
import com.google.gson.Gson

class EditDetailedPlanNewProviderCheckBackstackClosure2(
    private val savedStateHandle: SavedStateHandle,
    private val provider: EditDetailedPlanNewProvider,
) : (String) -> Unit {

    override fun invoke(newCircuit: String) {
        savedStateHandle.remove<String>("addCircuitToWorkout")

        val gson = Gson()
        val circuit = gson.fromJson(newCircuit, Circuit::class.java)

        // A null planCurrentDay falls back to day 0; a missing plan or day list gives a null day,
        // which is still passed on to the helper.
        val day = provider.viewModel?.currentPlan?.value?.workout_plan?.workout_days?.get(provider.viewModel?.planCurrentDay ?: 0)

        EditDetailedPlanHelper.addCircuitInCurrentDay(day, circuit)
    }
}
