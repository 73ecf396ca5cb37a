package com.valterel.kahunas.coach

import android.content.DialogInterface
import com.valterel.kahunas.coach.clientView.ViewClientContainerFragment
import com.valterel.kahunas.coach.plans.PlansListFragment
import com.valterel.kahunas.coach.plans.newFrag.workoutPlans.PlansListFragmentNew
import com.valterel.kahunas.workout.newFrags.alternatePlans.AlternateWorkoutPlansFragmentNew
import org.junit.Assert.assertEquals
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
        val cut = server.store.dietPlans[Store.DIET_PLAN_UUID]!!.deepCopy()
        listOf("id" to "2", "dietplan_id" to "2", "uuid" to "dietplan-cut", "title" to "Cut Plan").forEach { (k, v) -> cut.addProperty(k, v) }
        server.store.dietPlans["dietplan-cut"] = cut
        val client = openClient()
        fragment(client, ViewClientContainerFragment::class.java).binding!!.menuButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        val list = fragment(client, PlansListFragment::class.java).binding!!.recyclerView
        waitTicking { listOf("Lean Bulk Plan", "Cut Plan").all { it in texts(list) } }
        row(list, "Cut Plan").performClick()
        assertEquals("to Cut Plan", dialogMessage())
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        tapDialog(DialogInterface.BUTTON_POSITIVE) // notify the client: yes
        waitTicking { dialogMessage() == "Cut Plan assigned to Alex" }
        assertEquals("dietplan-cut", server.store.user(Store.CLIENT_UUID)["diet_plan_id"].asString)
        assertEquals("Your coach assigned you Cut Plan", server.store.notifications.first()["message"].asString)
    }

    @Test
    fun coachAssignsAWorkoutProgramThroughTheNewApi() {
        val split = server.store.programs[Store.PROGRAM_UUID]!!.deepCopy()
        listOf("uuid" to "program-split", "title" to "Upper Lower Split").forEach { (k, v) -> split.addProperty(k, v) }
        server.store.programs["program-split"] = split
        val client = openClient()
        fragment(client, ViewClientContainerFragment::class.java).binding!!.menuButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(1))
        fragment(client, AlternateWorkoutPlansFragmentNew::class.java).binding!!.headerView.addPlanButton.performClick()
        val list = fragment(client, PlansListFragmentNew::class.java).binding!!.recyclerView
        waitTicking { "Upper Lower Split" in texts(list) }
        row(list, "Upper Lower Split").performClick()
        tapDialog(DialogInterface.BUTTON_POSITIVE)
        tapDialog(DialogInterface.BUTTON_NEGATIVE) // no notification
        waitTicking { dialogMessage() == "Program assigned successfully" }
        assertEquals("program-split", server.store.user(Store.CLIENT_UUID)["workout_plan_id"].asString)
        assertEquals("0", server.store.requestsTo("program/assign").single()["fields"].asJsonObject["notify_user"].asString)
        assertTrue(server.store.notifications.none { it["redirectid"]?.asString == "program-split" })
    }
}
