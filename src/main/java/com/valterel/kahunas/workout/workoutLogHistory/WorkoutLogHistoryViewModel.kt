/*
 * Keeps the current user in a ViewModel, which survives configuration changes.
 */
package com.valterel.kahunas.workout.workoutLogHistory

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser

class WorkoutLogHistoryViewModel : ViewModel() {
    var currentUser: KIOUser? = null
}
