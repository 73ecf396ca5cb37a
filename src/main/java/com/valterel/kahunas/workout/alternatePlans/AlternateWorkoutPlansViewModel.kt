/*
 * Holds one user per ViewModel, while plansList lives in the companion as a single static list
 * shared by every instance.
 */
package com.valterel.kahunas.workout.alternatePlans

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan

class AlternateWorkoutPlansViewModel : ViewModel() {
    var currentUser: KIOUser? = null

    companion object {
        var plansList: ArrayList<KIOWorkoutPlan?>? = null
    }
}
