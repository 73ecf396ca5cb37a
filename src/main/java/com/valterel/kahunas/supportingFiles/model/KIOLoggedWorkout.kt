/*
 * Holds one logged workout's nullable fields and derives from them its creation time and a
 * formatted total weight across its exercises.
 */
package com.valterel.kahunas.supportingFiles.model

import java.text.DecimalFormat

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

data class KIOLoggedWorkout(
    var id: String? = null,
    var created_on: String? = null,
    var workout_form_uuid: String? = null,
    var workout_title: String? = null,
    var day_title: String? = null,
    var uuid: String? = null,
    var is_cycle: Int? = null,
    var exercises_list: ArrayList<KIOLoggedExercise>? = null,
    var total_time: String? = null,
    var difficulty_level: String? = null,
    var title: String? = null,
    var cardio_details: KIOLoggedCardio? = null
) {


    fun getDate(): DateTime? {
        var date: DateTime? = null
        try {
            // created_on must match this 24-hour pattern exactly.
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            date = DateTime.parse(created_on, formatter).withZone(DateTimeZone.getDefault())
        } catch (e: Exception) {
            // an unparseable or missing date yields null
        }
        return date
    }


    fun getTotalWeight(): String {
        // Sums each exercise's getTotalWeight starting from 0f; a null list counts as 0f.
        val total = exercises_list?.fold(0f) { acc, exercise -> acc + exercise.getTotalWeight() } ?: 0f
        // Totals of zero or below give an empty string; otherwise a total of 60.5 formats as
        // "60.5", followed by the weight unit of the first exercise's first workout_data entry, or
        // by nothing if that is missing.
        return if (total > 0f) {
            "${DecimalFormat("#0.##").format(total)} ${exercises_list?.firstOrNull()?.workout_data?.firstOrNull()?.weight_unit.orEmpty()}"
        } else ""
    }


}
