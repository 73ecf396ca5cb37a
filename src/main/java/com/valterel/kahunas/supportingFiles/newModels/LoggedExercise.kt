/*
 * Describes one exercise within a workout, together with its logged entries and notes.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class LoggedExercise(
    val workout_exercise_uuid: String? = null,
    val exercise_uuid: String? = null,
    val exercise_name: String? = null,
    val exercise_type: Int? = null,
    var is_logged: Int? = null,
    val logged_data: List<LogedData>? = emptyList(),
    var notes: String? = null,
    var uuid: String? = null
)
