/*
 * Wraps one ExoPlayer whose media source factory sends HTTP requests with the player user agent.
 * play replaces the current item and starts as soon as it is ready; setCurrentPosition seeks and
 * sets whether playback goes on. The released flag makes every call after stop return without
 * touching the player, since ExoPlayer can't be used after release.
 */
package com.valterel.kahunas.uiUtils.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * ExoPlayer shown on a [PlayerSurface]. Network media is fetched with the app's player user
 * agent; the player is released by [stop] and does nothing afterwards.
 */
class AndroidPlayer(
    context: Context,
    surface: PlayerSurface?,
    listener: Player.Listener?,
) {
    private val exoPlayer: ExoPlayer = ExoPlayer.Builder(context)
        .setMediaSourceFactory(
            DefaultMediaSourceFactory(
                DefaultDataSource.Factory(
                    context,
                    DefaultHttpDataSource.Factory().setUserAgent(PlayerConstants.USER_AGENT)
                )
            )
        )
        .build()
    /**
     * Set by stop and never cleared, so one instance serves a single playback lifetime.
     */
    private var released = false

    init {
        // Attaching in the constructor means the surface shows this player from the start.
        surface?.player = exoPlayer
        listener?.let { exoPlayer.addListener(it) }
    }

    fun play(uri: Uri) {
        if (released) return
        exoPlayer.setMediaItem(MediaItem.fromUri(uri))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    fun setCurrentPosition(positionMs: Long, playWhenReady: Boolean) {
        if (released) return
        exoPlayer.seekTo(positionMs)
        exoPlayer.playWhenReady = playWhenReady
    }

    fun pause() {
        if (!released) exoPlayer.pause()
    }

    fun resume() {
        // Does nothing before the first play call, when no item is set.
        if (!released && exoPlayer.mediaItemCount > 0) exoPlayer.play()
    }

    fun stop() {
        if (released) return
        // Set first, so a repeated stop returns at once and the player is released only once.
        released = true
        exoPlayer.stop()
        exoPlayer.release()
    }
}
