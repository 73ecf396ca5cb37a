/*
 * Models one day's daily-habit entry, whose logged state and date arrive as strings and become a
 * logged flag and check-in eligibility. An entry may be checked in only when checkinDate, read as
 * yyyy-MM-dd, falls on today or yesterday. The companion DiffUtil callback lets list adapters
 * compare entries.
 */
package com.valterel.kahunas.dtos.dailyhabit

import androidx.recyclerview.widget.DiffUtil

import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.errorprone.annotations.Keep

@Keep
data class DailyHabitLog(
    val checkinDate: String,
    val dayLabel: String,
    val isLogged: String
) {
    /**
     * Only the exact string "1" counts as logged; any other value reads as not logged.
     */
    val isDailyHabitLogged get() = isLogged == "1"
    val day get() = with(DateTimeUtils) { checkinDate.parseDate("yyyy-MM-dd", "dd") }

    fun isAllowedToCheckIn() = isToday() || isYesterday()
    /**
     * Both sides are cut to start of day, so only calendar dates are compared, not times of day.
     */
    fun isToday() = DateTimeUtils.getCurrentDateTime().withTimeAtStartOfDay() == DateTimeUtils.convertStrToDateTime(checkinDate, "yyyy-MM-dd").withTimeAtStartOfDay()
    fun isYesterday() = DateTimeUtils.getDateTimeOfPreviousGivenDay(1).withTimeAtStartOfDay() == DateTimeUtils.convertStrToDateTime(checkinDate, "yyyy-MM-dd").withTimeAtStartOfDay()


    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<DailyHabitLog> =
            object : DiffUtil.ItemCallback<DailyHabitLog>() {
                override fun areItemsTheSame(oldItem: DailyHabitLog, newItem: DailyHabitLog): Boolean {
                    // Items match by full data-class equality over all three constructor fields.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: DailyHabitLog,
                    newItem: DailyHabitLog
                ): Boolean {
                    return oldItem == newItem
                            && oldItem.isDailyHabitLogged == newItem.isDailyHabitLogged
                            && oldItem.dayLabel == newItem.dayLabel
                            && oldItem.checkinDate == newItem.checkinDate
                }
            }
    }
}
