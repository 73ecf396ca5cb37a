/*
 * Names the history term; Month, sent as "month", is the only one.
 */
package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

/**
 * Time range of the exercise history shown; value is the filter the server takes.
 */
enum class HistoryTermFilter(val value: String) {
    Month("month")
}
