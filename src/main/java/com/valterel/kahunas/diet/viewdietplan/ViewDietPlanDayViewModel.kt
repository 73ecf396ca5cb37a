/*
 * Holds the diet day being viewed in LiveData, so observers are notified whenever a new day is set
 * on it.
 */
package com.valterel.kahunas.diet.viewdietplan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.model.KIODietDay

class ViewDietPlanDayViewModel : ViewModel() {
    var currentDay: MutableLiveData<KIODietDay> = MutableLiveData()
}
