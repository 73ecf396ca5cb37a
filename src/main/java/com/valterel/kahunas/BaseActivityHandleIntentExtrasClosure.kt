/*
 * Deferred action that runs the captured notification's performAction against the captured
 * activity whenever it is invoked.
 */
package com.valterel.kahunas

import com.valterel.kahunas.remoteMessages.KIONotification

internal class BaseActivityHandleIntentExtrasClosure(
    private val notification: KIONotification,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        notification.performAction(activity)
    }
}
