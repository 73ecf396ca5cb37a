/*
 * Pairs each message category with its lower-case, underscore-separated string form.
 */
package com.valterel.kahunas.remoteMessages

enum class RemoteMessageCategory(val value: String) {
    CHAT("chat"),
    CHECK_IN("checkin"),
    DIET_PLAN("diet_plan"),
    WORKOUT_PLAN("workout_plan"),
    SUPPLEMENT_PLAN("supplement_plan"),
    WORKOUT_LOG("workout_log"),
    DAILY_HABIT("daily_habits"),
    CARDIO_LOG("cardio_log"),
}
