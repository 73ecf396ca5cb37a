/*
 * Holds the state of the exercise-history screen across configuration changes: the user and
 * exercise whose log is shown, the term sent with the request (month unless changed), and the last
 * parsed reply, which the provider observes.
 */
package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOLoggedExerciseResponse
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ExerciseDetailsViewModel : ViewModel() {
    var currentUser: MutableLiveData<KIOUser> = MutableLiveData()
    var currentExercise: MutableLiveData<KIOExercise> = MutableLiveData()
    /**
     * A plain field, not LiveData, so changing it doesn't reload; the next loadData call sends it.
     */
    var selectedTerm: HistoryTermFilter = HistoryTermFilter.Month
    var history: MutableLiveData<KIOLoggedExerciseResponse> = MutableLiveData()
}
