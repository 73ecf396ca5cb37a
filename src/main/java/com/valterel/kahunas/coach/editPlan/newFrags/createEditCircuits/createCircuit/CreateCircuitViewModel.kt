/*
 * Keeps the create-circuit screen's state in a ViewModel so it survives configuration changes;
 * only tagsCouch is observable LiveData, while the other fields are plain nullable values that are
 * read and written directly.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.createCircuit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.newModels.Circuit
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise

import java.util.ArrayList

/**
 * State for the create-circuit screen.
 */
class CreateCircuitViewModel : ViewModel() {
    var currentCircuit: Circuit? = null

    var exerciseList: ArrayList<WorkoutExercise>? = null

    var circuitUUID: String? = null

    var isEditRequest: Boolean? = null

    var tagsCouch: MutableLiveData<TagsCouch?> = MutableLiveData()

    /**
     * Starts as false, not null, unlike isEditRequest.
     */
    var editInstructionsRequest: Boolean? = false

    var editInstructionsPosition: Int? = null
}
