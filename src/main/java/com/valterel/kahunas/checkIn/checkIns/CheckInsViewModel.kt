/*
 * Holds the check-in list, the last received pagination and the flag that allows further page
 * loads; as a ViewModel, it keeps them across configuration changes.
 */
package com.valterel.kahunas.checkIn.checkIns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOPagination

class CheckInsViewModel : ViewModel() {
    var pagination: KIOPagination? = null
    var array: MutableLiveData<ArrayList<KIOCheckIn>> = MutableLiveData()
    var loadMoreEnabled: Boolean = true
}
