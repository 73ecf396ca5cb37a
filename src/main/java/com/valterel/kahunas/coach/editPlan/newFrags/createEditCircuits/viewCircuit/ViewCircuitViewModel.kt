/*
 * Holds the circuit screen's state: the UUID to load, the loaded circuit and an edit flag, all
 * starting null.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.viewCircuit

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.newModels.Circuit

class ViewCircuitViewModel: ViewModel() {
    var currentCircuit: Circuit? = null
    var isEditRequest: Boolean? = null
    var circuitUUID: String? = null
}
