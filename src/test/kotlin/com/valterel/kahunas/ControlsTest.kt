/*
 * Checks from the client home screen that controls have drawn icons and measured sizes, and that
 * their actions reach the server or open the right screen. It covers the water widget's add
 * button, the set tick in the workout log and the workout row of a calendar event. The test first
 * makes the server's first event start now and point at the stored program. It then walks the
 * bottom navigation tabs in order, waiting with waitTicking for answers that arrive on other
 * threads.
 */
package com.valterel.kahunas

import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valterel.kahunas.calendar.CalendarEventViewDialogFragment
import com.valterel.kahunas.calendar.CalendarMainFragment
import com.valterel.kahunas.checkin.found
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.dashboard.ClientHomeTest
import com.valterel.kahunas.databinding.WaterLevelItemBinding
import com.valterel.kahunas.viewPlanContainer.ViewPlanContainerFragment
import com.valterel.kahunas.workout.all
import com.valterel.kahunas.workout.logSet
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew
import com.valterel.kahunas.workout.openLogWorkout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Store

/** Icon buttons and tappable rows as a user sees them: with art and a size, holding what shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ControlsTest : ClientHomeTest() {
    /**
     * The qualifiers give a 411 by 2000 dp screen, so all the rows are laid out and have a size.
     */
    @Test
    fun iconButtonsAndTappableRowsShowAndHoldTheirContent() {
        // Starts the day at 1.25, so one tap adding 0.25 gives the 1.5 checked below.
        drankToday(1.25)
        // In seconds, the unit written into the event's time fields.
        val now = System.currentTimeMillis() / 1000
        // The event runs from now to one minute later, and its workout fields name the stored
        // program that the row must open.
        server.store.events[0].apply {
            addProperty("event_start_utc", now); addProperty("event_end_utc", now + 60)
            addProperty("workout_title", "Full Body Strength"); addProperty("workout_uuid", Store.PROGRAM_UUID)
        }
        val home = openClientHome()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav)

        // the water widget's +: an icon with a size, adding the unit's 0.25 L
        val add = home.dashboard().widget<WaterLevelItemBinding>()!!.addButton
        assertNotNull(add.drawable)
        // Width and height are set only by layout, so zero would mean the button got no space on
        // screen.
        assertTrue(add.width > 0 && add.height > 0)
        add.performClick()
        // The tap's request is sent from another thread, so the test waits until the server has
        // recorded it.
        waitTicking { server.store.requestsTo("v2/water-tracker/track").isNotEmpty() }
        // single() also fails if more than one request was sent. 1.25 + 0.25 = 1.5, compared as
        // the string the request carried.
        assertEquals("1.5", server.store.requestsTo("v2/water-tracker/track").single().getAsJsonObject("fields").get("quantity").asString)

        // a set's tick sits in its button and turns another colour once the set is done
        tabs.selectedItemId = R.id.client_workout_navigation
        val log = shown<LogWorkoutFragmentNew>(openLogWorkout(home))
        // A function rather than a value, so each call finds whichever view holds the first tick
        // at that moment.
        fun tick() = all<ImageView>(log.requireView(), R.id.sets_reps_complete_checkmark)[0]
        assertEquals(R.id.sets_reps_complete_button, (tick().parent as View).id)
        assertNotNull(tick().drawable)
        // The tint before logging; after set 0 is logged with "60" and "8", it must differ.
        val undone = tick().imageTintList?.defaultColor
        log.logSet(0, "60", "8")
        assertNotEquals(undone, tick().imageTintList?.defaultColor)

        // the calendar event's workout row holds the plan's title and opens the plan
        tabs.selectedItemId = R.id.client_calendar_navigation
        val events = shown<CalendarMainFragment>(home).binding!!.eventsRecycler
        // The event list fills from the server's answer, so the test waits until the seeded
        // event's text appears.
        waitTicking { "Personal training session" in texts(events) }
        (0 until events.childCount).map { events.getChildAt(it) }.first { "Personal training session" in texts(it) }.performClick()
        val workoutRow = found(home, CalendarEventViewDialogFragment::class.java).workoutView!!
        // The row fills in its title only when its own answer arrives, so the test waits for
        // exactly the plan's title.
        waitTicking { texts(workoutRow) == listOf("Full Body Strength") }
        workoutRow.performClick()
        // The opened plan screen receives the plan as a string argument that includes the
        // program's uuid.
        assertTrue(shown<ViewPlanContainerFragment>(home).requireArguments().getString("plan")!!.contains(Store.PROGRAM_UUID))
    }
}
