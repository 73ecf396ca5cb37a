/*
 * Holds state only, with no logic of its own: callers read and set the paging and loading flags
 * directly, and the client list is LiveData so its observers redraw whenever a new list is set.
 */
package com.valterel.kahunas.coach.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOPagination
import com.valterel.kahunas.supportingFiles.model.KIOUser

/**
 * The coach's loaded clients, kept for as long as the mobile_navigation graph is on the back stack,
 * so returning to the list shows it at once while it is reloaded.
 */
class HomeSharedViewModel : ViewModel() {
    /** Null means the next load asks for page 1. */
    var pagination: KIOPagination? = null
    var clients: MutableLiveData<ArrayList<KIOUser>> = MutableLiveData()
    var loadMoreEnabled: Boolean = true
    var isLoading: Boolean = false
}
