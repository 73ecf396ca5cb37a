/*
 * Keeps the edit screen's state across configuration changes. The event and the picked client and
 * plan are LiveData that observers follow. The start and end dates are plain fields, so setting
 * them notifies nobody.
 */
package com.valterel.kahunas.calendar.editEvent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import org.joda.time.DateTime

/** The event being created or edited, with the client and workout plan picked for it. */
class EditCalendarEventViewModel : ViewModel() {
    var currentEvent: MutableLiveData<KIOCalendarEvent?> = MutableLiveData()
    var selectedUser: MutableLiveData<KIOUser?> = MutableLiveData()
    var selectedWorkout: MutableLiveData<KIOWorkoutPlan?> = MutableLiveData()
    var startDate: DateTime? = null
    var endDate: DateTime? = null
}
