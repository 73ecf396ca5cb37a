/*
 * Robolectric tests of a client filling in and sending check-ins. They cover the weekly form, its
 * rating row and a video answer, required-answer checks, and what happens when a daily or weekly
 * check-in cannot reach the stub server. weeklyForm opens the form from the dashboard and waits
 * for its questions; the tests then answer, submit and read what the server stored or was asked.
 * The sync tests write draft keys and unsynced flags directly into DataManager, and run the sync
 * work through the WorkManager test driver.
 */
package com.valterel.kahunas.checkin

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.content.DialogInterface
import com.google.gson.JsonParser
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.base.KahunasWorkManagerHelper
import com.valterel.kahunas.checkIn.CheckInActivity
import com.valterel.kahunas.checkIn.dailyCheckIn.FillDailyCheckInFragment
import com.valterel.kahunas.checkIn.fillCheckIn.FillCheckInFragment
import com.valterel.kahunas.dashaboard.ui.DashBoardFragment
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.supportingFiles.DataManager
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CheckInTest : AppTest() {
    /**
     * Takes an already open home so that a test can reopen the form later in the same session. The
     * wait makes sure the questions have loaded before anything is answered.
     */
    private fun weeklyForm(home: ClientHomeActivity = clientHome()): FillCheckInFragment {
        shown<DashBoardFragment>(home).binding.checkinContainer.performClick()
        val form = shown<FillCheckInFragment>(next(home, CheckInActivity::class.java), R.id.checkin_nav_host)
        waitTicking { "How was your week?" in texts(form.binding!!.recyclerView) }
        return form
    }

    @Test
    fun weeklyCheckInIsSent() {
        val form = weeklyForm()
        // a dated check-in, not a questionnaire: its date shows under its title, and no terms
        form.binding!!.run { assertTrue(dateTitleText.bottom <= dateInputText.top && "Terms" !in texts(root)) }
        // The rows are found by their question text, so this answer lands in the weight row.
        answer(form.binding!!.recyclerView, "Current weight", "81.5")
        answer(form.binding!!.recyclerView, "How was your week?", "Good sleep, hit every session")
        val list = form.binding!!.recyclerView
        // Each failed check scrolls the list down 300 pixels, until the rating row is laid out and
        // can be found.
        waitTicking { "Energy levels" in texts(list) || run { list.scrollBy(0, 300); false } }
        val energy = (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { "Energy levels" in texts(it) }
        // the ten circles share one row inside the window, in the order of their numbers; the number 2 is drawn on circle 2,
        // and a tap on it reaches the circle
        fun rect(v: View) = IntArray(2).apply(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // Looks up the ids star_button_1 to star_button_10 by name through reflection, and turns
        // each into its rectangle on screen.
        val circles = (1..10).map { rect(energy.findViewById(R.id::class.java.getField("star_button_$it").getInt(null))) }
        val window = form.requireActivity().window.decorView.width
        // Every circle has the first circle's top, lies inside the window's width, and has a
        // non-empty size.
        assertTrue(circles.all { it.top == circles[0].top && it.left >= 0 && it.right <= window && !it.isEmpty })
        // Each circle ends at or before the point where the next one begins, so they run left to
        // right in number order without overlapping.
        assertTrue(circles.zipWithNext().all { (a, b) -> a.right <= b.left })
        val two = energy.findViewById<TextView>(R.id.star_title_button_2)
        assertEquals("2", two.text.toString())
        // The label's centre must fall inside the second circle, so the number 2 is drawn on
        // circle 2.
        assertTrue(rect(two).run { circles[1].contains(centerX(), centerY()) })
        val row = rect(energy)
        // dispatchTouchEvent takes coordinates local to the row, so the circle's screen centre is
        // shifted by the row's own screen position. A down followed by an up makes a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            energy.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, circles[1].exactCenterX() - row.left, circles[1].exactCenterY() - row.top, 0))
        // Runs the queued main-thread work so the tap has been handled before the form is
        // submitted.
        shadowOf(Looper.getMainLooper()).idle()
        form.binding!!.submitButton.performClick()
        waitTicking { dialogMessage() == "Sent successfully" }
        val sent = server.store.checkIns.last()["answers"].asJsonObject
        assertEquals("2", sent["energy"].asString)
        assertEquals("81.5", sent["weight"].asString)
        assertEquals("Good sleep, hit every session", sent["week_summary"].asString)
        // Exactly one addcheckin request, so the submit was sent once.
        assertEquals(1, server.store.requestsTo("addcheckin").size)
    }

    @Test
    fun pickedVideoGoesToTheBunnyLibraryAndItsIdWithTheCheckIn() {
        // The optional video field is added to the stored form before the form opens, so it
        // becomes the form's last item.
        server.store.forms[Store.CHECKIN_FORM_UUID]!!["content"].asJsonArray.add(JsonParser.parseString(
            """{"label":"Form video","name":"form_video","type":"video","required":false}"""))
        val form = weeklyForm()
        val list = form.binding!!.recyclerView
        answer(list, "Current weight", "81.5")
        val activity = form.requireActivity()
        // Media read permissions are granted before the plus button is tapped.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitTicking { (0 until list.childCount).any { "Form video" in texts(list.getChildAt(it)) } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Form video" in texts(it) }
        row.findViewById<ImageButton>(R.id.plus_button).performClick()
        // A 2048-byte file, whose size the upload check compares against later.
        val video = File(activity.cacheDir, "squat.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The pick result goes back to the activity carrying the file's Uri, as the picker screen
        // would return it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        form.binding!!.submitButton.performClick()
        waitTicking { dialogMessage() == "Sent successfully" }
        // single() requires that exactly one video was uploaded to the stub server's video store.
        val uploaded = server.store.bunnyVideos.single()
        assertEquals(2048, uploaded["storageSize"].asInt)
        // The uploaded video's guid is what the check-in sends as the form_video answer.
        assertEquals(uploaded["guid"].asString, server.store.checkIns.last()["answers"].asJsonObject["form_video"].asString)
    }

    @Test
    fun weeklyFormLoadsWhileADailyCheckInWaitsToSync() {
        val home = clientHome()
        // a daily check-in that could not be sent waits for the worker; no weekly one is saved
        DataManager.shared.saveBoolean("FillDailyCheckIn.unableToSycnh", true)
        shown<DashBoardFragment>(home).binding.checkinContainer.performClick()
        val form = shown<FillCheckInFragment>(next(home, CheckInActivity::class.java), R.id.checkin_nav_host)
        waitTicking { "How was your week?" in texts(form.binding!!.recyclerView) }
    }

    @Test
    fun discardingAPendingWeeklyCheckInKeepsTheDailyOneWaiting() {
        val home = clientHome()
        // Both a daily and a weekly draft are pending. The weekly draft's uuid is the current
        // user's check-in form id.
        DataManager.shared.saveString("{}", "FillDailyCheckIn.currentCheckIn")
        DataManager.shared.saveBoolean("FillDailyCheckIn.unableToSycnh", true)
        DataManager.shared.saveString("""{"uuid":"${DataManager.shared.currentUser!!.check_in_form_id}"}""", "FillCheckIn.currentCheckIn")
        DataManager.shared.saveBoolean("FillCheckIn.unableToSycnh", true)
        shown<DashBoardFragment>(home).binding.checkinContainer.performClick()
        val form = shown<FillCheckInFragment>(next(home, CheckInActivity::class.java), R.id.checkin_nav_host)
        // Opening the weekly screen while a weekly draft is pending first shows the
        // sync-in-progress message.
        waitTicking { dialogMessage() == home.getString(R.string.checkin_sycnh_in_progress) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitTicking { "How was your week?" in texts(form.binding!!.recyclerView) }
        // Discarding the weekly draft leaves the daily draft and its flag as they were, and clears
        // only the weekly flag.
        assertEquals("{}", DataManager.shared.getSavedString("FillDailyCheckIn.currentCheckIn"))
        assertTrue(DataManager.shared.getBoolean("FillDailyCheckIn.unableToSycnh", false))
        assertFalse(DataManager.shared.getBoolean("FillCheckIn.unableToSycnh", false))
    }

    @Test
    fun emptyRequiredAnswerIsCaughtByTheForm() {
        val form = weeklyForm()
        answer(form.binding!!.recyclerView, "How was your week?", "Fine")
        form.binding!!.submitButton.performClick()
        waitTicking { dialogMessage() != null }
        assertEquals("\"Current weight\" is required", dialogMessage())
        // The form itself catches the missing answer, so no addcheckin request reaches the server.
        assertTrue(server.store.requestsTo("addcheckin").isEmpty())
    }

    @Test
    fun failedDailyCheckInIsSentLaterByTheWorker() {
        val home = clientHome()
        val dashboard = shown<DashBoardFragment>(home)
        val app = shadowOf(home.application)
        // taps until the check-in screen is the latest start (the home asked for the notification permission when it opened)
        waitTicking { dashboard.binding.dailyCheckInTv.performClick(); app.peekNextStartedActivity()?.component?.className == CheckInActivity::class.java.name }
        val form = shown<FillDailyCheckInFragment>(next(home, CheckInActivity::class.java), R.id.checkin_nav_host)
        val list = form.binding!!.recyclerView
        waitTicking { "Hours of sleep" in texts(list) }
        answer(list, "Hours of sleep", "7")

        // The store is kept before the server stops, so the checks after each restart read this
        // same store. Stopping makes the submit below fail.
        val stand = server
        val store = stand.store
        stand.stop()
        // Dialogs already shown, so that alert() only looks at dialogs opened by this submit.
        var shown = ShadowDialog.getShownDialogs().size
        form.binding!!.submitButton.performClick()
        // the alert itself: a loading dialog may show after it
        fun alert() = ShadowDialog.getShownDialogs().drop(shown).filterIsInstance<AlertDialog>().firstOrNull()
        waitTicking { alert() != null }
        // Its positive button goes ahead with the send, and the stopped server then leads to the
        // error message.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitTicking { dialogMessage() == home.getString(R.string.oops_error_msg) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        fun works() = WorkManager.getInstance(home).getWorkInfosForUniqueWork(KahunasWorkManagerHelper.CheckInDataSynchWorkerName).get()
        // A failed daily submit enqueues the unique daily sync work, while the store still has no
        // log for today.
        waitTicking { works().isNotEmpty() }
        assertTrue(store.dailyHabitLogs.none { it["date"].asString == LocalDate.now().toString() })

        // a weekly check-in fails too, and its worker sends it first: the daily one still waits for its own
        StubServer.shared()
        val weekly = weeklyForm(home)
        answer(weekly.binding!!.recyclerView, "Current weight", "81.5")
        answer(weekly.binding!!.recyclerView, "How was your week?", "Fine")
        stand.stop()
        // The count is reset so that alert() skips the dialogs left over from the daily run.
        shown = ShadowDialog.getShownDialogs().size
        weekly.binding!!.submitButton.performClick()
        waitTicking { alert() != null }
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitTicking { dialogMessage() == home.getString(R.string.oops_error_msg) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StubServer.shared()
        fun weeklyWorks() = WorkManager.getInstance(home).getWorkInfosForUniqueWork(KahunasWorkManagerHelper.WeeklyCheckInDataSynchWorkerName).get()
        waitTicking { weeklyWorks().isNotEmpty() }
        val weeklyWork = weeklyWorks().single()
        // The test driver marks the constraints and the period delay as met, so the weekly work
        // runs now.
        WorkManagerTestInitHelper.getTestDriver(home)!!.apply { setAllConstraintsMet(weeklyWork.id); setPeriodDelayMet(weeklyWork.id) }
        waitTicking { weeklyWorks().single().state.isFinished }
        assertEquals("Fine", store.checkIns.last()["answers"].asJsonObject["week_summary"].asString)

        val work = works().single()
        // The daily work is still waiting after the weekly work finished, so running one did not
        // run the other.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        WorkManagerTestInitHelper.getTestDriver(home)!!.apply {
            setAllConstraintsMet(work.id)
            setPeriodDelayMet(work.id)
        }
        // Only once the daily work is driven does today's log reach the store, carrying the answer
        // given before the failure.
        waitTicking { store.dailyHabitLogs.any { it["date"].asString == LocalDate.now().toString() } }
        val log = store.dailyHabitLogs.last()["answers"].asJsonObject
        assertEquals("7", log["sleep"].asString)
    }
}
