/*
 * Holds state for an exercise list screen as plain mutable properties that last as long as the
 * ViewModel, so they outlive configuration changes. It contains no logic: callers set the flags,
 * the swap fields and the pagination objects, and observe the two LiveData fields.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exercises

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOPaginationNew
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch
import com.valterel.kahunas.uiUtils.Section

class ExerciseViewModel : ViewModel() {
    var currentUser: KIOUser? = null
    var type: Section? = null
    var pagination: KIOPaginationNew? = null
    var searchPagination: KIOPaginationNew? = null
    var loadMoreEnabled: Boolean = true
    /**
     * Only array and tagsCouch are LiveData, so only values set on them reach observers; assigning
     * any other property notifies nobody.
     */
    var array: MutableLiveData<ArrayList<Any>> = MutableLiveData<ArrayList<Any>>()
    var tagsList: List<String>? = null
    var addExerciseSection: String = ""
    var showHeader: Boolean? = false
    var disbaleItemClick: Boolean? = false
    var requestFromAddExercise: Boolean? = false
    var showDropdown: Boolean? = false
    var requestFromTemplate: Boolean? = false
    var requestFromCreateCircuit: Boolean? = false
    var assignToUser: KIOUser? = null
    var searchByTags: Boolean? = null
    /**
     * Starts at 0, whereas searchByTags starts at null, so a null check treats the two
     * differently.
     */
    var coachPreferredSearchType: Int? = 0
    var addExerciseToList: Boolean = false
    var tagsCouch: MutableLiveData<TagsCouch> = MutableLiveData<TagsCouch>()
    var enableMultiSelect: Boolean = false
    /**
     * The five swap properties stay null until a caller assigns them, so readers must handle each
     * being null on its own.
     */
    var swapExercise: Boolean? = null
    var swapExerciseUUID: String? = null
    var swapInternalPosition: Int? = null
    var swapMainType: Int? = null
    var swapMainPosition: Int? = null
}
