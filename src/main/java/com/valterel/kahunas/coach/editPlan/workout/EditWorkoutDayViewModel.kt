/*
 * Holds the plan and the workout day under edit as observable LiveData; neither has a value until
 * one is set.
 */
package com.valterel.kahunas.coach.editPlan.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan

class EditWorkoutDayViewModel: ViewModel() {

    var currentWorkoutPlan: MutableLiveData<KIOWorkoutPlan> = MutableLiveData()
    var currentWorkoutDay: MutableLiveData<KIOWorkout> = MutableLiveData()
}
