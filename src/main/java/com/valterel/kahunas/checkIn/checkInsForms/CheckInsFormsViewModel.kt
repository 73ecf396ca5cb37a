/*
 * Holds the screen's paging state, loaded forms and load-more flag. The provider reads and writes
 * these across requests and observes the list.
 */
package com.valterel.kahunas.checkIn.checkInsForms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.model.KIOPagination

class CheckInsFormsViewModel : ViewModel()
{
    var pagination: KIOPagination? = null
    var array = MutableLiveData<ArrayList<KIOCheckInForm>>()
    var loadMoreEnabled : Boolean = true
}
