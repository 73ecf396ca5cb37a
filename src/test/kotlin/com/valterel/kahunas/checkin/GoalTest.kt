/*
 * Robolectric tests of the client's goal: opening it from the dashboard's timer, renaming it,
 * creating one from the menu, deleting it, and the dashboard's countdown to its date. openGoal
 * logs in and opens the seeded goal, Lose 5 kg, through the goal timer. The edit and view screens
 * share the client home's nav host, so saving returns to the view, and the tests check both its
 * text and server.store.goals. The countdown tests read the dashboard's three slots and
 * GoalTimer's static timer, whose remaining time moves with the main looper's clock.
 */
package com.valterel.kahunas.checkin

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.checkIn.utils.GoalTimer
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.menu.ui.MenuActivity
import org.robolectric.shadows.ShadowDialog
import com.valterel.kahunas.dashaboard.ui.DashBoardFragment
import com.valterel.kahunas.goal.GoalEditFragment
import com.valterel.kahunas.goal.GoalViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GoalTest : AppTest() {
    /** The client's goal, opened from the dashboard's goal timer. */
    private fun openGoal(): Pair<ClientHomeActivity, GoalViewFragment> {
        val home = clientHome()
        shown<DashBoardFragment>(home).binding.goalTimerContainer.performClick()
        val goal = shown<GoalViewFragment>(home)
        // Waits for the seeded goal's name, because the view fills in only after the goal has
        // loaded.
        waitTicking { "Lose 5 kg" in texts(goal.requireView()) }
        return home to goal
    }

    @Test
    fun clientRenamesTheGoalFromTheDashboard() {
        val (home, goal) = openGoal()
        goal.binding!!.editButton.performClick()
        val edit = shown<GoalEditFragment>(home)
        waitTicking { "Goal/Competition name" in texts(edit.binding!!.recyclerView) }
        answer(edit.binding!!.recyclerView, "Goal/Competition name", "Lose 6 kg")
        edit.binding!!.saveButton.performClick()
        // back on the goal, which shows what the server now holds
        waitTicking { screen(home) is GoalViewFragment && "Lose 6 kg" in texts(screen(home)!!.requireView()) }
        // single() requires the update to have changed the one stored goal rather than added a
        // second, and exactly one update request must have been sent.
        assertEquals("Lose 6 kg", server.store.goals.single()["name"].asString)
        assertEquals(1, server.store.requestsTo("goal/update").size)
    }

    @Test
    fun clientWithoutAGoalAddsOneFromTheMenu() {
        // Empties the goals before login, so the view opens in its no-goal state with goalView
        // gone.
        server.store.goals.clear()
        val home = clientHome()
        val menu = launch(Intent(home, MenuActivity::class.java).putExtra("menu_clicked", KahunasMenuOptions.Goals))
        val goal = shown<GoalViewFragment>(menu)
        waitTicking { goal.binding!!.goalView.visibility == View.GONE }
        goal.binding!!.createGoalButton.performClick()
        val list = shown<GoalEditFragment>(menu).binding!!.recyclerView
        waitTicking { "Notes" in texts(list) }
        answer(list, "Goal/Competition name", "Run 10 km")
        answer(list, "Notes", "Three runs a week")
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Competition date" in texts(it) }
        // The date row opens a picker from its text view, not from a typed field.
        row.findViewById<TextView>(R.id.input_text_view).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // updateDate takes a zero-based month, so 5 is June, and the saved date below must
            // read 2031-06-01.
            updateDate(2031, 5, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shown<GoalEditFragment>(menu).binding!!.saveButton.performClick()
        waitTicking { screen(menu) is GoalViewFragment && "Run 10 km" in texts(screen(menu)!!.requireView()) }
        val saved = server.store.goals.single()
        assertEquals("Three runs a week", saved["notes"].asString)
        // date_utc is stored in epoch seconds; read at UTC, it must fall on the picked day.
        assertEquals("2031-06-01", java.time.Instant.ofEpochSecond(saved["date_utc"].asLong).atZone(ZoneOffset.UTC).toLocalDate().toString())
        assertEquals(1, server.store.requestsTo("goal/add").size)
    }

    @Test
    fun deletedGoalGivesWayToTheCreateButton() {
        val (home, goal) = openGoal()
        // at a phone's size the goal's edit and delete are drawn whole, with a height, inside the window
        val window = home.window.decorView
        // Sizes are read only once no layout pass is pending.
        waitTicking { !window.isLayoutRequested }
        for (button in listOf(goal.binding!!.editButton, goal.binding!!.deleteButton)) {
            // The visible rect's height equals the button's own height only when none of the
            // button is clipped, and a bottom within the window height means nothing is cut off
            // below.
            assertTrue(Rect().let { button.isShown && button.height > 0 && button.getGlobalVisibleRect(it) && it.height() == button.height && it.bottom <= window.height })
        }
        goal.binding!!.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog deletes the goal; the view then hides the goal and shows the
        // create button.
        waitTicking { goal.binding!!.goalView.visibility == View.GONE }
        assertEquals(View.VISIBLE, goal.binding!!.createGoalButton.visibility)
        assertTrue(server.store.goals.isEmpty())
        // The delete request names the seeded goal's id, goal-0001.
        assertEquals("goal-0001", server.store.requestsTo("goal/delete").single()["fields"].asJsonObject["goal_id"].asString)
    }

    @Test
    fun dashboardCountsTheWeeksAndDaysToTheGoal() {
        val board = shown<DashBoardFragment>(clientHome()).binding
        // the seeded goal is 60 days ahead: 8 weeks, 3 days and the hours left of today
        waitTicking { board.weeksTv.text.toString() == "08" }
        // The slots are padded to two digits, so 3 days shows as 03.
        assertEquals(listOf("weeks", "03", "days"), listOf(board.weeksTitleTv, board.daysTv, board.daysTitleTv).map { it.text.toString() })
        assertEquals(View.VISIBLE, board.goalGroup.visibility)
    }

    @Test
    fun goalDueWithinADayIsCountedDownBySeconds() {
        // Moves the goal to the next UTC midnight, which is always at most a day away, so the
        // slots switch to hours, minutes and seconds.
        server.store.goals.single().addProperty("date_utc", LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond())
        val board = shown<DashBoardFragment>(clientHome()).binding
        // under a day left, the three slots show hours, minutes and seconds, ticking
        waitTicking { board.hoursTitleTv.text.toString() == "seconds" }
        // GoalTimer.timer is static, so the dashboard's running timer can be read directly.
        val before = GoalTimer.timer!!.remainingTimeInMillis
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three seconds of looper clock take exactly 3000 ms off the remaining time, which shows
        // the timer counts on that clock.
        assertEquals(before - 3000, GoalTimer.timer!!.remainingTimeInMillis)
        // The last slot, hoursTv, shows the seconds rounded up, modulo 60, padded to two digits:
        // with 86,397,500 ms left, (86,397,500 + 999) / 1000 = 86,398, and 86,398 mod 60 = 58,
        // shown as 58.
        assertEquals(((before - 3000 + 999) / 1000 % 60).toString().padStart(2, '0'), board.hoursTv.text.toString())
        // Stopped so the static timer does not keep ticking into later tests.
        GoalTimer.timer?.stop()
    }
}
