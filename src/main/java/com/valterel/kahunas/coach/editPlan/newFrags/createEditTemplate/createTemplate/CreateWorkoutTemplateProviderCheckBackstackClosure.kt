/*
 * Takes a circuit sent back as JSON, parses it with Gson and adds it to the view model's current
 * workout day through EditDetailedPlanHelper.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

import androidx.lifecycle.SavedStateHandle

import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.EditDetailedPlanHelper
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.newModels.Circuit
import com.google.gson.Gson

internal class CreateWorkoutTemplateProviderCheckBackstackClosure(
    private val savedStateHandle: SavedStateHandle,
    private val provider: CreateWorkoutTemplateProvider,
) : (String?) -> Unit {
    override fun invoke(jsonString: String?) {
        // The saved-state key is cleared before parsing, so it is gone even if the following lines
        // throw on a null or malformed string.
        savedStateHandle.remove<String>("addCircuitToWorkout")
        Extensions.logLargeString(jsonString.toString(), jsonString!!)
        val gson = Gson()
        val circuit = gson.fromJson(jsonString, Circuit::class.java)

        EditDetailedPlanHelper.addCircuitInCurrentDay(provider.viewModel?.currentWorkoutDay, circuit)
    }
}
