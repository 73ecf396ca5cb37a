/*
 * Carries a user's daily-habit summary: login streak, a nullable list of day logs, an optional
 * water tracker and three feature switches sent as integers. The methods below turn each switch
 * into a Boolean.
 */
package com.valterel.kahunas.dtos.dailyhabit

import com.valterel.kahunas.supportingFiles.model.WaterTracker
import com.google.errorprone.annotations.Keep

import java.util.ArrayList

@Keep
data class DailyHabitsHistory(
    val checkInFormUuid: String?,
    val dailyHabitFormUuid: String?,
    val loginStreak: Int,
    val todayIsCheckinDay: Int,
    val dailyHabitFormAssigned: Int,
    val waterTrackerEnabled: Int,
    val userUuid: String,
    val token: String,
    val dailyHabitLastWeekLogs: ArrayList<DailyHabitLog>?,
    var water_tracker: WaterTracker? = null
) {
    /**
     * Only 1 means on; 0, 2 or any other value yields false.
     */
    fun isDailyHabitAvailable(): Boolean {
        return dailyHabitFormAssigned == 1
    }

    fun isCheckInAvailable(): Boolean {
        return todayIsCheckinDay == 1
    }

    fun isWaterTrackerEnabled(): Boolean {
        return waterTrackerEnabled == 1
    }
}
