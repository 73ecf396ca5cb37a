/*
 * Robolectric tests check local reminders. Putting off the daily check-in schedules one alarm two
 * hours ahead, and leaving a workout log schedules one a quarter hour ahead, which resuming
 * cancels. Each fired alarm posts a notification whose tap opens the client home. Alarms are read
 * from the shadow AlarmManager and fired by hand, and the main looper is idled so the receiver's
 * work runs before the notification is read. A last test checks that a time-zone change broadcast
 * updates Joda-Time's default zone.
 */
package com.valterel.kahunas.calendar

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.checkIn.CheckInActivity
import com.valterel.kahunas.checkIn.dailyCheckIn.FillDailyCheckInFragment
import com.valterel.kahunas.checkin.clientHome
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.dashaboard.ui.DashBoardFragment
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.supportingFiles.localNotificaitons.AlarmReceiver
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RemindersTest : AppTest() {
    @Test
    fun dailyCheckInLaterRemindsInTwoHours() {
        val home = clientHome()
        val dashboard = shown<DashBoardFragment>(home)
        val app = shadowOf(home.application)
        // taps until the check-in screen starts (other starts, before it, are passed over)
        var checkIn: Intent? = null
        waitTicking {
            dashboard.binding.dailyCheckInTv.performClick()
            // generateSequence stops at the first null, so each poll drains every queued start and
            // keeps the first one aimed at CheckInActivity.
            checkIn = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == CheckInActivity::class.java.name }
            checkIn != null
        }
        // The form sits in the check-in activity's own nav host, whose id is passed to find it.
        val form = shown<FillDailyCheckInFragment>(launch(checkIn!!), R.id.checkin_nav_host)
        waitTicking { form.binding!!.laterButton.isShown }
        form.binding!!.laterButton.performClick()

        val alarms = shadowOf(home.getSystemService(AlarmManager::class.java))
        // single() also asserts that no other alarm is left scheduled.
        val alarm = alarms.scheduledAlarms.single()
        // Two hours in milliseconds, give or take five minutes for the time the test itself takes.
        assertEquals(2 * 3600_000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 300_000.0)
        alarms.fireAlarm(alarm)
        ShadowLooper.idleMainLooper()
        val shown = shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Time for your daily checkin", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(ClientHomeActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component?.className)
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun leavingAWorkoutBeingLoggedRemindsInAQuarterHour() {
        // Exact alarms and notifications are both allowed up front, so scheduling and posting are
        // not blocked by permissions.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val home = clientHome()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.client_workout_navigation
        val plan = shown<ViewWorkoutPlanFragment>(home)
        waitTicking { "Barbell Squat" in texts(plan.requireView()) }
        plan.binding!!.logWorkoutBtn.performClick()
        // The log screen is built by hand from the intent the plan's button started, then set up
        // through its lifecycle.
        val log = Robolectric.buildActivity(LogWorkoutActivity::class.java, next(home)).setup()
        val screen = shown<LogWorkoutFragmentNew>(log.get())
        waitTicking { (screen.binding!!.logworkoutWorkoutRecyclerView.adapter?.itemCount ?: 0) > 0 }
        // Pausing the log screen must leave exactly one alarm, fifteen minutes ahead within a
        // minute.
        log.pause()

        val alarms = shadowOf(home.getSystemService(AlarmManager::class.java))
        assertEquals(15 * 60_000.0, (alarms.scheduledAlarms.single().triggerAtTime - System.currentTimeMillis()).toDouble(), 60_000.0)
        // Resuming cancels the alarm. Pausing again schedules a new one, which is then fired.
        log.resume()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        log.pause()
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        ShadowLooper.idleMainLooper()
        val shown = shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("\uD83D\uDC4B Are you still working out?", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The reminder posts on the log-workout channel, and its title is compared exactly,
        // escaped characters included.
        assertEquals(AlarmReceiver.CHANNEL_ID_LOG_WORKOUT, shown.channelId)
        assertEquals(ClientHomeActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun timeZoneChangeReachesJodaTime() {
        val zone = TimeZone.getDefault()
        val joda = DateTimeZone.getDefault()
        // Picks a zone other than the current default, so the check cannot pass just because the
        // zone stayed the same.
        val other = if (zone.id == "Pacific/Chatham") "Asia/Tokyo" else "Pacific/Chatham"
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(other))
            // The broadcast reaches registered receivers when the main looper idles, and the app's
            // receiver must then copy the new default into Joda-Time.
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
            ShadowLooper.idleMainLooper()
            assertEquals(other, DateTimeZone.getDefault().id)
        } finally {
            TimeZone.setDefault(zone)
            // Both defaults are process-wide, so both are restored in finally; otherwise they
            // would carry into other tests.
            DateTimeZone.setDefault(joda)
        }
    }
}
