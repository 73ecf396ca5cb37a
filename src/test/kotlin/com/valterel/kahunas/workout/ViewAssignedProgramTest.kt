package com.valterel.kahunas.workout

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ViewAssignedProgramTest : AppTest() {
    @Test
    fun workoutTabShowsTheAssignedProgramAndItsDay() {
        val home = openWorkoutTab()
        val plan = shown<ViewWorkoutPlanFragment>(home)
        waitTicking { plan.binding?.workoutSummaryTitle?.text?.toString() == "Full Body Strength" }
        assertEquals(Store.CLIENT_UUID, server.store.requestsTo("program/assigned").single().getAsJsonObject("fields").get("user_uuid").asString)
        // the day's tab and its first exercise with its sets, reps and rest
        waitTicking { texts(plan.view).containsAll(listOf("Day 1 - Full Body", "Warm up for 5 minutes first.", "Barbell Squat", "2 min")) }
    }
}
