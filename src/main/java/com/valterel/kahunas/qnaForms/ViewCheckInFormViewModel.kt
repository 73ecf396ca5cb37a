/*
 * Holds the screen's state: the section that picks which endpoint loads the form, and the form
 * itself as observable LiveData.
 */
package com.valterel.kahunas.qnaForms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.uiUtils.Section

class ViewCheckInFormViewModel: ViewModel() {
    var type: Section? = null
    var currentCheckIn: MutableLiveData<KIOCheckInForm> = MutableLiveData()


}
