package com.valterel.kahunas.nutrition

import com.valterel.kahunas.R
import com.valterel.kahunas.diet.dietPlan.DietPlanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DietPlanDayTest : NutritionTest() {

    @Test
    fun dayShowsLoggedMealsAndTotalsAndChangesDay() {
        loggedToday(
            """[{"title":"Breakfast","completed":"0","foods":[{"uuid":"food-0001","number_of_units":"80"},{"uuid":"food-0002","number_of_units":"250"}]},
                {"title":"Lunch","completed":"0","foods":[{"uuid":"food-0003","number_of_units":"150"}]}]""",
            """{"calories":"2000","protein":"150","carbs":"200","fat":"60"}""")
        val diet = openNutritionTab().await<DietPlanFragment>()
        waitUntil { texts(diet.view).contains("683.7/2000kcal") }
        val shown = texts(diet.view)
        // the day's totals: eaten (oats 80 g, milk 250 ml, chicken 150 g) against the logged targets
        assertTrue(shown.containsAll(listOf("69/150g", "65/200g", "15.2/60g")))
        assertTrue(shown.containsAll(listOf("Breakfast", "Oats", "Semi-skimmed Milk", "436/436kcal", "Chicken Breast")))
        assertEquals(diet.getString(R.string.today), diet.binding!!.dateTextView.text.toString())

        // the next day has nothing logged: it starts from the plan's day
        diet.binding!!.nextDateButton.performClick()
        waitUntil { texts(diet.view).contains("943.7/944kcal") }
        assertNotEquals(diet.getString(R.string.today), diet.binding!!.dateTextView.text.toString())
        assertTrue(texts(diet.view).containsAll(listOf("Lunch", "Chicken Breast", "White Rice (cooked)")))
    }
}
