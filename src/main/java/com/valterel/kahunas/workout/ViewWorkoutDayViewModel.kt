/*
 * Holds the chosen workout plan and day as LiveData in a ViewModel, so they survive configuration
 * changes of the screen showing them.
 */
package com.valterel.kahunas.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan

class ViewWorkoutDayViewModel: ViewModel() {

    var currentWorkoutPlan = MutableLiveData<KIOWorkoutPlan>()
    var currentWorkoutDay = MutableLiveData<KIOWorkout>()

}
