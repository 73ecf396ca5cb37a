/*
 * Checks that the weekly check-in failure notification's intent opens ClientActivity, and that a
 * chat push later turns on its header's messages badge. The test logs in and launches
 * ClientActivity with the notification extra. It then polls the nav host until ClientMainFragment
 * shows the loaded profile and a hidden badge, and checks the listed sections. Last, it builds a
 * RemoteMessage and hands it straight to the messaging service's onMessageReceived.
 */
package com.valterel.kahunas.dashboard

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.RemoteMessage
import com.valterel.kahunas.R
import com.valterel.kahunas.client.ClientActivity
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.client.ClientMainFragment
import com.valterel.kahunas.remoteMessages.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class ClientShellTest : ClientHomeTest() {

    @Test
    fun failedCheckInNotificationOpensTheOlderShellWhoseChatBadgeLightsOnAChatPush() {
        val home = openClientHome()
        // the tap on the weekly check-in sync's failure notification
        val shell = launch(Intent(home, ClientActivity::class.java).putExtra("weeklycheckin_failure_notification", "client_checkin")) as ClientActivity
        // Set inside the poll, so the loaded fragment can be used after it.
        var main: ClientMainFragment? = null
        waitUntil {
            main = (shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? ClientMainFragment
            // The button text prefix shows the profile has filled it, and a GONE badge shows the
            // unread count came back as none.
            main?.binding?.run {
                // the client's profile and unread chat count (no chat user yet) are in
                checkInButton.text.startsWith("Check-in: ") && headerView.messagesBadge.visibility == View.GONE
            } == true
        }
        // The poll ended only once main had a binding, so both !! hold here.
        val screen = main!!.binding!!
        assertEquals(View.VISIBLE, screen.checkInButton.visibility)
        // containsAll, so extra sections or a different order do not fail the test.
        assertTrue(texts(screen.sectionsRecycler).containsAll(listOf("Daily Progress", "Weekly Check-In", "Lean Bulk Plan", "Calendar")))
        // land_at is a JSON string inside the data map. Its chat category and the coach's uuid are
        // what mark this push as a chat message.
        val push = RemoteMessage.Builder("kahunas@fcm.googleapis.com").setData(mapOf(
            "title" to "Coach", "body" to "How was leg day?",
            "land_at" to """{"category":"chat","channel_id":"messaging:x","userid":"${Store.COACH_UUID}"}""",
        )).build()
        // Creates the service and calls onMessageReceived directly, as Firebase would on delivery.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        // The badge must turn visible from the push alone, with no chat connection made by the
        // test.
        waitUntil { screen.headerView.messagesBadge.visibility == View.VISIBLE }
    }
}
