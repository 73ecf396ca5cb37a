/*
 * Wraps one WorkoutDay; the field is null when no day is given.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class TemplateWorkoutDay(
    val workout_day: WorkoutDay? = null
)
