/*
 * Wraps a single nullable exercise type number, null by default.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class LoggedExerciseWorkoutType(
    val exercise_type: Int?=null,
)
