/*
 * Posts notifications on a single default-importance channel, which is registered when the helper
 * is constructed. showNotification posts plain text, optionally with an Intent to launch on tap,
 * and showErrorNotificationWithAction opens ClientActivity with a check-in failure extra. Every
 * variant auto-cancels on tap and uses the id it is given, so posting the same id again replaces
 * the earlier notification.
 */
package com.valterel.kahunas.supportingFiles.localNotificaitons

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.valterel.kahunas.R
import com.valterel.kahunas.client.ClientActivity

class KahunasNotificationHelper(private val context: Context) {

	/**
	 * Fetched once at construction and shared by channel creation and every notify call.
	 */
	private val notificationManager: NotificationManager =
		context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

	companion object {
		private const val CHANNEL_ID = "default_channel"
		private const val CHANNEL_NAME = "Default Channel"
		private const val CHANNEL_DESCRIPTION = "Channel for default notifications"
	}

	/**
	 * Creating the channel here guarantees it exists before any builder targets CHANNEL_ID.
	 */
	init {
		createNotificationChannel()
	}

	private fun createNotificationChannel() {
		val importance = NotificationManager.IMPORTANCE_DEFAULT
		val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
			description = CHANNEL_DESCRIPTION
		}

		notificationManager.createNotificationChannel(channel)
	}

	fun showNotification(notificationId: Int, title: String, message: String) {
		val notification = NotificationCompat.Builder(context, CHANNEL_ID).apply {
			setSmallIcon(R.drawable.ic_notificaiton)
			setContentTitle(title)
			setContentText(message)
			setAutoCancel(true)
			setPriority(NotificationCompat.PRIORITY_DEFAULT)
		}.build()

		notificationManager.notify(notificationId, notification)
	}

	/**
	 * The context parameter, not the field, builds the intent, the PendingIntent and the
	 * notification; the intent carries client_checkin under the weeklycheckin_failure_notification
	 * extra.
	 */
	fun showErrorNotificationWithAction(context: Context, notificationId: Int, title: String, message: String) {
		val intent = Intent(context, ClientActivity::class.java).apply {
			putExtra("weeklycheckin_failure_notification", "client_checkin")
		}

		val pendingIntent = PendingIntent.getActivity(
			context,
			0,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)

		val notification = NotificationCompat.Builder(context, CHANNEL_ID).apply {
			setSmallIcon(R.drawable.ic_notificaiton)
			setContentTitle(title)
			setContentText(message)
			setAutoCancel(true)
			setContentIntent(pendingIntent)
			setPriority(NotificationCompat.PRIORITY_DEFAULT)
		}


		notificationManager.notify(notificationId, notification.build())
	}


	/**
	 * Request code 0 with FLAG_UPDATE_CURRENT lets a later call with an equal intent replace the
	 * extras of the PendingIntent held by an earlier notification.
	 */
	fun showNotification(notificationId: Int, title: String, message: String, intent: Intent) {
		val pendingIntent = PendingIntent.getActivity(
			context,
			0,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)

		val notification = NotificationCompat.Builder(context, CHANNEL_ID).apply {
			setSmallIcon(R.drawable.ic_notificaiton)
			setContentTitle(title)
			setContentText(message)
			setPriority(NotificationCompat.PRIORITY_DEFAULT)
			setContentIntent(pendingIntent)
			setAutoCancel(true)
		}

		notificationManager.notify(notificationId, notification.build())
	}
}
