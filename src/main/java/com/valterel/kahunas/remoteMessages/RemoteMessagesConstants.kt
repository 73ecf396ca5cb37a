/*
 * Shared strings for the notification channel and for intent extras. EXTRA_PUSH_NOTIFICATION has
 * the same text as RemoteMessageData.PUSH_NOTIFICATION, so either one names the extra put on
 * notification intents.
 */
package com.valterel.kahunas.remoteMessages

object RemoteMessagesConstants {

    /**
     * Every notification built in MyFirebaseMessagingService is posted on this channel.
     */
    const val ADMIN_NOTIFICATION_CHANNEL_ID = "kahunas_app"
    const val ADMIN_NOTIFICATION_CHANNEL_NAME = "admin_channel"
    const val ADMIN_NOTIFICATION_CHANNEL_DESCRIPTION = "admin_channel_description"


    const val EXTRA_NAV_ACTION_NOTIFICATION = "nav_action"
    const val EXTRA_WORKOUT_LOG_NOTIFICATION = "workout_log_notification"
    const val EXTRA_WEEKLY_CHECKIN_FAILURE_NOTIFICATION = "weeklycheckin_failure_notification"

    const val EXTRA_PUSH_NOTIFICATION = "push_notification"

    /**
     * Extra key under which updateNotificationBadge sends the notification type.
     */
    const val EXTRA_BADGE_TYPE = "badge_type"
}
