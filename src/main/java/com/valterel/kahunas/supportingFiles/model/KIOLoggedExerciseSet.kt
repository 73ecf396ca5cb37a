/*
 * Holds one logged set's reps, weight, weight unit and bodyweight as nullable strings.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOLoggedExerciseSet(
    var reps: String? = null,
    var weight: String? = null,
    var weight_unit: String? = null,
    var bodyweight: String? = null
)
