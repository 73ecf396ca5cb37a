/*
 * Holds one timed set's heart rate, reps, log time and rpe, each a nullable string.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class ExerciseSetTime(
    var heart_rate: String? = null,
    var reps: String? = null,
    var log_time: String? = null,
    var rpe: String? = null
)
