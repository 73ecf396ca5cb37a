package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay

class CreateWorkoutTemplateViewModel : ViewModel() {

    var currentWorkoutDay: WorkoutDay? = null
    var editPlanUUID :String? = null
    var tagsCouch = MutableLiveData<TagsCouch>()
    /**
     * Nullable flags default to false; callers must treat null like false.
     */
    var isEditRequest: Boolean? = false
    var gotTemplate: Boolean? = false
    /** The circuit being added from the circuits list, while the coach builds it. */
    var currentAddingCircuit: AddingCircuit? = null
}
