/*
 * Schedules and cancels alarms that deliver notification requests to AlarmReceiver. Each alarm
 * carries a broadcast PendingIntent whose request code is the notification identifier, so
 * scheduling and removal for one id address the same alarm. The shared instance and the id
 * constants tie callers to the ids that AlarmReceiver checks.
 */
package com.valterel.kahunas.supportingFiles.localNotificaitons

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class LocalNotificationsHelper {

  companion object {
      val shared: LocalNotificationsHelper by lazy {
          LocalNotificationsHelper()
      }

      const val LogWorkoutNotificationId = 7879
      const val DailyCheckInNotificationId = 7878
      const val workout_remainder_title = "\ud83d\udc4b Are you still working out?"
      const val workout_remainder_description = "Your workout is not finished and the timer is still running."

  }

	/**
	 * Sets a single RTC_WAKEUP alarm at fireDate, a wall-clock time in epoch milliseconds.
	 * fireDate also travels as the timestamp extra, which must be positive for DailyCheckIn
	 * delivery.
	 */
	fun scheduleNotification(activity: AppCompatActivity?, title: String, message: String, identifier: Int, fireDate: Long) {
		val alarmManager = activity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
		alarmManager.set(
			AlarmManager.RTC_WAKEUP, fireDate,
			notificationPendingIntent(activity, title, message, identifier, fireDate)
		)
	}

	/**
	 * With FLAG_UPDATE_CURRENT, rescheduling an id swaps in the new extras, and the alarm replaces
	 * the earlier one for that id instead of adding a second.
	 */
	private fun notificationPendingIntent(activity: AppCompatActivity?, title: String = "", message: String = "", identifier: Int, endTime: Long = 0 ): PendingIntent {

		val myIntent = Intent(activity?.applicationContext, AlarmReceiver::class.java)
		myIntent.putExtra("reason", "notification")
		myIntent.putExtra("title", title)
		myIntent.putExtra("message", message)
		myIntent.putExtra("timestamp", endTime)
		myIntent.putExtra("notificationId", identifier)
		return PendingIntent.getBroadcast(activity, identifier, myIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
	}

	private fun notificationPendingIntent(context: Context?, title: String = "", message: String = "", identifier: Int, endTime: Long = 0 ): PendingIntent {

		val myIntent = Intent(context?.applicationContext, AlarmReceiver::class.java)
		myIntent.putExtra("reason", "notification")
		myIntent.putExtra("title", title)
		myIntent.putExtra("message", message)
		myIntent.putExtra("timestamp", endTime)
		myIntent.putExtra("notificationId", identifier)
		return PendingIntent.getBroadcast(context, identifier, myIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
	}

	/**
	 * The rebuilt PendingIntent has an empty title and message, but PendingIntent matching ignores
	 * extras, so it still matches the scheduled one by identifier and cancels it.
	 */
	fun removeScheduledNotification(activity: AppCompatActivity?, identifier: Int) {
		try {
			val alarmManager = activity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
			alarmManager.cancel(notificationPendingIntent(activity, identifier = identifier))
		} catch ( e: Exception) {
			e.printStackTrace()
		}

	}

	/**
	 * Clears a notification already shown with this identifier; it does not affect a pending
	 * alarm.
	 */
	fun removeDeliveredNotification(activity: AppCompatActivity?, identifier: Int) {

		try {
			val notificationManager =
				activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			notificationManager.cancel(identifier)
		} catch ( e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * 15 * 60 * 1000 = 900000 milliseconds, which is fifteen minutes.
	 */
	private val NOTIFICATION_INTERVAL: Long = 15 * 60 * 1000

	/**
	 * No timestamp is passed, so the extra is 0. With DailyCheckInNotificationId, AlarmReceiver
	 * would then post nothing, while LogWorkoutNotificationId still posts.
	 */
	fun scheduleRepeatingNotification(context: Context?, title: String, message: String, identifier: Int) {
		try {
			val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
			val intent = notificationPendingIntent(context, title, message, identifier)
			// Set the alarm to go off once, 15 minutes from now
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + NOTIFICATION_INTERVAL, intent)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

}
