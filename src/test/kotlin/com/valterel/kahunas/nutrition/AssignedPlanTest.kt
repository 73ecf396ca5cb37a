/*
 * Covers a client who does not log nutrition and instead views the coach's assigned diet plan
 * inside ViewPlanContainerFragment. Each test edits the stub store's user or diet plan first. The
 * tests then check the plan day's meals and foods, the attachment list of a document plan, and the
 * food details opened from a plan food. The last two reach the screen through assignedPlan, whose
 * pair yields the home activity and the plan container.
 */
package com.valterel.kahunas.nutrition

import android.view.View
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.diet.adapter.DetailedMealAdapter
import com.valterel.kahunas.diet.food.ViewFoodDetailsFragment
import com.valterel.kahunas.diet.viewdietplan.ViewDietPlanDayFragment
import com.valterel.kahunas.viewPlanContainer.ViewPlanContainerFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class AssignedPlanTest : NutritionTest() {

    @Test
    fun clientWithoutLoggingSeesTheAssignedPlanDay() {
        // With nutrition_logger false the tab is expected to show the assigned plan and not the
        // logging screen.
        server.store.users[Store.CLIENT_UUID]!!.addProperty("nutrition_logger", false)
        val plan = shown<ViewPlanContainerFragment>(openNutritionTab())
        advance(600)
        waitUntil { texts(plan.view).contains("Breakfast") }
        assertTrue(texts(plan.view).toString(), texts(plan.view).containsAll(listOf("Lean Bulk Plan", "Training day", "944kcal", "Oats", "Semi-skimmed Milk")))
        assertTrue(server.store.requestsTo("dietplanview").isNotEmpty())
        // This client is not offered the log button.
        assertEquals(View.GONE, plan.binding!!.logWorkoutButton.visibility)

        val day = plan.childFragmentManager.fragments.filterIsInstance<ViewDietPlanDayFragment>().single()
        // Only on-screen rows get views, so the list is scrolled to bring the second meal into
        // layout before its texts are checked.
        day.binding!!.mealsRecycler.scrollToPosition(1)
        waitUntil { texts(plan.view).containsAll(listOf("Lunch", "Chicken Breast", "White Rice (cooked)")) }
    }

    @Test
    fun documentPlanListsItsFiles() {
        server.store.dietPlans[Store.DIET_PLAN_UUID]!!.apply {
            // Type "3" switches the plan to its attachments, which are listed as numbered
            // Nutrition documents.
            addProperty("type", "3")
            add("attachments", JsonParser.parseString("""["${server.url()}files/a.pdf","${server.url()}files/b.pdf"]"""))
        }
        val (_, plan) = assignedPlan()
        waitUntil { texts(plan.binding!!.docsRecyclerView).containsAll(listOf("Nutrition document 1", "Nutrition document 2")) }
    }

    @Test
    fun planFoodOpensItsDetails() {
        val (home, plan) = assignedPlan()
        waitUntil { texts(plan.view).contains("Oats") }
        // The food row sits in a list nested in the first meal's view holder, which is reached by
        // adapter position.
        val day = plan.childFragmentManager.fragments.filterIsInstance<ViewDietPlanDayFragment>().single()
        (day.binding!!.mealsRecycler.findViewHolderForAdapterPosition(0) as DetailedMealAdapter.DetailedMealViewHolder)
            .itemBinding.foodsRecyclerView.getChildAt(0).performClick()

        val details = shown<ViewFoodDetailsFragment>(home).binding!!
        assertEquals("Oats", details.titleTextview.text.toString())
        // The amount shown is the 80 units stored for oats, and the calories start with 311 to
        // match 311.2 kcal for 80 g.
        assertEquals("80", details.amountTextview.text.toString())
        assertTrue(details.macrosView.caloriesValueText.text.startsWith("311"))
    }
}
