/*
 * Turns alarm broadcasts into visible notifications. onReceive stores the context and calls
 * onHandleIntent. onHandleIntent registers two high-importance channels, reads the title, message,
 * timestamp and notificationId extras, picks a coach or client launch activity, and posts through
 * initNotification. initNotification fills the lateinit mNotification that the following notify
 * call reads, so it must run first in each branch. Only the LogWorkout and DailyCheckIn ids
 * produce a notification.
 */
package com.valterel.kahunas.supportingFiles.localNotificaitons

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.supportingFiles.DataManager
import java.util.Calendar

class AlarmReceiver : BroadcastReceiver() {

    /**
     * mNotificationId is the fallback id used when the intent has no notificationId extra.
     */
    companion object {
		const val CHANNEL_NAME = "Local Notification"
      	const val CHANNEL_NAME_LOG_WORKOUT = "Log Workout Notificaions"
		const val mNotificationId = 1000
		const val mNotificationIdLogWorkout = 1001
		const val CHANNEL_ID = "com.valterel.kahunas.CHANNEL_ID"
      	const val CHANNEL_ID_LOG_WORKOUT = "com.valterel.kahunas.logworkout.CHANNEL_ID"
	}

	/**
	 * Set on each onReceive and read by every helper; the casts to NotificationManager throw when
	 * it is null.
	 */
	var mContext : Context? = null
	private lateinit var mNotification : Notification

    override fun onReceive(context: Context, intent: Intent) {

		// Any exception, including a failed cast when a service is unavailable, is printed and
		// swallowed so the broadcast still completes.
		try {
			mContext = context
			onHandleIntent(intent)
		} catch (e: Exception) {
			e.printStackTrace()
		}

    }

	/**
	 * Registers the daily check-in channel. Recreating a channel with an existing id keeps the
	 * settings the user has changed, so this can run on every broadcast without resetting them.
	 */
	private fun createChannel() {
		val notificationManager = mContext?.applicationContext?.getSystemService(
			Context.NOTIFICATION_SERVICE
		) as NotificationManager

		val notificationChannel = NotificationChannel(
			CHANNEL_ID,
			CHANNEL_NAME,
			NotificationManager.IMPORTANCE_HIGH
		)
		notificationChannel.setShowBadge(false)
		notificationChannel.enableVibration(true)
		notificationChannel.description = "kahunas_admin_channel_description"
		notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
		notificationManager.createNotificationChannel(notificationChannel)
	}

  	private fun createChannelLogWorkout() {

		val notificationManager =
			mContext?.applicationContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

		val notificationChannel = NotificationChannel(CHANNEL_ID_LOG_WORKOUT, CHANNEL_NAME_LOG_WORKOUT, NotificationManager.IMPORTANCE_HIGH)
		notificationChannel.setShowBadge(false)
		notificationChannel.enableVibration(true)
		notificationChannel.description = "kahunas_admin_channel_description"
		notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
		notificationManager.createNotificationChannel(notificationChannel)
	}

    /**
     * Example: extras with notificationId 7878 and timestamp 0 post nothing, while 7879 posts
     * whatever the timestamp; an intent without extras keeps id 1000 and also posts nothing.
     */
    fun onHandleIntent(intent: Intent?) {

		this.createChannel()
      	this.createChannelLogWorkout()

		var timestamp: Long = 0
		var notificationId: Int = mNotificationId
		var title: String = ""
		var message: String = ""

		if (intent != null && intent.extras != null) {
			timestamp = intent.extras!!.getLong("timestamp")
			message = intent.extras!!.getString("message", "")
			title = intent.extras!!.getString("title", "")
			notificationId = intent.extras?.getInt("notificationId", mNotificationId) ?: mNotificationId
		}

		// Holds the application context, which is used as the context for the PendingIntents
		// below.
		val notifyManager = mContext?.applicationContext

		val cal = Calendar.getInstance()

		var notifyIntent: Intent
		val user = DataManager.shared.currentUser
		// Coaches open CoachActivity; clients and a null current user open ClientHomeActivity,
		// each receiving the title, the message and a notification flag.
		notifyIntent = if (user != null && user.isCoach) {
			Intent(this.mContext, CoachActivity::class.java)
		} else {
			Intent(this.mContext, ClientHomeActivity::class.java)
		}
		notifyIntent.putExtra("title", title)
		notifyIntent.putExtra("message", message)
		notifyIntent.putExtra("notification", true)
		notifyIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

		var activityPendingIntent: PendingIntent? = null

      // Request code 0 with FLAG_UPDATE_CURRENT means a newer notification for the same activity
      // overwrites the extras of the earlier PendingIntent.
      if (notificationId == LocalNotificationsHelper.LogWorkoutNotificationId) {
          activityPendingIntent = PendingIntent.getActivity(notifyManager, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
          initNotification(title, message, activityPendingIntent!!, CHANNEL_ID_LOG_WORKOUT)
          (mContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(notificationId, mNotification)

      } else if (notificationId == LocalNotificationsHelper.DailyCheckInNotificationId) {
          // Check-in notifications are posted only when a positive timestamp was scheduled with
          // them.
          if (timestamp > 0) {
              cal.setTimeInMillis(timestamp)
              // Setting PendingIntent
              activityPendingIntent = PendingIntent.getActivity(notifyManager, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
              initNotification(title, message, activityPendingIntent!!, CHANNEL_ID)
              val notificationManager = mContext?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
              notificationManager.notify(notificationId, mNotification)
          }
      }
    }

	/**
	 * Builds a notification on the given channel that is dismissed when tapped and plays the
	 * default notification sound. It shows the message as collapsed text and as expandable
	 * BigTextStyle text, and stores the result in mNotification.
	 */
	private fun initNotification(title: String, message: String, pendingIntent: PendingIntent, channelID: String) {
		val res = mContext?.resources
		val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
		val builder = Notification.Builder(mContext, channelID)
			.setContentIntent(pendingIntent)

			.setSmallIcon(R.drawable.ic_notificaiton)
			.setLargeIcon(
				BitmapFactory.decodeResource(
					res,
					R.drawable.ic_notificaiton
				)
			)
			.setAutoCancel(true)
			.setContentTitle(title)
			.setSound(soundUri)

		val notificationStyle =
			Notification.BigTextStyle()
				.bigText(message)

		builder.setStyle(notificationStyle)
		builder.setContentText(message)
		mNotification = builder.build()
	}

}
