/*
 * Removes the seeded client's workout and diet plans and turns nutrition_logger off on the server.
 * It then selects the workout tab and the nutrition tab in turn, and checks that each shows the
 * no-plan fragment with the section meant for that tab.
 */
package com.valterel.kahunas.dashboard

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valterel.kahunas.R
import com.valterel.kahunas.dashaboard.NoPLanAddedFragment
import com.valterel.kahunas.databinding.NoPlanAddedFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class NoPlanAddedTest : ClientHomeTest() {

    @Test
    fun aClientWithoutPlansGetsTheNoPlanScreenOnWorkoutAndNutrition() {
        // Edited in the server store before login, so the client's profile arrives without plans.
        server.store.user(Store.CLIENT_UUID).apply {
            remove("workout_plan_id")
            remove("diet_plan_id")
            addProperty("nutrition_logger", false)
        }
        val home = openClientHome()
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        var shown: NoPlanAddedFragmentBinding? = null
        // Each pair is a bottom-nav item and whether the no-workout container should show on it.
        for ((tab, noWorkout) in listOf(R.id.client_workout_navigation to true, R.id.client_nutrition_navigation to false)) {
            // The previous tab's binding. The wait needs a different one, so the second pass
            // cannot succeed on the first tab's fragment while it is still shown.
            val before = shown
            tabs.selectedItemId = tab
            waitUntil {
                // takeIf skips a fragment whose view is not created yet or is already gone.
                shown = (home.screen() as? NoPLanAddedFragment)?.takeIf { it.view != null }?.binding as? NoPlanAddedFragmentBinding
                shown != null && shown !== before
            }
            // the workout tab says no workout is assigned; nutrition shows the general message
            assertEquals(if (noWorkout) View.VISIBLE else View.GONE, shown!!.noWorkoutAssignedContainer.visibility)
            assertEquals(if (noWorkout) View.GONE else View.VISIBLE, shown!!.noPlanAssignedTv.visibility)
        }
    }
}
