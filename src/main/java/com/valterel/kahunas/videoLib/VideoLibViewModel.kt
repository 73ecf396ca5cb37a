/*
 * Holds the shared paging state, the observed exercise list and the load-more flag that the
 * provider reads and updates between requests.
 */
package com.valterel.kahunas.videoLib

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOPagination

class VideoLibViewModel : ViewModel() {
    var pagination: KIOPagination? = null
    var array: MutableLiveData<ArrayList<KIOExercise>> = MutableLiveData()
    var loadMoreEnabled = true
}
