/*
 * Holds the plan list and the current user that the presenter, swipe buttons and delete callback
 * read and change.
 */
package com.valterel.kahunas.workout.newFrags.alternatePlans

import androidx.lifecycle.ViewModel

import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.AssignedProgram

class AlternateWorkoutPlansViewModelNew: ViewModel() {

    var plansListNew: ArrayList<AssignedProgram>? = null
    var currentUser: KIOUser? = null

}
