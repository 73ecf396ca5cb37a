/*
 * Holds the circuits list screen's state. This covers the loaded circuits, saved templates or
 * programs, which kind was requested, paging and search progress, and the current user. It also
 * holds flags for adding a circuit or template to a workout. Only tagsCouch is observable; every
 * other field is a plain var that callers read and set.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.Circuit
import com.valterel.kahunas.supportingFiles.newModels.KIOPaginationNew
import com.valterel.kahunas.supportingFiles.newModels.SavedTemplate
import com.valterel.kahunas.supportingFiles.newModels.SingleWorkoutPlan
import com.valterel.kahunas.supportingFiles.newModels.TagsCouch

class CircuitsListViewModel: ViewModel() {

    var addCircuitToWorkout: Boolean = false
    var addTemplateToWorkout: Boolean = false
    var templatesArray: ArrayList<SavedTemplate>? = null
    var programsArray: ArrayList<SingleWorkoutPlan>? = null
    var array: ArrayList<Circuit>? = null
    /**
     * These three flags each mark one kind of request; nothing in this class keeps them mutually
     * exclusive.
     */
    var isCircuitsRequest = false
    var isSavedTemplatesRequest = false
    var isProgramsRequest = false
    var pagination: KIOPaginationNew? = null
    var loadMoreEnabled = true
    var userSearchApi = false
    var coachPreferredSearchType: Int? = 0
    var currentUser: KIOUser? = null
    var showHeader: Boolean = false
    var tagsCouch = MutableLiveData<TagsCouch>()
    var lastSearchQuery: String? = ""
    /**
     * Search results page with their own cursor, kept separate from pagination.
     */
    var searchPagination: KIOPaginationNew? = null
}
