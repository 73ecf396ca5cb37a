/*
 * Holds the container screen's state: the Q&A flag set from arguments, and LiveData for the
 * current user, the current check-in and clientsCheckIns.
 */
package com.valterel.kahunas.checkIn.viewCheckIn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ViewCheckInContainerViewModel : ViewModel() {
    var isQnA = false
    var currentUser = MutableLiveData<KIOUser>()
    var currentCheckIn = MutableLiveData<KIOCheckIn>()
    var clientsCheckIns  = MutableLiveData<ArrayList<KIOCheckIn>>()
}
