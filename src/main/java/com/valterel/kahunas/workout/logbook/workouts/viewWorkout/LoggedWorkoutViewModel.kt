/*
 * Holds the user and the logged workout for the workout screen as plain fields, kept across
 * configuration changes.
 */
package com.valterel.kahunas.workout.logbook.workouts.viewWorkout

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOLoggedWorkout
import com.valterel.kahunas.supportingFiles.model.KIOUser

class LoggedWorkoutViewModel : ViewModel() {
    var currentUser: KIOUser? = null
    var currentWorkout: KIOLoggedWorkout? = null
}
