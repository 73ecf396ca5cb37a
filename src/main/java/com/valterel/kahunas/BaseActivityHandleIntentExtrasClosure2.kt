/*
 * Holds a notification and an activity, and on invocation has the notification perform its action
 * on that activity.
 */
package com.valterel.kahunas

import com.valterel.kahunas.remoteMessages.KIONotification

internal class BaseActivityHandleIntentExtrasClosure2(
    private val notification: KIONotification,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        notification.performAction(activity)
    }
}
