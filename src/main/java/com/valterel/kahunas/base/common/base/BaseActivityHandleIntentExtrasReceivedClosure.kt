/*
 * Wraps a notification and an activity as a no-argument function that, when called, runs the
 * notification's action with the activity cast to AppCompatActivity.
 */
package com.valterel.kahunas.base.common.base

import androidx.appcompat.app.AppCompatActivity
import com.valterel.kahunas.remoteMessages.KIONotification

class BaseActivityHandleIntentExtrasReceivedClosure(
    private val notification: KIONotification,
    private val activity: BaseActivity<*>
) : () -> Unit {
    override fun invoke() {
        notification.performAction(activity as AppCompatActivity)
    }

}
