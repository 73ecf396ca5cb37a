/*
 * Turns each incoming Firebase Cloud Messaging push into a system notification and passes
 * refreshed registration tokens to DataManager. onCreate caches the default notification sound and
 * the NotificationManager, and handleKIORemoteMessage relies on both. For each message it may
 * download an image, builds the notification text from the notification payload or the data map,
 * and attaches a tap intent from getPendingIntent. That intent opens the coach or client home
 * screen and, for recognised land_at values, carries a parsed KIONotification and triggers a local
 * badge-update broadcast.
 */
package com.valterel.kahunas.remoteMessages

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valterel.kahunas.R
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import java.net.URL
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "firebaseMessagingService"

    /**
     * Filled in onCreate with the device's default notification sound, which every notification
     * built here uses.
     */
    private var ringtoneUri: Uri? = null
    /**
     * Assigned in onCreate through initNotificationManager; reading this lateinit property before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationManager


    override fun onCreate() {
        super.onCreate()
        ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        initNotificationManager()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Data-only and notification-payload messages both go through the same builder below.
        handleKIORemoteMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Hands each new registration token to DataManager.
        DataManager.setFcmToken(token)
    }

    private fun initNotificationManager() {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun handleKIORemoteMessage(remoteMessage: RemoteMessage) {
        try {
            // The random id in [0, 60000) lets each push post its own notification; if two pushes
            // draw the same id, the later one replaces the earlier.
            val id = Random().nextInt(60000)
            val imageUrl = remoteMessage.data[RemoteMessageData.IMAGE_URL.value]
            // The image is fetched synchronously on the calling thread. A bad URL or network error
            // jumps to the catch, so the push shows no notification at all; undecodable data only
            // yields a null bitmap.
            val bmp = if (imageUrl != null) {
                val url = URL(imageUrl)
                val conn = url.openConnection()
                BitmapFactory.decodeStream(conn.getInputStream())
            } else null

            // On Android 8 and later, a notification is shown only if a channel with this id
            // already exists.
            val mNotifyBuilder = NotificationCompat.Builder(this, RemoteMessagesConstants.ADMIN_NOTIFICATION_CHANNEL_ID)
            mNotifyBuilder.setSmallIcon(R.drawable.ic_notificaiton)
            mNotifyBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_notificaiton
                )
            )
            // The notification payload's title wins, and the data map's "title" is used only when
            // it is absent; a data-only push with title "Hi" shows "Hi". The body follows the same
            // rule.
            mNotifyBuilder.setContentTitle(remoteMessage.getNotification()?.getTitle() ?: remoteMessage.data[RemoteMessageData.TITLE.value])
            mNotifyBuilder.setContentText(remoteMessage.getNotification()?.getBody() ?: remoteMessage.data[RemoteMessageData.BODY.value])
            mNotifyBuilder.setSound(ringtoneUri)
            mNotifyBuilder.setAutoCancel(true)
            mNotifyBuilder.setContentIntent(getPendingIntent(remoteMessage))
            // The expanded big-picture style is used only when an image was downloaded and
            // decoded.
            bmp?.let {
                mNotifyBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bmp))
            }

            val notification = mNotifyBuilder.build()
            notificationManager.notify(id, notification)

        } catch (ex: java.lang.Exception) {
            // Any failure is logged and the push is dropped.
            ex.printStackTrace()
        }

    }

    /**
     * Opens CoachActivity by default and switches to ClientHomeActivity only when a current user
     * exists and isClient is true, so a null user gets the coach screen.
     */
    private fun getPendingIntent(remoteMessage: RemoteMessage): PendingIntent {
        var intent = Intent(applicationContext, CoachActivity::class.java)
        val user = DataManager.shared.currentUser
        if(user?.isClient == true) {
            intent = Intent(applicationContext, ClientHomeActivity::class.java)
        }

        // Needed because the activity is started from a service context rather than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A missing land_at becomes "", which fails the check below, so no extra is added and no
        // badge is sent.
        val landAt = remoteMessage.data[RemoteMessageData.LAND_AT.value] ?: ""
        if(landAt.contains( RemoteMessageData.CATEGORY.value)) {
            try {
                val kNotification : KIONotification = KIONotification.initWithPush(landAt)
                intent.putExtra(RemoteMessageData.PUSH_NOTIFICATION.value, Gson().toJson(kNotification))
                // The badge broadcast is sent as the notification is built, not when it is tapped.
                updateNotificationBadge(kNotification.type)
            }catch (ex:Exception){
                (ex as? java.lang.Exception)?.printStackTrace()
            }
        }

        // A random request code per push keeps each PendingIntent distinct, so every notification
        // carries its own extras.
        return PendingIntent.getActivity(applicationContext, Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Sends a local broadcast with action "update_badges" carrying the type under "badge_type"; it
     * reaches only receivers in this app process.
     */
    private fun updateNotificationBadge(type: String?) {
        val intent = Intent(RemoteMessageData.UPDATE_BADGE.value)
        intent.putExtra(RemoteMessagesConstants.EXTRA_BADGE_TYPE, type)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
