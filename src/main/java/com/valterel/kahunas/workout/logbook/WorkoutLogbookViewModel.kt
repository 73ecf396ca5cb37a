/*
 * Holds the logbook's current user as LiveData, which the fragment sets and observes.
 */
package com.valterel.kahunas.workout.logbook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser

class WorkoutLogbookViewModel() : ViewModel() {

    var currentUser: MutableLiveData<KIOUser> = MutableLiveData()

}
