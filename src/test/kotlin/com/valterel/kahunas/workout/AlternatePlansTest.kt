/*
 * Checks switching programs from the workout plan. A second program is seeded in the store. The
 * client opens the list of programs from the plan's header and picks the second one. The plan
 * screen then shows that program and its first day. waitTicking lets each load finish before the
 * next step.
 */
package com.valterel.kahunas.workout

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import android.widget.TextView
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.workout.newFrags.alternatePlans.AlternateWorkoutPlansFragmentNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class AlternatePlansTest : AppTest() {
    @Test
    fun clientSwitchesToAnotherAssignedProgram() {
        // the coach has assigned the client a second program
        val second = server.store.programs[Store.PROGRAM_UUID]!!.deepCopy().apply {
            addProperty("uuid", "program-0002")
            addProperty("title", "Upper Lower Split")
            getAsJsonArray("workout_days")[0].asJsonObject.apply { addProperty("title", "Upper A"); addProperty("additional_note", "Slow eccentrics today.") }
        }
        // Stored under its new uuid next to the seeded program.
        server.store.programs["program-0002"] = second

        val home = openWorkoutTab()
        val plan = shown<ViewWorkoutPlanFragment>(home)
        // The seeded program's first day is on screen before the switch.
        waitTicking { texts(plan.view).contains("Day 1 - Full Body") }
        plan.binding!!.headerView.changeWorkoutPlanBtn.performClick()

        val plans = shown<AlternateWorkoutPlansFragmentNew>(home)
        waitTicking { texts(plans.view).containsAll(listOf("Full Body Strength", "Upper Lower Split")) }
        // Rows are matched by the text of their title view, so their order in the list doesn't
        // matter.
        val row = all<TextView>(plans.view!!, R.id.alternate_workout_plan_single_title).first { it.text == "Upper Lower Split" }
        row.performClick()

        val shown = shown<ViewWorkoutPlanFragment>(home)
        // the day page is the chosen program's own day at once, not the old program's
        waitTicking { texts(shown.view).containsAll(listOf("Upper Lower Split", "Upper A", "Slow eccentrics today.")) }
        // This text must be gone as well, so nothing of the page shown before the switch remains.
        assertFalse(texts(shown.view).contains("Warm up for 5 minutes first."))
    }
}
