/*
 * Tests assigning and deleting plans from a client's view. A nutrition plan is assigned through
 * the old plans list, and the test checks both the confirmation dialogs and the client record and
 * notification in server.store. programsList seeds a second workout program, opens Change Workout
 * Program and returns the coach's program list after the new program's row has appeared. The two
 * workout tests start from that list. One assigns the program through the new API without
 * notifying the client. The other swipes the row open with synthetic touch events, taps its delete
 * button and checks that the program is gone from both the list and the store.
 */
package com.valterel.kahunas.coach

import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.checkin.dialogMessage
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.coach.clientView.ViewClientContainerFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.plans.PlansListFragment
import com.valterel.kahunas.coach.plans.newFrag.workoutPlans.PlansListFragmentNew
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.workout.newFrags.alternatePlans.AlternateWorkoutPlansFragmentNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PlansTest : CoachAppTest() {

    @Test
    fun coachAssignsANutritionPlanFromTheClientsView() {
        // The copy gets new id, dietplan_id, uuid and title values so it is listed as a separate
        // plan next to the seeded one.
        val cut = server.store.dietPlans[Store.DIET_PLAN_UUID]!!.deepCopy()
        listOf("id" to "2", "dietplan_id" to "2", "uuid" to "dietplan-cut", "title" to "Cut Plan").forEach { (k, v) -> cut.addProperty(k, v) }
        server.store.dietPlans["dietplan-cut"] = cut
        val client = openClient()
        fragment(client, ViewClientContainerFragment::class.java).binding!!.menuButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Item 2 of the client's menu leads to the nutrition plans list, in contrast with item 1
        // used for workouts in programsList.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        val list = fragment(client, PlansListFragment::class.java).binding!!.recyclerView
        waitTicking { listOf("Lean Bulk Plan", "Cut Plan").all { it in texts(list) } }
        row(list, "Cut Plan").performClick()
        // Clicking a row asks for confirmation first; the dialog message names the plan being
        // assigned.
        assertEquals("to Cut Plan", dialogMessage())
        // picking a plan to assign doesn't also open it
        assertEquals(R.id.plansListFragment, client.topNavController().currentDestination?.id)
        // The first positive button confirms the assignment, and the second dialog that follows
        // asks whether to notify the client.
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        tapDialog(DialogInterface.BUTTON_POSITIVE) // notify the client: yes
        waitTicking { dialogMessage() == "Cut Plan assigned to Alex" }
        // The client's record must now point at the copied plan's uuid.
        assertEquals("dietplan-cut", server.store.user(Store.CLIENT_UUID)["diet_plan_id"].asString)
        assertEquals("Your coach assigned you Cut Plan", server.store.notifications.first()["message"].asString)
    }

    /** A second program, then the client's view, Change Workout Program, add: the coach's programs. */
    private fun programsList(): RecyclerView {
        // A copy of the seeded program under a new uuid and title gives the list a second program
        // that no client has yet.
        val split = server.store.programs[Store.PROGRAM_UUID]!!.deepCopy()
        listOf("uuid" to "program-split", "title" to "Upper Lower Split").forEach { (k, v) -> split.addProperty(k, v) }
        server.store.programs["program-split"] = split
        val client = openClient()
        fragment(client, ViewClientContainerFragment::class.java).binding!!.menuButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Item 1 of the client's menu opens the alternate workout plans screen, whose add button
        // leads to the coach's programs.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(1))
        fragment(client, AlternateWorkoutPlansFragmentNew::class.java).binding!!.headerView.addPlanButton.performClick()
        val list = fragment(client, PlansListFragmentNew::class.java).binding!!.recyclerView
        waitTicking { "Upper Lower Split" in texts(list) }
        return list
    }

    @Test
    fun coachAssignsAWorkoutProgramThroughTheNewApi() {
        val list = programsList()
        row(list, "Upper Lower Split").performClick()
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        // The negative button declines the notification, so the assign request must carry
        // notify_user "0" and no notification may point to this program.
        tapDialog(DialogInterface.BUTTON_NEGATIVE) // no notification
        waitTicking { dialogMessage() == "Program assigned successfully" }
        assertEquals("program-split", server.store.user(Store.CLIENT_UUID)["workout_plan_id"].asString)
        // single() also requires that exactly one program/assign request was sent.
        assertEquals("0", server.store.requestsTo("program/assign").single()["fields"].asJsonObject["notify_user"].asString)
        assertTrue(server.store.notifications.none { it["redirectid"]?.asString == "program-split" })
    }

    /** Drags [row] of [list] leftwards by most of its width, as a finger would. */
    private fun swipeLeft(list: RecyclerView, row: View) {
        // Touches are sent at the row's vertical center, starting 10px in from the list's right
        // edge.
        val y = row.top + row.height / 2f
        val x = list.width - 10f
        fun send(action: Int, at: Float, t: Long) = list.dispatchTouchEvent(MotionEvent.obtain(0, t, action, at, y, 0))
        send(MotionEvent.ACTION_DOWN, x, 0)
        // Ten moves 16ms apart each go 8% of the list width further left, so by the tenth the
        // finger is 80% across; with a 1000px list it goes from 990 to 190.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, x - i * list.width * 0.08f, i * 16L)
        // The up event lands at the point of the last move, 176ms after the down.
        send(MotionEvent.ACTION_UP, x - list.width * 0.8f, 176)
        var ticks = 0
        // The counter makes the condition true on its 21st check, so about twenty ticks pass while
        // the row settles open.
        waitTicking { ++ticks > 20 } // the row slides out
    }

    @Test
    fun coachDeletesAProgramBySwipingItsRow() {
        val list = programsList()
        val row = row(list, "Upper Lower Split")
        swipeLeft(list, row)
        // The bitmap is the size of the list, so the whole list, and with it the opened row, is
        // drawn.
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))) // lays out the row's buttons
        // the delete button sits against the row's right edge
        list.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_DOWN, row.right - 5f, row.top + row.height / 2f, 0))
        assertEquals("Delete workout plan?", dialogMessage())
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        // Both the success dialog and the row's removal from the list are awaited, since the list
        // refreshes after the dialog appears.
        waitTicking { dialogMessage() == "Plan removed successfully" && "Upper Lower Split" !in texts(list) }
        assertFalse("program-split" in server.store.programs)
    }
}
