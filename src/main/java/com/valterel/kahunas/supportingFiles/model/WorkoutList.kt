/*
 * Pairs an optional workout uuid and name, both null by default.
 */
package com.valterel.kahunas.supportingFiles.model

data class WorkoutList (
    var workout_uuid: String? = null,
    var workout_name: String? = null
)
