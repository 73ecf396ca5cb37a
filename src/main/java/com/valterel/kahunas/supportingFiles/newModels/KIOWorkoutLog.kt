/*
 * Carries one logged workout session, with its identifiers, difficulty, notes, total time and
 * exercises.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * Every field defaults to null, and only log_date_utc can be reassigned after construction.
 */
data class KIOWorkoutLog(
    var log_date_utc: Long? = null,
    val logid: String? = null,
    val workout_uuid: String? = null,
    val user_uuid: String? = null,
    val plan_uuid: String? = null,
    val workout_name: String? = null,
    val difficulty_level: Int? = null,
    val notes: String? = null,
    val total_time: Int? = null,
    val exercise_list : ExerciseList? = null
)
