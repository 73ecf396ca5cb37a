/*
 * Holds string constants named as keys, header names and type labels, plus a screen transition
 * delay and a calendar accessor, so callers share one spelling of each. The const values are
 * inlined into callers at compile time. The plain vals are read through the object at runtime.
 */
package com.valterel.kahunas.base

import java.util.Calendar
import java.util.Locale

object KahunasConstants {
    const val API = "API"

    const val AuthUserToken = "auth-user-token"
    /**
     * Authorization and Referer match the standard HTTP header names, single r included, so code
     * that looks up a header by these names needs this exact spelling.
     */
    const val AUTHORIZATION = "Authorization"
    const val REFER = "Referer"

    /**
     * The active_ prefix keeps these strings distinct from the similar unprefixed keys below, so
     * the two sets never share a key string.
     */
    const val ACTIVE_TOTAL_DAYS_SIZE = "active_totalDaysSize"
    const val ACTIVE_DAY_POSITION = "active_dayPosition"
    const val ACTIVE_CURRENTWORKOUTDAY = "active_currentworkoutday"
    const val ACTIVE_CURRENTWORKOUTPLAN = "active_currentworkoutplan"
    const val WATER_TRACKER_POSITIONS = "waterTrackerPosition"
    const val WEIGHT_POSITION = "weightPosition"
    const val ACTIVE_IS_SIMPLE_PLAN = "active_is_simple_plan"

    const val TOTAL_DAYS_SIZE = "totalDaysSize"
    const val DAY_POSITION = "dayPosition"
    const val CURRENT_WORKOUT_DAY = "currentWorkoutDay"
    const val CURRENT_WORKOUT_PLAN = "currentWorkoutPlan"
    const val LOGSIMPLEPPLAN = "logsimplepplan"
    const val NAVIGATE_TO_LOG_WORKOUT = "navigateToLogWorkout"
    const val NAVIGATE_TO_EDIT_LOG_WORKOUT = "navigateToEditLogWorkout"

    const val ShouldOverRideAuthHeader = "shouldOverRideAuthHeader"

    const val SelectedUserUUID = "selectedUserUUID"
    const val RESUMING_FROM_NOTIFICATION = "resumingFromNotification"

    const val REFRESH_HOME_PAGE = "showRefreshHomePage"
    const val WEEKLY_CHECK_IN_MISSED_DATE = "weeklyCheckInMissedDate"
    const val STEPS_POSITIONS = "stepsPosition"

    const val TITLE = "title"
    const val TEXT = "text"
    const val TYPE = "type"
    const val USER = "user"

    const val WORKOUT = "WORKOUT"
    const val BUNNY = "BUNNY"
    const val DEVICE = "android"


    const val DisableBackButton = "disableBack"

    const val plan = "plan"
    const val isQnAForm = "isQnAForm"
    const val isDailyCheckIn = "isDailyCheckIn"
    const val dailyCheckInSelectedDate = "dailyCheckInSelectedDate"
    const val CheckInForm = "checkInForm"

    const val DisabelItemClick = "disabelitemclick"

    /**
     * This holds the same string as LOGSIMPLEPPLAN, so both names address the same entry and must
     * be changed together.
     */
    const val LogsSimplePlan = "logsimplepplan"
    const val PlansSection = "plansSection"

    const val SHOW_HEADER = "showheader"

    const val Showdropdown = "showdropdown"

    const val ARGUMENT_KEY = "argument_key"
    const val ARGUMENT_UNIT_KEY = "unit"
    const val ARGUMENT_QUANTITY_KEY = "quantity"
    const val ARGUMENT_TARGET_KEY = "target"
    const val ARGUMENT_SELECTED_CHECK_IN_DATE_KEY = "selectedCheckInDate"
    const val IS_APP_TUTORIAL_SHOWN = "isAppTutorialShown"
    const val IS_STEPS_CONTAINER_CLICKABLE = "stepContainerIsClickable"
    const val GLEAP_ACTIVATION_METHOD = "kGleapMethod"

    const val IS_HEALTH_CONNECT_DIALOG_SHOWN = "isHealthConnectDialogShown"
    const val IS_FIRST_OPEN_FOR_CURRENT_USER = "is_first_open_for_current_user"

    const val MENU_CLICKED = "menu_clicked"

    const val WORKOUT_LOG = "workoutLog"
    const val WORKOUT_LOG_PENDING_INTENT = "workoutLogPendingIntent"
    const val WORKOUT_NAVIGATE_TO = "workoutNavigateTo"
    const val NAVIGATE_TO_WORKOUT_PROGRAM = "navigateToProgram"
    const val USER_SELECTED_WORKOUT_PLAN_ID = "selectedWorkoutPlanID"
    const val USER_SELECTED_WORKOUT_PLAN_TITLE = "selectedWorkoutPlanTitle"
    const val PLAN_UUID = "planuuid"

    /**
     * This is a plain val rather than a const and holds 1000 milliseconds, which is one second.
     */
    val SCREEN_TRSANSITION_MILI_SEC = 1000L

    /**
     * Each read builds a new Calendar with the English locale, set to the current time, so changes
     * made to one returned instance are never seen by the next read.
     */
    val calendar: Calendar
        get() = Calendar.getInstance(Locale.ENGLISH)
}
