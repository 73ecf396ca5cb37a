package com.valterel.kahunas.checkin

import com.valterel.kahunas.AppTest
import com.valterel.kahunas.dashaboard.ui.DashBoardFragment
import com.valterel.kahunas.goal.GoalEditFragment
import com.valterel.kahunas.goal.GoalViewFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GoalTest : AppTest() {
    companion object {
        /** Retrofit hands answers to the main thread only on Android, which it tells by the VM name. */
        @JvmStatic
        @BeforeClass
        fun dalvik() { System.setProperty("java.vm.name", "Dalvik") }
    }

    @Test
    fun clientRenamesTheGoalFromTheDashboard() {
        val home = clientHome()
        shown<DashBoardFragment>(home).binding.goalTimerContainer.performClick()
        val goal = shown<GoalViewFragment>(home)
        waitTicking { "Lose 5 kg" in texts(goal.requireView()) }
        goal.binding!!.editButton.performClick()
        val edit = shown<GoalEditFragment>(home)
        waitTicking { "Goal/Competition name" in texts(edit.binding!!.recyclerView) }
        answer(edit.binding!!.recyclerView, "Goal/Competition name", "Lose 6 kg")
        edit.binding!!.saveButton.performClick()
        // back on the goal, which shows what the server now holds
        waitTicking { screen(home) is GoalViewFragment && "Lose 6 kg" in texts(screen(home)!!.requireView()) }
        assertEquals("Lose 6 kg", server.store.goals.single()["name"].asString)
        assertEquals(1, server.store.requestsTo("goal/update").size)
    }
}
