/*
 * Holds the check-in the view screen shows; the LiveData starts with no value, so reads return
 * null.
 */
package com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckIn

class ViewCheckInViewModel : ViewModel() {

    var currentCheckIn: MutableLiveData<KIOCheckIn?> = MutableLiveData()

}
