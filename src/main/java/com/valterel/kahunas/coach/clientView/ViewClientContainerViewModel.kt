/*
 * Holds the client being viewed as LiveData, set from the "user" argument by the container
 * fragment.
 */
package com.valterel.kahunas.coach.clientView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.model.KIOUser

class ViewClientContainerViewModel : ViewModel()  {
    var currentUser = MutableLiveData<KIOUser>()
}
