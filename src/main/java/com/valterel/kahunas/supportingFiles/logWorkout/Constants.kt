/*
 * Shared string keys, action names, format patterns and numeric IDs for the workout log timers,
 * all held as compile-time constants in one companion object. The two broadcast receivers in this
 * package match incoming intents against the action strings here and read extras with the extra
 * keys here. Any sender must use these same strings, or the receivers silently ignore the
 * broadcast.
 */
package com.valterel.kahunas.supportingFiles.logWorkout

/**
 * Members are read as Constants.name through the companion object, so no instance is ever needed.
 */
class Constants {
    companion object{
        const val EXTRA_SHALL_USE_BACK_STACK = "back_only"
        const val timerServiceNotificationChannelId = "com.valterel.kahunas.timer.notification.channel.id"
        const val timerServiceNotificationChannelName = "com.valterel.kahunas.timer.notification.channel.name"
        const val timerServiceStartAction = "com.valterel.kahunas.timer.action.start"
        const val timerServiceResetAction = "com.valterel.kahunas.timer.action.reset"
        const val timerServicePauseAction = "com.valterel.kahunas.timer.action.pause"
        const val timerServiceResumeAction = "com.valterel.kahunas.timer.action.resume"
        const val timerServiceStopAction = "com.valterel.kahunas.timer.action.stop"
        const val timerServiceOnlyStopAction = "com.valterel.kahunas.timer.action.stop.timer.only"
        /**
         * This numeric ID is one below countDownNotificationId (1331), so the two stay distinct.
         */
        const val timerServiceId = 1330
        /**
         * LogWorkoutBroadcastReceiver reacts only to this action. It expects a String under
         * timerServiceBroadcastExtraKey and a Long under timerServiceBroadcastExtraMillisKey.
         */
        const val timerServiceBroadcastAction = "com.valterel.kahunas.timer.action"
        const val timerServiceBroadcastExtraKey = "com.valterel.kahunas.timer.extra.key"
        const val timerServiceBroadcastExtraMillisKey = "com.valterel.kahunas.timer.extra.key.millis"
        const val simpleTimeFormat = "MM:SS"
        const val extendedTimeFormat = "HH:MM:SS"
        const val lastTimerValueKey = "com.valterel.kahunas.timer.last.key"
        const val lastRestTimerValueKey = "com.valterel.kahunas.rest.timer.last.key"
        const val restTimerCustomValueKey = "com.valterel.kahunas.rest.timer.custom.key"
        const val defaultRestTimerValueKey = "com.valterel.kahunas.rest.timer.default.value.key"
        const val restTimerSwitchKey = "com.valterel.kahunas.workout.log.rest.timer.switch"
        const val notificationRestTimerSwitchKey = "com.valterel.kahunas.workout.log.rest.timer.notification.switch"
        const val overriderRestTimerSwitchKey = "com.valterel.kahunas.workout.log.rest.timer.override.switch"
        const val saveWorkoutLogTimerValueKey = "com.valterel.kahunas.workout.log.timer.value.key"
        const val restTimerValueKey = "com.valterel.kahunas.rest.timer.value.key"
        const val isTimerOnlyValueKey = "com.valterel.kahunas.workout.log.timer.only.value.key"
        //count down timer
        const val countDownNotificaionTimeOut = 2000L
        const val countDownNotificationId = 1331
        /**
         * LogWorkoutCountdownBroadcastReceiver treats this action as a tick and requires a String
         * under timerServiceCountdownBroadcastExtraKey.
         */
        const val timerServiceCountdownBroadcastAction = "com.valterel.kahunas.countdown.timer.action"
        const val timerServiceCountdownBroadcastExtraKey = "com.valterel.kahunas.countdown.timer.broadcast.extra.key"
        const val timerServiceCountdownStartAction = "com.valterel.kahunas.countdown.timer.action.start"
        const val timerServiceCountdownPauseAction = "com.valterel.kahunas.countdown.timer.action.pause"
        const val timerServiceCountdownResumeAction = "com.valterel.kahunas.countdown.timer.action.resume"
        const val timerServiceCountdownStopAction = "com.valterel.kahunas.countdown.timer.action.stop"
        /**
         * The countdown receiver reads this extra on timerServiceCountdownStartBroadcastAction.
         * The key differs from coachRestPeriodExtraService below, so the two cannot be swapped.
         */
        const val coachRestPeriodExtra = "com.valterel.kahunas.workout.log.rest.timer.coach.extra"
        const val timerServiceCountdownStartBroadcastAction = "com.valterel.kahunas.countdown.start.timer.action"
        const val coachRestPeriodExtraService = "com.valterel.kahunas.workout.log.rest.timer.coach.extra.service"
        const val timerServiceCountdownCompletedBroadcastAction = "com.valterel.kahunas.countdown.completed.timer.action"

        //date formats
        const val simpleTimeFormatGlobal = "HH:mm"
        const val simpleDateTimeFormatGlobal = "yyyy-MM-dd HH:mm:ss"

        //device info
        const val androidDeviceName = "android"

        //shall override auth header
        const val shouldOverRideAuthHeader = "shouldOverRideAuthHeader"

        /**
         * The trailing space lets bearer + token build the header value "Bearer <token>" directly.
         */
        const val bearer = "Bearer "
        const val authorization = "Authorization"

        const val SWAP_EXERCISE_UUID = "exerciseUUID"
        const val SWAP_EXERCISE = "swapexercise"
        const val SWAP_MAIN_TYPE = "maintype"
        const val SEARCH_BY_TAG = "swapByTag"
        const val SWAP_MAIN_POSITION = "mainposition"
        const val SWAP_INTERNAL_POSITION = "internalposition"
        const val FRAGMENT_LISTENER_KEY = "FRAGMENT_LISTENER_KEY"
    }
}
