/*
 * The chosen constant sets both the endpoint ChooseItemDialogFragment calls and the model it
 * parses.
 */
package com.valterel.kahunas.calendar.editEvent

/** What ChooseItemDialogFragment lists: the coach's clients or the workout plans. */
enum class ChooseItemType {
    Client,
    WorkoutPlan
}
