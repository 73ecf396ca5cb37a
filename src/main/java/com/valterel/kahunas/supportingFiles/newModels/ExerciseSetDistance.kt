/*
 * Holds a distance value, its unit and a log time, all nullable mutable strings.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class ExerciseSetDistance(
    var distance: String? = null,
    var distance_unit: String? = null,
    var log_time: String? = null
)
