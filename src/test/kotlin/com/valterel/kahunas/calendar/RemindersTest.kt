package com.valterel.kahunas.calendar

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
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.dashaboard.ui.DashBoardFragment
import com.valterel.kahunas.lobby.ClientHomeActivity
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RemindersTest : AppTest() {
    companion object {
        /** Retrofit hands answers to the main thread only on Android, which it tells by the VM name. */
        @JvmStatic
        @BeforeClass
        fun dalvik() { System.setProperty("java.vm.name", "Dalvik") }
    }

    @Test
    fun dailyCheckInLaterRemindsInTwoHours() {
        val home = clientHome()
        val dashboard = shown<DashBoardFragment>(home)
        val app = shadowOf(home.application)
        waitTicking { dashboard.binding.dailyCheckInTv.performClick(); app.peekNextStartedActivity() != null }
        val form = shown<FillDailyCheckInFragment>(next(home, CheckInActivity::class.java), R.id.checkin_nav_host)
        waitTicking { form.binding!!.laterButton.isShown }
        form.binding!!.laterButton.performClick()

        val alarms = shadowOf(home.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(2 * 3600_000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 300_000.0)
        alarms.fireAlarm(alarm)
        ShadowLooper.idleMainLooper()
        val shown = shadowOf(home.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Time for your daily checkin", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(ClientHomeActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun timeZoneChangeReachesJodaTime() {
        val zone = TimeZone.getDefault()
        val joda = DateTimeZone.getDefault()
        val other = if (zone.id == "Pacific/Chatham") "Asia/Tokyo" else "Pacific/Chatham"
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(other))
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
            ShadowLooper.idleMainLooper()
            assertEquals(other, DateTimeZone.getDefault().id)
        } finally {
            TimeZone.setDefault(zone)
            DateTimeZone.setDefault(joda)
        }
    }
}
