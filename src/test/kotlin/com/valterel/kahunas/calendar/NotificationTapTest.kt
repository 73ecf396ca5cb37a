/*
 * Robolectric tests that push a message through MyFirebaseMessagingService and follow the tap on
 * the posted notification into the app. tapOf builds the push with a JSON land_at payload and
 * returns the notification's saved intent. Each test launches that intent and checks which screen
 * opens and with which arguments. The last test reaches the same program from the in-app
 * notification list while a coach is viewing a client, and checks that it opens back in the coach
 * app.
 */
package com.valterel.kahunas.calendar

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.valterel.kahunas.checkin.clientHome
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.coach.clientView.ViewClientContainerFragment
import com.valterel.kahunas.dashaboard.ui.DashBoardFragment
import com.valterel.kahunas.coach.CoachActivity
import com.valterel.kahunas.coach.CoachAppTest
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.lobby.ClientNotificationActivity
import com.valterel.kahunas.notifications.NotificationActivity
import com.valterel.kahunas.notifications.NotificationsFragment
import com.valterel.kahunas.remoteMessages.MyFirebaseMessagingService
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.Store

/** A push's tap, launched on a device where the user allowed notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationTapTest : CoachAppTest() {

    /**
     * Exactly one notification must be posted, because single() throws when there are none or
     * several. The returned intent is the one a tap would launch.
     */
    private fun tapOf(landAt: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the service runs, matching a device where the user has allowed
        // notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val push = RemoteMessage.Builder("kahunas@fcm.googleapis.com")
            .setData(mapOf("title" to "Kahunas", "body" to "News", "land_at" to landAt)).build()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        return shadowOf(shown.contentIntent).savedIntent
    }

    @Test
    fun coachOpensTheCalendarOfAClientWhoLoggedCardio() {
        logInAsCoach()
        // The cast fails the test if the tap lands in any activity other than CoachActivity. The
        // calendar's user argument must carry the client's uuid.
        val coach = launch(tapOf("""{"category":"cardio_log","userid":"${Store.CLIENT_UUID}"}""")) as CoachActivity
        val calendar = fragment(coach, CalendarMainFragment::class.java)
        assertTrue(calendar.requireArguments().getString("user")!!.contains(Store.CLIENT_UUID))
    }

    @Test
    fun notificationScreenOpensTheAssignedProgram() {
        clientHome()
        val tap = tapOf("""{"category":"workout_plan","fid":"${Store.PROGRAM_UUID}"}""")
        // The tap's extras are kept but sent to ClientNotificationActivity, so this checks how
        // that screen handles a workout_plan category and its fid.
        val screen = launch(tap.setClass(RuntimeEnvironment.getApplication(), ClientNotificationActivity::class.java))
        val plan = fragment(screen as ClientNotificationActivity, ViewWorkoutPlanFragment::class.java)
        assertEquals(Store.PROGRAM_UUID, plan.requireArguments().getString("planuuid"))
    }

    @Test
    fun coachViewingAsAClientSwitchesBackAndTheNotificationOpensInTheCoachApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val client = openClient()
        fragment(client, ViewClientContainerFragment::class.java).binding!!.menuButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(5)) // Switch to Client
        val home = next(client, ClientHomeActivity::class.java)
        shown<DashBoardFragment>(home).binding.clientHeaderView.notificationsButton.performClick()
        val screen = next(home, NotificationActivity::class.java)
        val list = fragment(screen, NotificationsFragment::class.java).binding!!.recyclerView
        // The list fills asynchronously from the stub server, so the test waits for the row before
        // clicking it.
        waitTicking { "Your coach assigned you the program Full Body Strength" in texts(list) }
        row(list, "Your coach assigned you the program Full Body Strength").performClick()
        // Confirming the switch dialog leads to CoachActivity, where the assigned program has to
        // open.
        tapDialog(DialogInterface.BUTTON_POSITIVE) // Switch
        val coach = next(screen, CoachActivity::class.java)
        val plan = fragment(coach, ViewWorkoutPlanFragment::class.java)
        assertEquals(Store.PROGRAM_UUID, plan.requireArguments().getString("planuuid"))
    }
}
