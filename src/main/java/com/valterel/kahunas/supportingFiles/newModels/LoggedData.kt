/*
 * Holds one set of logged exercise values; every field is nullable and defaults to null, so
 * callers fill in only what applies.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class LoggedData(
    val bodyweight: Int? = null,
    val heart_rate: String? = null,
    val is_logged: Int? = null,
    val kcal: String? = null,
    val log_time: Int? = null,
    val reps: String? = null,
    val rir: String? = null,
    val rpe_rating: String? = null,
    val sets: Int? = null,
    val time_period: Any? = null,
    val weight: Float? = null,
    var weight_unit: Int? = null,
    val distance: String? = null,
    val distance_unit: String? = null,
    val user_notes: String? = null
)
