/*
 * Robolectric tests drive the client's calendar tab against the stub server. Each test first seeds
 * or edits the server's store, then opens the tab through clientCalendar. It then clicks views and
 * checks what the month, the day's list, the event sheet or the edit form show, and what the store
 * recorded. Event times are written as epoch seconds, so an event moved to now falls on today,
 * which is the day selected when the tab opens. The tall screen qualifier gives the month and the
 * day's list room together, and one test narrows the height to a phone's.
 */
package com.valterel.kahunas.calendar

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.calendar.editEvent.EditCalendarEventFragment
import com.valterel.kahunas.checkin.clientHome
import com.valterel.kahunas.checkin.dialogMessage
import com.valterel.kahunas.checkin.found
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.extensions.getFieldEmptyErrorMessage
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.logWorkout.logCardio.ViewLoggedCardioFragment
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CalendarTest : AppTest() {
    /**
     * Switches the client home's bottom navigation to the calendar item and returns both the
     * activity and the calendar fragment. It returns only once the view model holds event types,
     * so every caller starts from a screen that has loaded.
     */
    private fun clientCalendar(): Pair<ClientHomeActivity, CalendarMainFragment> {
        val home = clientHome()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.client_calendar_navigation
        val calendar = shown<CalendarMainFragment>(home)
        // the screen has settled once the event types are in
        waitUntil { calendar.viewModel.eventTypes.isNotEmpty() }
        return home to calendar
    }

    @Test
    fun calendarTabShowsTheMonthsEventsFromTheServer() {
        // Epoch seconds, the unit of the store's event_start_utc and event_end_utc. The first
        // seeded event becomes a one-minute event that starts now.
        val now = System.currentTimeMillis() / 1000
        server.store.events[0].addProperty("event_start_utc", now)
        server.store.events[0].addProperty("event_end_utc", now + 60)
        // The expected titles are those of store events whose start, read in the device's zone,
        // falls in the current year and month. The event just moved to now is therefore always
        // among them.
        val thisMonth = server.store.events.filter {
            YearMonth.from(Instant.ofEpochSecond(it["event_start_utc"].asLong).atZone(ZoneId.systemDefault())) == YearMonth.now()
        }.map { it["title"].asString }
        val (home, calendar) = clientCalendar()
        // the month's events on their days, today's (selected at start) listed below
        waitTicking { texts(calendar.binding!!.calendarView).containsAll(thisMonth) }
        // the screen's header stands above the month
        val (header, month) = listOf(calendar.binding!!.headerView.root, calendar.binding!!.calendarView).map { IntArray(2).also(it::getLocationInWindow)[1] to it.height }
        // Each pair is (top y in the window, height), taken from getLocationInWindow. The header's
        // top plus its height must not pass the month's top, so the two never overlap.
        assertTrue(header.first + header.second <= month.first)
        // Today's list must show the moved event and a Session entry, and the empty-day notice
        // must stay hidden.
        waitTicking { texts(calendar.binding!!.eventsRecycler).containsAll(listOf("Personal training session", "Session")) }
        assertEquals(View.GONE, calendar.binding!!.noEventsView.visibility)
        // the client's own event opens without the request's Approve and Reject
        val events = calendar.binding!!.eventsRecycler
        (0 until events.childCount).map { events.getChildAt(it) }.first { "Personal training session" in texts(it) }.performClick()
        // The click opens the event's sheet. Its view is read once here and then polled until the
        // title is rendered.
        val sheet = found(home, CalendarEventViewDialogFragment::class.java).view
        waitTicking { "Personal training session" in texts(sheet) }
        // Exact-text match: no view in the sheet may read exactly Approve or Reject.
        assertTrue(texts(sheet).none { it == "Approve" || it == "Reject" })
    }

    @Test
    fun anEventWithNoColourShowsOnItsDayAndOpens() {
        val now = System.currentTimeMillis() / 1000
        server.store.events[0].addProperty("event_start_utc", now)
        server.store.events[0].addProperty("event_end_utc", now + 60)
        // An empty colour string is the edge case here. The test passes only if the title still
        // appears on the month and in today's list and the event still opens its sheet.
        server.store.events[0].addProperty("event_color", "")
        val title = server.store.events[0]["title"].asString
        val (home, calendar) = clientCalendar()
        waitTicking { title in texts(calendar.binding!!.calendarView) }
        val events = calendar.binding!!.eventsRecycler
        waitTicking { title in texts(events) }
        (0 until events.childCount).map { events.getChildAt(it) }.first { title in texts(it) }.performClick()
        waitTicking { title in texts(found(home, CalendarEventViewDialogFragment::class.java).view) }
    }

    @Test
    fun aDayWithNoEventsSaysSo() {
        // the seeded events start tomorrow: today, selected at start, has none
        val (_, calendar) = clientCalendar()
        val view = calendar.requireView()
        // With nothing seeded for today, the empty-day notice must turn visible.
        waitTicking { calendar.binding!!.noEventsView.visibility == View.VISIBLE }
        val said = ArrayList<View>().also { view.findViewsWithText(it, "No events yet", View.FIND_VIEWS_WITH_TEXT) }
        // Visibility alone is not enough. findViewsWithText collects views whose text contains the
        // phrase, and at least one of them must be shown with a height above zero.
        assertTrue(said.any { it.isShown && it.height > 0 })
    }

    @Test
    fun filterHidesATypesEventsFromTheMonth() {
        val now = System.currentTimeMillis() / 1000
        server.store.events[0].addProperty("event_start_utc", now)
        server.store.events[0].addProperty("event_end_utc", now + 60)
        val (_, calendar) = clientCalendar()
        val month = calendar.binding!!.calendarView
        waitTicking { "Personal training session" in texts(month) }
        calendar.binding!!.filterButton.performClick()
        // The filter dialog is a child fragment tagged CalendarFilter. The test waits for its view
        // before reading the types list from its binding, which is dereferenced with !!.
        waitTicking { calendar.childFragmentManager.findFragmentByTag("CalendarFilter")?.view != null }
        val types = (calendar.childFragmentManager.findFragmentByTag("CalendarFilter") as CalendarFilterDialogFragment).binding!!.typesRecycler
        waitTicking { "Session" in texts(types) }
        (0 until types.childCount).map { types.getChildAt(it) }.first { "Session" in texts(it) }.findViewById<View>(R.id.checkbox_button).performClick()
        // Unticking the Session type's checkbox must remove the personal training session from the
        // month.
        waitTicking { "Personal training session" !in texts(month) }
    }

    @Test
    fun tappingALoggedCardioOpensItsDetails() {
        // A cardio log for the client, dated now so it lands in today's list. Every field except
        // date_utc is stored as a string.
        server.store.cardioLogs.add(JsonObject().apply {
            mapOf("uuid" to "cardio-run", "user_uuid" to Store.CLIENT_UUID, "cardio_label" to "Morning run",
                "cardio_type" to "1", "steady_time_minutes" to "30").forEach { (k, v) -> addProperty(k, v) }
            addProperty("date_utc", System.currentTimeMillis() / 1000)
        })
        val (home, calendar) = clientCalendar()
        val events = calendar.binding!!.eventsRecycler
        waitTicking { "Morning run" in texts(events) }
        (0 until events.childCount).map { events.getChildAt(it) }.first { "Morning run" in texts(it) }.performClick()
        val cardio = shown<ViewLoggedCardioFragment>(home).binding!!
        assertEquals("Morning run", cardio.headerView.titleTextView.text.toString())
        // The details screen shows cardio_type "1" as Steady State and shows steady_time_minutes
        // unchanged.
        assertEquals("Steady State", cardio.typeTextView.text.toString())
        assertEquals("30", cardio.lissTimeText.text.toString())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone: each field has its word, start stands before end
    fun clientRequestsAnEvent() {
        val (home, calendar) = clientCalendar()
        calendar.binding!!.newEventButton.performClick()
        val edit = shown<EditCalendarEventFragment>(home)
        assertTrue("Name" in texts(edit.binding!!.nameView))
        // The start field's bottom must lie between 1 and the end field's top. A bottom of 0 means
        // the field is not laid out yet, and anything past the end's top puts start below end.
        waitTicking { edit.binding!!.startDateView.bottom in 1..edit.binding!!.endDateView.top }
        edit.binding!!.nameInputText.setText("Form check")
        // Only the name is filled in. The assertions below show that the other fields default to
        // the Session type and to a pending state.
        edit.binding!!.submitButton.performClick()
        waitTicking { dialogMessage() == home.getString(R.string.sent_successfully) }
        // New events are appended to the store, so the last one is this request: created by the
        // client, with confirm "0".
        val event = server.store.events.last()
        assertEquals("Form check", event["title"].asString)
        assertEquals("Session", event["event_type"].asString)
        assertEquals(Store.CLIENT_UUID, event["created_by"].asString)
        assertEquals("0", event["confirm"].asString)
    }

    @Test
    fun emptyTitleIsCaughtBeforeAnyRequest() {
        val (home, calendar) = clientCalendar()
        calendar.binding!!.newEventButton.performClick()
        val edit = shown<EditCalendarEventFragment>(home)
        edit.binding!!.submitButton.performClick()
        waitTicking { dialogMessage() == getFieldEmptyErrorMessage(home.getString(R.string.event_name), home) }
        // No calendar_update request reached the server, so the empty name is rejected on the
        // device.
        assertTrue(server.store.requestsTo("calendar_update").isEmpty())
    }
}
