/*
 * Wraps one calendar event record whose start and end are nullable Unix timestamps, and turns them
 * into Joda local date-times for day matching and display. startDate and endDate do the conversion
 * and return null when a timestamp is absent. isInDate and getFullDateString both build on them,
 * so a missing timestamp changes what each reports.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.calendar.CalendarMainViewModel
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import org.joda.time.LocalDateTime
import java.io.Serializable

/**
 * Every field is a nullable var with a null default, so an instance can be built empty and filled
 * in later; flags such as all_day are kept as strings.
 */
data class KIOCalendarEvent(
    var event_color: String? = null,
    var title: String? = null,
    var uuid: String? = null,
    var log_uuid: String? = null,
    var description: String? = null,
    var all_day: String? = null,
    var event_type: String? = null,
    var event_start_utc: Long? = null,
    var event_end_utc: Long? = null,
    var location: String? = null,
    var coach_uuid: String? = null,
    var user_uuid: String? = null,
    var client_name: String? = null,
    var workout_title: String? = null,
    var workout_uuid: String? = null,
    var send_notification:String? = null,
    var is_auto: Int? = null,
    var cardio_details: KIOLoggedCardio? = null,
    var confirm: String? = null) : Serializable{
    fun startDate(): LocalDateTime? {
        // The elvis with return exits early with null when event_start_utc is missing, before
        // DateTimeUtils is called.
        return DateTimeUtils.convertUnixTimestampToLocalDateTime(event_start_utc ?: return null)?.toLocalDateTime()

    }


    fun endDate() : LocalDateTime? {
        return DateTimeUtils.convertUnixTimestampToLocalDateTime(event_end_utc?: return null)?.toLocalDateTime()

    }

    fun isInDate(date: LocalDateTime): Boolean {
        // Matches by text: the converted start must contain the day's "yyyy-MM-dd" form, so any
        // time on that calendar day counts; a null start falls back to timestamp 0 instead of
        // failing.
        val isTheSame = DateTimeUtils.convertUnixTimestampToLocalDateTime(event_start_utc?:0).toString().contains(date.toString("yyyy-MM-dd"))
        val s: LocalDateTime? = startDate()
        val e: LocalDateTime? = endDate()
        var isBetween = false
        var endIsAfterStart = false
        if (e != null && s != null) {
            if (e.isAfter(s)) {
                endIsAfterStart = true
                // Inclusive check on full date-times, reached only when the end is strictly after
                // the start; a date at midnight on the start day is before a later start time, so
                // it fails here and relies on the text match above.
                isBetween = !date.isAfter(e) && !date.isBefore(s)
            }
        }
        // The end day only counts when the event ends after it starts
        val isTheSameEndDate = endIsAfterStart && DateTimeUtils.convertUnixTimestampToLocalDateTime(event_end_utc?:0).toString().contains(date.toString("yyyy-MM-dd"))
        return isTheSame || isBetween || isTheSameEndDate
    }


    /**
     * Builds a one- or two-line label, and returns an empty string when either timestamp is null.
     */
    fun getFullDateString():String{
        // The event counts as all-day only when all_day equals the string "1".
        val allDay = all_day?:false
        val startDate = startDate()
        val endDate = endDate()
        var dateStr = ""
        if(startDate != null && endDate!= null){
            // Example: a timed event on one day from 09:00 to 10:30 gives the weekday date line,
            // then "09:00 - 10:30" rendered with currentTimeFormat.
            if (endDate.compareTo(startDate) > 0) {
                if(startDate.toString("yyyy-MM-dd") == endDate.toString("yyyy-MM-dd")){
                    if(allDay == "1"){
                        dateStr = "${startDate.toString("EEEE d MMM, yyyy")}"
                    }else{
                        val startDay = "${startDate.toString("EEEE d MMM, yyyy")?:""}"
                        val startTime = "${startDate.toString(CalendarMainViewModel.currentTimeFormat)?:""}"
                        val endTime = "${endDate.toString(CalendarMainViewModel.currentTimeFormat)?:""}"


                        dateStr = "$startDay" + "\n" + "$startTime - $endTime"
                    }
                }else {
                    // Multi-day events put the start on the first line and the end on the second,
                    // and add times unless the event is all-day.
                    if (allDay == "1") {
                        val startTime = startDate.toString("EEEE d MMM, yyyy")?:""
                        val endTime = endDate.toString("EEEE d MMM, yyyy")?:""


                        dateStr = "$startTime" + "\n" + "$endTime"
                    } else {
                        val startTime = startDate.toString("EEEE d MMM, yyyy ${
                            CalendarMainViewModel.currentTimeFormat
                        }")?:""
                        val endTime = endDate.toString("EEEE d MMM, yyyy ${
                            CalendarMainViewModel.currentTimeFormat
                        }")?:""

                        dateStr = "$startTime" + "\n" + "$endTime"

                    }
                }
            } else {
                // When the end is not after the start (equal or earlier), only the start is shown.
                if(allDay == "1"){
                    dateStr = "${startDate.toString("EEEE d MMM, yyyy")}"
                }else{
                    dateStr = "${startDate.toString("EEEE d MMM, yyyy ${
                        CalendarMainViewModel.currentTimeFormat
                    }")}"

                }
            }
        }

        return dateStr
    }
}
