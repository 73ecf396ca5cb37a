/*
 * Holds the client being viewed, so the provider's refresh and its observers share one value.
 */
package com.valterel.kahunas.coach.clientView.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ViewClientViewModel: ViewModel() {
   var currentUser: MutableLiveData<KIOUser> = MutableLiveData<KIOUser>()
}
