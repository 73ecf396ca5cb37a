/*
 * Holds the display text for each calendar event type; for example, Cardio shows as "Logged
 * Cardio".
 */
package com.valterel.kahunas.calendar

enum class KIOCalendarEventTypeString(var value: String) {
    Appointment("Appointment"),
    MenstrualCycle("Menstrual Cycle"),
    PredictedMenstrualCycle("Predicted Menstrual Cycle"),
    Event("Event"),
    Goal("Goal"),
    Call("Call"),
    Other("Other"),
    TrainingPhase("Training Phase"),
    Cardio("Logged Cardio")
}
