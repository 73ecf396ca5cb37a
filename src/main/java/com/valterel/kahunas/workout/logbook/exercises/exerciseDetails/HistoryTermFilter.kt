package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

/**
 * Time range of the exercise history shown.
 */
enum class HistoryTermFilter {
    Month
}
