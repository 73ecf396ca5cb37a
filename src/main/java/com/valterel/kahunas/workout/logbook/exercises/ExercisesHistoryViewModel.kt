/*
 * Holds the state of the exercise list screen, which ExercisesHistoryProvider reads and updates.
 */
package com.valterel.kahunas.workout.logbook.exercises

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOPagination
import com.valterel.kahunas.supportingFiles.model.KIOUser

class ExercisesHistoryViewModel : ViewModel() {

    /**
     * Replaced by each successful response and null until then.
     */
    var pagination: KIOPagination? = null
    var currentUser: MutableLiveData<KIOUser> = MutableLiveData<KIOUser>()
    var array:MutableLiveData<ArrayList<KIOExercise>> = MutableLiveData<ArrayList<KIOExercise>>()
    /**
     * Starts true so the first scroll to the bottom can request another page.
     */
    var loadMoreEnabled:Boolean = true
}
