/*
 * Robolectric tests of cardio logging, run through real views against the server whose records the
 * tests read as server.store. The first test starts from the Cardio page of MenuActivity, which
 * shows the notes as a TextViewFragment. From there it opens LogCardioFragment and submits a label
 * and steady minutes. It then checks the stored record and the success dialog that leads back to
 * the notes. The second test puts a logged cardio with a known date straight into the store,
 * reaches it from the client calendar, and edits only its minutes. It then checks that the stored
 * date is unchanged.
 */
package com.valterel.kahunas.workout

import com.valterel.kahunas.checkin.clientHome
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.valterel.kahunas.R
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.calendar.CalendarMainFragment
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.logWorkout.logCardio.LogCardioFragment
import com.valterel.kahunas.logWorkout.logCardio.ViewLoggedCardioFragment
import com.valterel.kahunas.menu.ui.MenuActivity
import com.valterel.kahunas.textView.TextViewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.LocalDate
import java.time.ZoneId
import stubserver.Store

/**
 * On a 1600dp-tall screen the calendar's RecyclerView lays out more of its rows as real children.
 * The second test relies on this, because it walks events.getChildAt to find its row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class LogCardioTest : AppTest() {
    @Test
    fun cardioLoggedFromTheCardioNotesReachesTheServer() {
        // The returned activity serves only as the Context for the Intent below.
        val home = logInAsClient()
        // The menu_clicked extra picks the page MenuActivity opens on. With
        // KahunasMenuOptions.Cardio, that page is the cardio notes checked next.
        val menu = launch(Intent(home, MenuActivity::class.java).putExtra("menu_clicked", KahunasMenuOptions.Cardio))
        val notes = shown<TextViewFragment>(menu)
        assertEquals("Walk 8,000 steps a day.", notes.binding!!.contentTextView.text.toString())
        notes.binding!!.logCardioButton.performClick()

        val log = shown<LogCardioFragment>(menu).binding!!
        log.nameInputText.setText("Morning run")
        // The test picks no cardio type, so the "1" asserted for cardio_type is whatever the form
        // sends for this input as it stands.
        log.lissMinutesInputText.setText("30")
        log.submitButton.performClick()
        // single() below fails if more than one record was stored, so a double submit would also
        // fail the test.
        waitTicking { server.store.cardioLogs.isNotEmpty() }
        val saved = server.store.cardioLogs.single()
        // Each named field is read as a string. user_uuid must be the signed-in client's uuid,
        // Store.CLIENT_UUID.
        assertEquals(listOf(Store.CLIENT_UUID, "Morning run", "1", "30"),
            listOf("user_uuid", "cardio_label", "cardio_type", "steady_time_minutes").map { saved.get(it).asString })

        // The success alert only appears after the save response is handled. The safe cast keeps
        // the condition false, rather than throwing, while no AlertDialog exists yet.
        waitTicking { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Cardio saved successfully", alert.findViewById<TextView>(android.R.id.message).text.toString())
        // Confirming the alert must return the activity to the notes, which the next line expects
        // to be the visible fragment.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shown<TextViewFragment>(menu)
    }

    @Test
    fun editingALoggedCardioKeepsItsDate() {
        // The date is the start of today in the machine's zone, in epoch seconds, plus 60. For
        // example, a midnight of 1,700,000,000 gives 1,700,000,060. The value lands inside today,
        // so the seeded log appears in the calendar's current day.
        val date = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 60
        // Writing to the store directly skips the app. Every field is a string except date_utc,
        // which is numeric and is compared as a long at the end.
        server.store.cardioLogs.add(JsonObject().apply {
            mapOf("uuid" to "cardio-run", "user_uuid" to Store.CLIENT_UUID, "cardio_label" to "Morning run",
                "cardio_type" to "1", "steady_time_minutes" to "30").forEach { (k, v) -> addProperty(k, v) }
            addProperty("date_utc", date)
        })
        val home = clientHome()
        // Setting selectedItemId selects the tab as a tap would, so the calendar fragment is
        // shown.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.client_calendar_navigation
        val events = shown<CalendarMainFragment>(home).binding!!.eventsRecycler
        waitTicking { "Morning run" in texts(events) }
        (0 until events.childCount).map { events.getChildAt(it) }.first { "Morning run" in texts(it) }.performClick()
        // The dot menu in the header of the logged-cardio view opens a PopupMenu. The next lines
        // take that menu from ShadowPopupMenu.
        shown<ViewLoggedCardioFragment>(home).binding!!.headerView.dotMenu.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The listener is invoked directly with the item whose id is 1. The LogCardioFragment
        // expected next shows this item opens the edit form.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(1))

        // only the minutes change; the pickers are left alone
        val log = shown<LogCardioFragment>(home).binding!!
        log.lissMinutesInputText.setText("45")
        log.submitButton.performClick()
        // single() requires the edit to change the seeded record in place; a second record would
        // fail the test. The wait ends once its minutes read "45".
        waitTicking { server.store.cardioLogs.single()["steady_time_minutes"].asString == "45" }
        // The stored seconds must match exactly. So if the date were rebuilt from the untouched
        // day pickers and lost the 60 seconds past midnight, this assertion would fail.
        assertEquals(date, server.store.cardioLogs.single()["date_utc"].asLong)
    }
}
