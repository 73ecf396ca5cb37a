/*
 * Holds the viewed plan in a ViewModel-scoped MutableLiveData; the provider ignores null values.
 */
package com.valterel.kahunas.supplement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan

class ViewSupplementPlanViewModel: ViewModel() {
    var currentPlan = MutableLiveData<KIOSupplementPlan?>()
}
