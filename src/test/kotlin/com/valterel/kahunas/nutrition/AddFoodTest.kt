/*
 * Logs food into a meal through search and the add-food form, against both nutrition APIs. The
 * first test starts from a breakfast that already holds oats and picks Banana from search. It
 * checks that the zero-amount guard sends nothing, then adds 120 g and follows the change into the
 * day's totals, the server log and the recent-foods list saved by DataManager. The second switches
 * the feature flag off, so the app falls back to the old API, and checks which search endpoint was
 * hit and how the form counts calories.
 */
package com.valterel.kahunas.nutrition

import android.view.View
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.R
import com.valterel.kahunas.diet.addfood.AddFoodFragment
import com.valterel.kahunas.diet.dietPlan.DietPlanFragment
import com.valterel.kahunas.supportingFiles.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AddFoodTest : NutritionTest() {

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone: the meal's "Add food" shows
    fun searchedFoodIsAddedToTheMealAndTheTotalsChange() {
        // diet is a var because it is replaced by the DietPlanFragment shown after the food is
        // added.
        var (home, diet) = breakfastLogged()
        val search = searchFromBreakfast(home, diet, "bana")
        assertTrue(texts(search.binding!!.foodsRecyclerView).contains("Banana"))
        // not selecting: the row's checkbox hides with its container
        assertFalse(search.binding!!.foodsRecyclerView.getChildAt(0).findViewById<View>(R.id.checkbox).isShown)
        search.binding!!.foodsRecyclerView.getChildAt(0).performClick()

        val add = shown<AddFoodFragment>(home)
        // An empty amount must fail validation before any update_nutrition request goes out.
        add.binding!!.amountInputText.setText("")
        add.binding!!.addButton.performClick()
        assertEquals(add.getString(R.string.error_zero_amount), add.binding!!.amountInputText.error.toString())
        assertTrue(server.store.requestsTo("update_nutrition").isEmpty())

        add.binding!!.amountInputText.setText("120")
        add.binding!!.addButton.performClick()
        diet = shown<DietPlanFragment>(home)
        waitUntil { server.store.requestsTo("update_nutrition").isNotEmpty() }
        // oats 80 g (311.2 kcal) and banana 120 g (106.8 kcal)
        waitUntil { texts(diet.view).contains("418/2000kcal") }
        assertTrue(texts(diet.view).containsAll(listOf("Oats", "Banana")))
        assertTrue(server.store.nutritionLogs.single().toString().contains("food-0005"))
        // The added food is also remembered locally under foodsRecentArray.
        assertTrue(DataManager.shared.getSavedString("foodsRecentArray")!!.contains("Banana"))
    }

    @Test
    fun oldNutritionApiSearchesFoodsearchAndCountsCaloriesFromMacros() {
        server.store.featureFlags.getAsJsonObject("enable_new_nutrition").addProperty("enabled", false)
        val home = openNutritionTab()
        // The flag arrives asynchronously, so the test waits for DataManager to switch before
        // searching.
        waitUntil { DataManager.useOldAPINutrition }
        val diet = shown<DietPlanFragment>(home)
        waitUntil { texts(diet.view).contains("Breakfast") }
        val search = searchFromBreakfast(home, diet, "bana")
        assertTrue(server.store.requestsTo("foodsearch").isNotEmpty() && server.store.requestsTo("food/search").isEmpty())
        search.binding!!.foodsRecyclerView.getChildAt(0).performClick()

        val add = shown<AddFoodFragment>(home)
        add.binding!!.amountInputText.setText("120")
        // the old API counts calories from the macros of 120 g: 4 x 1.32 + 4 x 27.36 + 9 x 0.36
        assertEquals("118kcal", add.binding!!.viewDietMacros.caloriesValueText.text.toString())
    }
}
