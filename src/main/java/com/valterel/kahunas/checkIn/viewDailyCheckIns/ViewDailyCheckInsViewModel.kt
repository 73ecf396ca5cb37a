/*
 * Keeps the viewed user in LiveData so the fragment can observe changes to it.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ViewDailyCheckInsViewModel : ViewModel() {
    var currentUser = MutableLiveData<KIOUser?>()
}
