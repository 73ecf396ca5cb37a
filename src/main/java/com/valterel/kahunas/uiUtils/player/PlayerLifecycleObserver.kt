/*
 * Binds an AndroidPlayer to an androidx Lifecycle. Once registerLifecycle adds this object as an
 * observer, the annotated handlers pause the player on ON_PAUSE, resume it on ON_RESUME and stop
 * it on ON_DESTROY. The create, start and stop handlers do nothing.
 */
package com.valterel.kahunas.uiUtils.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class PlayerLifecycleObserver(private val player: AndroidPlayer) : LifecycleObserver{

    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // do nothing
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        player.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        player.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // do nothing
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // do nothing
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        player.stop()
    }
}
