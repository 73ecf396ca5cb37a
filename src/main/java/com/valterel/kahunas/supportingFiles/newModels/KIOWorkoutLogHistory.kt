/*
 * Links a logged workout to its user and plan, and renders the UTC creation timestamp as a local
 * date-time string.
 */
package com.valterel.kahunas.supportingFiles.newModels

import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils

data class KIOWorkoutLogHistory(
    val logid: String? = null,
    val user_uuid: String? = null,
    val workout_uuid: String? = null,
    val workout_name: String? = null,
    val plan_uuid: String? = null,
    val workoutplan_name: String? = null,
    var created_at_utc: Long? = null,
    var created_at_local: String? = null
){
    // Formats the UTC timestamp in local time and caches it in created_at_local
    fun getLocalCreatedAt() : String {
        // A null created_at_utc is treated as 0, the Unix epoch, and each call overwrites
        // created_at_local.
        return DateTimeUtils.formatDateTime(DateTimeUtils.convertUnixTimestampToLocalDateTime(created_at_utc?:0),"yyyy-MM-dd HH:mm:ss").toString().also { created_at_local = it }
    }
}
