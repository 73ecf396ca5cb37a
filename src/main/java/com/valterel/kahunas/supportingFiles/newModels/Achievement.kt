/*
 * Holds one logged workout entry; every field is nullable and defaults to null, so a partial entry
 * can be built from any subset of values.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * reps, rir, kcal and heart_rate are typed String rather than numeric, and time_period is Any?, so
 * it accepts a value of any type.
 */
data class Achievement(
        val bodyweight: Int? = null,
        val heart_rate: String? = null,
        val id: Int? = null,
        val is_logged: Int? = null,
        val kcal: String? = null,
        val log_time: Int? = null,
        val reps: String? = null,
        val rir: String? = null,
        val rpe_rating: String? = null,
        val sets: Int? = null,
        val time_period: Any? = null,
        val total_volume: Int? = null,
        val type: String? = null,
        val weight: Float? = null,
        val weight_unit: Int? = null,
        val distance: Float? = null,
        val distance_unit: String? = null
)
