/*
 * Holds a kcal value and a log time, both nullable mutable strings.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class ExerciseSetKcal(
    var kcal: String? = null,
    var log_time: String? = null
)
