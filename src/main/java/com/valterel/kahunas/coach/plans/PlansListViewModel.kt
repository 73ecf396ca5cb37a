/*
 * Holds the state of a plans list screen in a ViewModel, so it outlives configuration changes;
 * every field is public and mutable.
 */
package com.valterel.kahunas.coach.plans

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.model.KIOPagination
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section

import java.util.ArrayList

class PlansListViewModel : ViewModel() {
    var type: Section? = null
    var assignToUser: KIOUser? = null
    var pagination: KIOPagination? = null
    var addToList: Boolean? = null
    var loadMoreEnabled = true

    /**
     * Starts with no value, and its items are typed Any, so observers must cast each one.
     */
    public var array: MutableLiveData<ArrayList<Any>> = MutableLiveData()
}
