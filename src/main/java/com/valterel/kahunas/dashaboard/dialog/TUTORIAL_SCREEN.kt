/*
 * Lists four tutorial screens as plain constants carrying no data beyond their names.
 */
package com.valterel.kahunas.dashaboard.dialog

enum class TUTORIAL_SCREEN {
    DAILY_CHECK_IN_CALENDER,
    CHECK_IN_TODAY,
    WORKOUT_UPDATE,
    WATER_TRACKER
}
