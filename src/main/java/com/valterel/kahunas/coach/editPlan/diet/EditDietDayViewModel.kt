/*
 * Holds the diet day being edited and its diet type in a ViewModel.
 */
package com.valterel.kahunas.coach.editPlan.diet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.model.KIODietDay

class EditDietDayViewModel : ViewModel() {
    /**
     * Starts with no value until one is posted or set.
     */
    var currentDietDay = MutableLiveData<KIODietDay>()
    var dietType: String? = null
}
