package com.valterel.kahunas.nutrition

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
        logged("""[{"title":"Breakfast","completed":"0","foods":[{"uuid":"food-0001","number_of_units":"80"}]}]""",
            """{"calories":"2000","protein":"150","carbs":"200","fat":"60"}""")
        val home = openNutritionTab()
        val diet = home.await<DietPlanFragment>()
        waitUntil { texts(diet.view).contains("311.2/2000kcal") }
        (diet.binding!!.dietMealsRecycler.findViewHolderForAdapterPosition(0) as DietPlanMealAdapter.DietPlanMealViewHolder)
            .itemBinding.dietFoodsRecyclerView.getChildAt(0).performClick()

        val edit = home.await<UpdateFoodFragment>()
        assertEquals("Oats", edit.binding!!.titleInputText.text.toString())
        edit.binding!!.amountInputText.setText("100")
        edit.binding!!.addButton.performClick()
        // oats 100 g
        waitUntil { texts(home.await<DietPlanFragment>().view).contains("389/2000kcal") }
        waitUntil { server.store.nutritionLogs.single().toString().contains("\"number_of_units\":\"100\"") }
    }
}
