/*
 * Plays one vault audio item at a time through a single ExoPlayer, mirrors it in a media
 * notification, and shows or hides an optional control container as playback state changes.
 * initPlayer must run before playAudio so that the notification channel, title adapter,
 * notification manager and state listener exist. Inside initPlayer, the adapter has to be built
 * before the notification manager, which reads it with a non-null assertion. playAudio stores the
 * item's name for the notification title and loads its file URI. The listener then shows the
 * container once ready and hides it on end or error, while dismissing the notification stops
 * playback and destroyPlayer detaches the notification and releases the player.
 */
package com.valterel.kahunas.supportingFiles.vault

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.model.KIOVaultItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerNotificationManager

/**
 * playerView and playerContainer may be null; playback and the notification still work, but no
 * on-screen controls are attached or toggled.
 */
class ExoAudioPlayer(val context: Context, val playerView: PlayerControlView?, val playerContainer: LinearLayout?) {
    private var playerNotificationManager: PlayerNotificationManager? = null
    private var mediaDescriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter? = null
    private val PLAYER_NOTIFICATION_ID: Int = 521
    private val PLAYER_NOTIFICATION_CHANNEL_ID: String = "vault_audio_player_channel"
    /**
     * Built on first access, which is the setPlayer call in initPlayerNotificaion when initPlayer
     * runs first; the same instance is kept for this object's lifetime, including after
     * destroyPlayer releases it.
     */
    private val exoPlayer: ExoPlayer by lazy { ExoPlayer.Builder(context).build() }
    /**
     * Title shown in the notification; playAudio sets it and the description adapter reads it,
     * showing null as an empty title.
     */
    private var fileName: String? = ""

    fun initPlayer() {
        createNotificaionChannel()
        initMediaDescriptionAdapter()
        initPlayerNotificaion()
        initPlayerListener()
    }

    private fun createNotificaionChannel() {
        // The channel's visible name comes from the vault_player_channel_id string resource, while
        // its actual ID is PLAYER_NOTIFICATION_CHANNEL_ID, the same ID the notification builder
        // uses.
        val channelId: String? = context.resources?.getString(R.string.vault_player_channel_id)
        val channelDes: String? = context.resources?.getString(R.string.vault_player_channel_des)
        val channel = NotificationChannel(
            PLAYER_NOTIFICATION_CHANNEL_ID, channelId, NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = channelDes
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun initMediaDescriptionAdapter(){
        mediaDescriptionAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {
            override fun getCurrentContentTitle(player: Player): CharSequence {
                return fileName ?: ""
            }

            // No tap action, so tapping the notification opens nothing.
            override fun createCurrentContentIntent(player: Player): PendingIntent? {
                return null
            }

            override fun getCurrentContentText(player: Player): CharSequence? {
                return null
            }

            override fun getCurrentLargeIcon(
                player: Player,
                callback: PlayerNotificationManager.BitmapCallback
            ): Bitmap? {
                // No large icon; the callback is left unused.
                return null
            }
        }
    }

    private fun initPlayerNotificaion() {
        // Needs mediaDescriptionAdapter already set, hence the call order in initPlayer; the
        // channel name and description resources match those used in createNotificaionChannel.
        playerNotificationManager =
            PlayerNotificationManager.Builder(
                context, PLAYER_NOTIFICATION_ID, PLAYER_NOTIFICATION_CHANNEL_ID
            ).setChannelNameResourceId(R.string.vault_player_channel_id)
                .setChannelDescriptionResourceId(R.string.vault_player_channel_des)
                .setMediaDescriptionAdapter(mediaDescriptionAdapter!!)
                .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                    override fun onNotificationCancelled(
                        notificationId: Int,
                        dismissedByUser: Boolean
                    ) {
                        super.onNotificationCancelled(notificationId, dismissedByUser)
                        // Dismissing the notification stops audio only if it is playing at that
                        // moment; a paused player is left as it is.
                        stopPlaying()
                    }

                    override fun onNotificationPosted(
                        notificationId: Int,
                        notification: Notification,
                        ongoing: Boolean
                    ) {
                        super.onNotificationPosted(notificationId, notification, ongoing)
                    }
                }).build()

        playerNotificationManager?.apply {
            // Only one media item is ever set, so the skip controls are turned off.
            setUseNextAction(false)
            setUsePreviousAction(false)
            setSmallIcon(com.example.jean.jcplayer.R.mipmap.ic_launcher)
            // Binding the player makes the notification follow its state; this is also the first
            // access that builds exoPlayer.
            setPlayer(exoPlayer)
        }
    }

    private fun initPlayerListener(){
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Other states, such as buffering and idle, leave the container's visibility
                // unchanged.
                when(playbackState){
                    Player.STATE_ENDED -> {
                        playerContainer?.visibility = View.GONE
                    }

                    Player.STATE_READY -> {
                        playerContainer?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)

                // Any playback failure, such as an unreachable or unreadable file, hides the
                // controls without retrying.
                playerContainer?.visibility = View.GONE
            }
        })
    }

    fun playAudio(item: KIOVaultItem) {
        // Set before the null check, so the title changes even when the item has no file and
        // nothing new plays.
        fileName = item.vault_name
        item.file?.let { url ->
            playerView?.player = exoPlayer
            val mediaItem = MediaItem.fromUri(url)
            // Replaces whatever was loaded before, so a second call switches tracks rather than
            // queueing.
            exoPlayer.setMediaItem(mediaItem)
            // Set before prepare so that playback starts as soon as enough is buffered; reaching
            // STATE_READY then shows the container.
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
        }
    }

    fun stopPlaying() {
        if (exoPlayer != null) {
            if(exoPlayer.isPlaying){
                exoPlayer.stop()
            }
        }
    }

    /**
     * Detaches the notification manager first so it stops tracking the player, then releases the
     * player; the lazy instance stays released, so this object should not be used for playback
     * afterwards.
     */
    fun destroyPlayer(){
        playerNotificationManager?.let{
            if(it != null){
                it.setPlayer(null)
            }
        }

        exoPlayer?.let{
            if(it.isPlaying){
                it.stop()
            }

            it.release()
        }
    }
}
