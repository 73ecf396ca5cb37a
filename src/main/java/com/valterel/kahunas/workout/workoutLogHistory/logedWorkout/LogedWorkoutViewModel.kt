/*
 * A ViewModel that keeps the selected history entry and its workout log across configuration
 * changes; both are null until set.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLog
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLogHistory

class LogedWorkoutViewModel(): ViewModel() {
    var selectedWorkout: KIOWorkoutLogHistory? = null
    var workout: KIOWorkoutLog? = null
}
