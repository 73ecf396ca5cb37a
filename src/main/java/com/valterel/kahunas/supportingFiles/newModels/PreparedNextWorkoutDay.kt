/*
 * Summary of an upcoming plan day; only program_title is non-nullable.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class PreparedNextWorkoutDay(
    val plan_uuid: String?=null,
    val day_title: String?=null,
    val day_position: Int?=null,
    val program_title: String=""
)
