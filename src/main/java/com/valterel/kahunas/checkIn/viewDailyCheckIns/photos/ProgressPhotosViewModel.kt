/*
 * Holds the current user as observable LiveData for the progress photos screen.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.photos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ProgressPhotosViewModel : ViewModel() {
    var currentUser: MutableLiveData<KIOUser> = MutableLiveData()
}
