/*
 * Keeps the same fields as PlansListViewModel, with no logic of its own, scoped to whatever owner
 * requests it.
 */
package com.valterel.kahunas.coach.plans

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.model.KIOPagination
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.uiUtils.Section

import java.util.ArrayList

class PlansViewModel : ViewModel() {
    var type: Section? = null
    var assignToUser: KIOUser? = null
    var pagination: KIOPagination? = null
    var addToList: Boolean? = null
    /**
     * Defaults to true until a caller turns it off.
     */
    var loadMoreEnabled = true

    public var array: MutableLiveData<ArrayList<Any>> = MutableLiveData()
}
