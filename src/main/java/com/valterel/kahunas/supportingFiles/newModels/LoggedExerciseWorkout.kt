/*
 * Data holder for one workout exercise and its logged entries.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * Defaults are mostly null, but is_logged starts at 0 and rest_period at the string "0".
 */
data class LoggedExerciseWorkout(
    val workout_exercise_uuid: String?=null,
    val exercise_uuid: String?=null,
    val exercise_name: String?=null,
    val exercise_type: Int?=null,
    var group_type: Int?=null,
    val circuit_uuid: String?=null,
    val total_rounds: Int?=null,
    var is_logged: Int?=0,
    var rest_period:String?="0",
    var logged_data: ArrayList<Any>?=null,
    var notes: String?=null,
    var uuid: String?=null,
)
