/*
 * Holds the habit screen's observable state as LiveData that observers watch: the current user,
 * the selected date and the week's habit rows.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.habits

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIODailyHabit
import com.valterel.kahunas.supportingFiles.model.KIOUser
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ViewDailyHabitsViewModel : ViewModel() {

    var currentUser = MutableLiveData<KIOUser>()

    var selectedDate = MutableLiveData<DateTime>()

    var weekInfo = MutableLiveData<ArrayList<KIODailyHabit>>()

    /**
     * Parses a "yyyy-MM-dd" string into a DateTime at the start of that day in the default zone;
     * input in any other shape makes parseDateTime throw.
     */
    fun setSelectedDate(selectedDateInput: String) {
        val period = DateTimeFormat.forPattern("yyyy-MM-dd")

        val dateTimeInput = period.parseDateTime(selectedDateInput)
        // Setting value directly means this must run on the main thread, and active observers of
        // selectedDate are then notified.
        selectedDate.value = dateTimeInput
    }
}
