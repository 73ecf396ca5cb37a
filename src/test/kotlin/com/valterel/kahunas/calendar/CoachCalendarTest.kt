/*
 * Robolectric tests walk a coach from the home screen's client list into that client's calendar
 * and act on events there: approving or rejecting a pending request, renaming an event and
 * deleting one. The store's confirm field shapes the setup. "0" marks a pending request and "1" a
 * confirmed event, and eventToday moves a confirmed event to now so it shows in today's list. Each
 * test checks both the store's state after the action and what the screen shows.
 */
package com.valterel.kahunas.calendar

import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.checkin.dialogMessage
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.calendar.editEvent.EditCalendarEventFragment
import com.valterel.kahunas.coach.CoachAppTest
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.coach.clientView.dashboard.ViewClientFragment
import com.valterel.kahunas.coach.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CoachCalendarTest : CoachAppTest() {

    /**
     * Clicks the first attached child whose texts contain text. If no attached row matches, first
     * throws NoSuchElementException.
     */
    private fun RecyclerView.click(text: String) =
        (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }.performClick()

    /** The coach's calendar of the seeded client, reached from the client's view. */
    private fun clientCalendar(): Pair<ClientViewActivity, CalendarMainFragment> {
        val coach = logInAsCoach()
        val clients = fragment(coach, HomeFragment::class.java).binding!!.clientsRecyclerView
        waitUntil { "Alex Client" in texts(clients) }
        clients.click("Alex Client")
        val client = next(coach, ClientViewActivity::class.java)
        val sections = fragment(client, ViewClientFragment::class.java).binding!!.sectionsRecycler
        waitUntil { "Calendar" in texts(sections) }
        sections.click("Calendar")
        // The calendar is read from the client view activity, which is reached through its
        // Calendar section.
        return client to fragment(client, CalendarMainFragment::class.java)
    }

    /** Opens today's event [title] from the day's list and picks [item] of its menu. */
    private fun eventMenu(client: ClientViewActivity, calendar: CalendarMainFragment, title: String, item: Int) {
        val list = calendar.binding!!.eventsRecycler
        waitTicking { title in texts(list) }
        list.click(title)
        fragment(client, CalendarEventViewDialogFragment::class.java).binding!!.optionButton.performClick()
        // The option button raises a popup menu. Its click listener is called directly with the
        // item that findItem looks up by id, so item is a menu id, not a position.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    /**
     * Takes the first confirmed event and moves it to a one-minute slot starting now. The
     * JsonObject is changed in place, so later reads of the returned object see whatever the
     * server writes to it.
     */
    private fun eventToday() = server.store.events.first { it["confirm"].asString == "1" }.apply {
        val now = System.currentTimeMillis() / 1000
        addProperty("event_start_utc", now)
        addProperty("event_end_utc", now + 60)
    }

    /** Opens the client's pending request from the requests sheet, once the badge counts it. */
    private fun openRequest(): Pair<ClientViewActivity, CalendarMainFragment> {
        val request = server.store.events.first { it["confirm"].asString == "0" }
        val (client, calendar) = clientCalendar()
        // The badge is polled until it is visible, and its text must then count exactly one
        // pending request.
        waitUntil { calendar.binding!!.requestsBadge.visibility == View.VISIBLE }
        assertEquals("1", calendar.binding!!.requestsBadgeText.text.toString())
        calendar.binding!!.requestsButton.performClick()
        val requests = fragment(client, CalendarRequestsDialogFragment::class.java).binding!!.requestsRecycler
        waitUntil { request["title"].asString in texts(requests) }
        requests.click(request["title"].asString)
        return client to calendar
    }

    @Test
    fun coachAcceptsAClientsRequest() {
        // The request is held by reference, so its confirm turning "1" shows that the store
        // updated this same event.
        val request = server.store.events.first { it["confirm"].asString == "0" }
        val (client, calendar) = openRequest()
        fragment(client, CalendarEventViewDialogFragment::class.java).binding!!.approveButton.performClick()
        // Approving must both flip confirm and hide the badge, since no pending request is left.
        waitUntil { request["confirm"].asString == "1" && calendar.binding!!.requestsBadge.visibility == View.GONE }
        // Exactly one confirm-or-reject call is sent.
        assertEquals(1, server.store.requestsTo("calendar_confirm_or_rejected").size)
    }

    @Test
    fun coachDeclinesARequestWithANote() {
        val request = server.store.events.first { it["confirm"].asString == "0" }
        val (client, _) = openRequest()
        fragment(client, CalendarEventViewDialogFragment::class.java).binding!!.rejectButton.performClick()
        // Rejecting asks for a note in an AppCompat alert dialog, unlike deletion, which uses a
        // platform AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Depth-first search of the dialog's view tree that returns the first EditText, or null
        // when the tree has none.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Gym closed that day")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // confirm "2" is the rejected state, and the typed note is stored with it.
        waitUntil { request["confirm"].asString == "2" }
        assertEquals("Gym closed that day", request["reject_note"].asString)
    }

    @Test
    fun coachRenamesAnEvent() {
        val event = eventToday()
        val (client, calendar) = clientCalendar()
        // Menu item id 1 opens the edit form for this event.
        eventMenu(client, calendar, event["title"].asString, 1)
        val edit = fragment(client, EditCalendarEventFragment::class.java)
        edit.binding!!.nameInputText.setText("Monthly check-in")
        edit.binding!!.submitButton.performClick()
        waitTicking { dialogMessage() == client.getString(R.string.sent_successfully) }
        assertEquals("Monthly check-in", event["title"].asString)
        // Exactly one calendar_update request is sent, and its fields carry the event's uuid, so
        // the existing event is edited in place and its title changes in the store.
        assertEquals(event["uuid"].asString, server.store.requestsTo("calendar_update").single()["fields"].asJsonObject["uuid"].asString)
    }

    @Test
    fun coachDeletesAnEvent() {
        val event = eventToday()
        val title = event["title"].asString
        val (client, calendar) = clientCalendar()
        // Menu item id 2 asks for confirmation in a platform AlertDialog, which is accepted
        // through its positive button.
        eventMenu(client, calendar, title, 2)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Every store event with that title must be gone and the row must leave today's list. With
        // today's only event deleted, the empty-day notice shows.
        waitTicking { server.store.events.none { it["title"].asString == title } && title !in texts(calendar.binding!!.eventsRecycler) }
        assertEquals(View.VISIBLE, calendar.binding!!.noEventsView.visibility)
    }
}
