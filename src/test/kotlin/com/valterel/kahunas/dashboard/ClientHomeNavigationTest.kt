/*
 * Selects each bottom navigation tab of the client home in turn and waits until that tab's start
 * screen is on top. It then checks that the selected item did not jump back to another tab.
 */
package com.valterel.kahunas.dashboard

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valterel.kahunas.R
import com.valterel.kahunas.calendar.CalendarMainFragment
import com.valterel.kahunas.dashaboard.ui.DashBoardFragment
import com.valterel.kahunas.diet.dietPlan.DietPlanFragment
import com.valterel.kahunas.menu.ui.MenuFragment
import com.valterel.kahunas.workout.newFrags.viewWorkoutPlan.ViewWorkoutPlanFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClientHomeNavigationTest : ClientHomeTest() {

    @Test
    fun eachTabOpensItsGraphsStartScreen() {
        val home = openClientHome()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Home comes last, so every entry is a change away from the tab selected before it.
        val expected = listOf(
            R.id.client_workout_navigation to ViewWorkoutPlanFragment::class.java,  // the client has a program
            R.id.client_nutrition_navigation to DietPlanFragment::class.java,       // and logs nutrition
            R.id.client_calendar_navigation to CalendarMainFragment::class.java,
            R.id.client_more_navigation to MenuFragment::class.java,
            R.id.client_home_navigation to DashBoardFragment::class.java,
        )
        for ((tab, screen) in expected) {
            tabs.selectedItemId = tab
            // Tab changes are not instant, so the test waits for the screen to be of the expected
            // type before checking the selection.
            waitUntil { screen.isInstance(home.screen()) }
            assertEquals(tab, tabs.selectedItemId)
        }
    }
}
