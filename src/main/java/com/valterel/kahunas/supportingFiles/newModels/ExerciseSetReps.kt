/*
 * Holds one logged set's reps, log time, weight, weight unit and bodyweight flag, all mutable and
 * nullable.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class ExerciseSetReps(
    var reps: String? = null,
    var log_time: String? = null,
    var weight: String? = null,
    var weight_unit: Int? = null,
    var bodyweight: Int? = null,
)
