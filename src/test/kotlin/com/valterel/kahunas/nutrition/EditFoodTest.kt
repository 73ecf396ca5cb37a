/*
 * Edits the amount of a logged food. Tapping a food row in a meal opens the edit form filled with
 * that food, and saving a new amount updates both the day's totals on screen and the stored log.
 */
package com.valterel.kahunas.nutrition

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.diet.dietPlan.DietPlanFragment
import com.valterel.kahunas.diet.dietPlan.adapter.DietPlanMealAdapter
import com.valterel.kahunas.diet.updateFood.UpdateFoodFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditFoodTest : NutritionTest() {

    @Test
    fun loggedFoodAmountIsEditedAndTheDaySaved() {
        // Today's log holds 80 g of oats at breakfast, shown as 311.2 kcal against 2000.
        val (home, diet) = breakfastLogged()
        (diet.binding!!.dietMealsRecycler.findViewHolderForAdapterPosition(0) as DietPlanMealAdapter.DietPlanMealViewHolder)
            .itemBinding.dietFoodsRecyclerView.getChildAt(0).performClick()

        val edit = shown<UpdateFoodFragment>(home)
        // The form opens already filled with the food that was tapped.
        assertEquals("Oats", edit.binding!!.titleInputText.text.toString())
        edit.binding!!.amountInputText.setText("100")
        // Oats give 311.2 kcal per 80 g, which is 3.89 kcal per gram, so 100 g is expected to show
        // 389.
        edit.binding!!.addButton.performClick()
        // oats 100 g
        waitUntil { texts(shown<DietPlanFragment>(home).view).contains("389/2000kcal") }
        // The store's single log keeps the amount as the quoted string "100", in the same form the
        // seeded logs use.
        waitUntil { server.store.nutritionLogs.single().toString().contains("\"number_of_units\":\"100\"") }
    }
}
