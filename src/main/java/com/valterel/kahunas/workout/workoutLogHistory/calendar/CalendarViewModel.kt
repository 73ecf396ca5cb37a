/*
 * Holds shared state for the workout-history calendar: the user, a list-mode flag, logs grouped
 * per YearMonth with the months already loaded, the selected month and date, and logs keyed by
 * String.
 */
package com.valterel.kahunas.workout.workoutLogHistory.calendar

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLogHistory
import java.time.LocalDate
import java.time.YearMonth

class CalendarViewModel: ViewModel() {

    companion object {
        var instance: CalendarViewModel? = null
        var currentTimeFormat = "HH:mm"
    }

    var currentUser: KIOUser? = null
    var isViewList = false
    var workoutHistory = HashMap<YearMonth, ArrayList<KIOWorkoutLogHistory>>()
    var loadedMonth = arrayListOf<YearMonth>()
    var dateFormat = "yyyy-MM-dd"

    var selectedMonth: YearMonth = YearMonth.now()
    var selectedDate = LocalDate.now()
    var filteredEvents = hashMapOf<String, ArrayList<KIOWorkoutLogHistory>>()

    init {
        // Each construction overwrites the companion's instance, so it always points at the newest
        // view model.
        instance = this
    }
}
