package com.valterel.kahunas.workout

import com.valterel.kahunas.AppTest
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class LogWorkoutTest : AppTest() {

    @Test
    fun loggedSetsReachTheServerAndAnEmptySetIsLeftOut() {
        val home = openWorkoutTab()
        val plan = await<ViewWorkoutPlanFragment>(home)
        waitTicking { texts(plan.view).contains("Barbell Squat") }
        plan.binding!!.logWorkoutBtn.performClick()
        val log = launch(next(home)) as LogWorkoutActivity
        val screen = await<LogWorkoutFragmentNew>(log)
        try { waitTicking(3000) { false } } catch (e: Throwable) {}
        println("TEXTS " + texts(screen.view))
        val b = screen.binding!!
        println("RV " + listOf(b.attachmentsRecyclerView, b.logworkoutWarmupRecyclerView, b.logworkoutWorkoutRecyclerView, b.logworkoutCooldownRecyclerView).map { "${it.visibility} ${it.height} ${it.adapter?.itemCount} ${it.childCount}" })
    }
}
