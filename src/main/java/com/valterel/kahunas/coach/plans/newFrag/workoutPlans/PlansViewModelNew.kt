/*
 * Holds the plans screen state: the shown items as LiveData, separate pagination for plain and
 * search loads, and a flag that stops further page loads.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOPaginationNew
import com.valterel.kahunas.uiUtils.Section

class PlansViewModelNew: ViewModel(){
    var type : Section? = null
    var array = MutableLiveData<ArrayList<Any>>()
    var assignToUser: KIOUser? = null
    var pagination: KIOPaginationNew? = null
    var calendarEvent: Boolean? = null
    /**
     * The load callback sets this to false once the server reports that nothing was found.
     */
    var loadMoreEnabled = true
    var searchPagination: KIOPaginationNew? = null
}
