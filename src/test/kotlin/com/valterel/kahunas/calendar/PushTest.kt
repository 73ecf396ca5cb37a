/*
 * Robolectric tests cover push handling. A data-only message handed to the messaging service
 * becomes a notification whose tap reopens the client home on the diet plan. A push token, whether
 * it arrives through onNewToken or through PushRegistration, must end up in the store's
 * deviceTokens under the client's uuid. Both token tests reset the shared static token holders in
 * finally, so later tests never start with a leftover token.
 */
package com.valterel.kahunas.calendar

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.checkin.clientHomeController
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.checkin.clientHome
import com.valterel.kahunas.remoteMessages.MyFirebaseMessagingService
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.viewPlanContainer.ViewPlanContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.PushRegistration
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {
    @Test
    fun pushShowsANotificationWhoseTapOpensThePlan() {
        // The controller is kept so the same home activity can later receive the tap's intent
        // through newIntent.
        val controller = clientHomeController()
        val home = controller.get()
        val push = RemoteMessage.Builder("kahunas@fcm.googleapis.com").setData(mapOf(
            "title" to "New nutrition plan",
            "body" to "Your nutrition plan Lean Bulk Plan is ready",
            "land_at" to """{"category":"diet_plan","fid":"${Store.DIET_PLAN_UUID}"}""",
        )).build()
        // The notification's title and body come from the message's data map, since the message
        // carries no notification payload.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(push)

        val shown = shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New nutrition plan", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your nutrition plan Lean Bulk Plan is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ClientHomeActivity::class.java.name, tap.component?.className)

        // Delivering the tap to the running activity must show the plan container, with the diet
        // plan's uuid inside its plan argument.
        controller.newIntent(tap)
        val plan = shown<ViewPlanContainerFragment>(home)
        assertTrue(plan.requireArguments().getString("plan")!!.contains(Store.DIET_PLAN_UUID))
    }

    @Test
    fun newPushTokenGoesToTheServerWithTheNextLogin() {
        // The token arrives before anyone is logged in, and the login inside clientHome must send
        // it on.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-2")
        try {
            clientHome()
            assertEquals("fcm-token-2", server.store.deviceTokens[Store.CLIENT_UUID])
        } finally {
            DataManager.fcmToken = ""
        }
    }

    @Test
    fun dashboardSendsThePushTokenThatFirebaseGaveToTheServer() {
        // The token set here must reach the store once the dashboard has opened. It is nulled
        // afterwards together with DataManager's copy.
        PushRegistration.token = "fcm-token-3"
        try {
            clientHome()
            waitUntil { server.store.deviceTokens[Store.CLIENT_UUID] == "fcm-token-3" }
        } finally {
            PushRegistration.token = null
            DataManager.fcmToken = ""
        }
    }
}
