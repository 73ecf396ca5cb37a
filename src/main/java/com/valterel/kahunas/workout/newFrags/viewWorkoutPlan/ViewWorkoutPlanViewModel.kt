/*
 * Holds state that the provider reads and writes for the plan screen: observable current and
 * replicated plans, plus plain fields for plan UUIDs, paging and the user. As a ViewModel it
 * outlives configuration changes.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram
import com.valterel.kahunas.supportingFiles.newModels.KIOSavedWorkoutPlans
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutPlanNew
import java.util.ArrayList

class ViewWorkoutPlanViewModel : ViewModel() {
    var currentPlan: MutableLiveData<KIOWorkoutPlanNew> = MutableLiveData()
    var replicatedPlan: MutableLiveData<Any> = MutableLiveData()
    var planType: Int? = null
    var savedWorkoutPlans: KIOSavedWorkoutPlans? = null
    var plansListNew: ArrayList<AssignedProgram>? = null
    var newPlanUUID: String? = null
    var replicatedPlanUUID: String? = null
    /**
     * Set by the dropdown handler, then swapped for the UUID of the user's matching assigned plan
     * when one exists.
     */
    var currentPlanUUID: String? = null
    var currentPage: Int? = 1
    var nextPage: Int? = 1
    var itemsPerPage: Int = 12
    var currentUser: KIOUser? = null
    var replaceUUID = false
}
