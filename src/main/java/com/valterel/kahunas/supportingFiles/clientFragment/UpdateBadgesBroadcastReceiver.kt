/*
 * Forwards the badge type from the intent extra to the provider of the current client home screen.
 */
package com.valterel.kahunas.supportingFiles.clientFragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valterel.kahunas.client.ClientMainFragment
import com.valterel.kahunas.remoteMessages.RemoteMessagesConstants

/**
 * Local broadcast sent when a push arrives (RemoteMessageData.UPDATE_BADGE): lights the badge of
 * its type on the client home screen that is showing.
 */
class UpdateBadgesBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Does nothing when there is no client home instance or provider; a missing extra is
        // passed on as null.
        ClientMainFragment.instance?.provider?.updateBadgesFromBroadcast(
            intent?.getStringExtra(RemoteMessagesConstants.EXTRA_BADGE_TYPE)
        )
    }
}
