package com.valterel.kahunas.coach

import com.valterel.kahunas.coach.editPlan.newFrags.createEditCircuits.circuitsList.CircuitsListFragment
import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.EditSimplePlanNewFragment
import com.valterel.kahunas.databinding.FragmentEditSimplePlanNewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class EditPlanTest : CoachAppTest() {

    /** Plans tab, Workout Programs, new Simple Program. */
    private fun newSimpleProgram(): FragmentEditSimplePlanNewBinding {
        val coach = logInAsCoach()
        openPlansSection(coach, "Workout Programs")
        fragment(coach, CircuitsListFragment::class.java) { it.isProgramsRequest }.binding!!.createNewBtn.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(2))
        return FragmentEditSimplePlanNewBinding.bind(fragment(coach, EditSimplePlanNewFragment::class.java).requireView())
    }

    @Test
    fun coachCreatesASimpleProgram() {
        val form = newSimpleProgram()
        form.titleInputText.setText("Home Workouts")
        form.workoutSummaryInputText.setText("No equipment needed.")
        form.contentInputText.setText("Day 1: push-ups, squats")
        form.saveButton.performClick()
        waitTicking { server.store.programs.values.any { it["title"].asString == "Home Workouts" } }
        val plan = server.store.programs.values.first { it["title"].asString == "Home Workouts" }
        assertEquals("Day 1: push-ups, squats", plan["long_desc"].asString)
        assertEquals(Store.COACH_UUID, plan["user_uuid"].asString)
    }

    @Test
    fun emptyTitleIsCaughtByTheForm() {
        val form = newSimpleProgram()
        form.contentInputText.setText("Day 1: push-ups, squats")
        val before = server.store.requests.size
        form.saveButton.performClick()
        assertNotNull(form.titleInputText.error)
        waitTicking { true }
        assertTrue(server.store.requests.drop(before).none { it["route"].asString.contains("program") })
    }
}
