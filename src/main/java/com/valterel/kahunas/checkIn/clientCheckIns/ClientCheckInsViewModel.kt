/*
 * Holds the state for a paged list of check-ins: a pagination object, the current user and loaded
 * check-ins as observable LiveData, and a flag that starts enabled for loading more.
 */
package com.valterel.kahunas.checkIn.clientCheckIns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOPagination
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ClientCheckInsViewModel : ViewModel() {
    var pagination: KIOPagination? = null
    var currentUser = MutableLiveData<KIOUser>()
    var array = MutableLiveData<ArrayList<KIOCheckIn>>()
    var loadMoreEnabled: Boolean = true
}
