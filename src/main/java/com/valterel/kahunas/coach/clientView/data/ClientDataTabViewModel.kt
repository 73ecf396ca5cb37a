/*
 * Holds the selected client and its fetched graph items as LiveData, which the fragment observes
 * and keeps across configuration changes.
 */
package com.valterel.kahunas.coach.clientView.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOGraphItem
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ClientDataTabViewModel : ViewModel() {
    var currentUser = MutableLiveData<KIOUser>()
    var graphItems = MutableLiveData<ArrayList<KIOGraphItem>>()
}
