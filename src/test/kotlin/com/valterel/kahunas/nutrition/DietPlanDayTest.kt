/*
 * Drives the diet plan screen of the Nutrition tab through a day's life: a logged day's totals and
 * rows, the plan's day shown for a date with nothing logged, the layout of the macro summary, and
 * adding, copying, deleting and moving foods. Each test seeds logs into the stub server's store,
 * waits for a known total to appear as the sign that the screen has loaded, then acts and checks
 * both the screen and what the store received.
 */
package com.valterel.kahunas.nutrition

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.R
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import androidx.databinding.DataBindingUtil
import com.valterel.kahunas.databinding.DietChartViewBinding
import com.valterel.kahunas.diet.addfood.AddFoodFragment
import com.valterel.kahunas.diet.dietPlan.DietPlanFragment
import com.valterel.kahunas.diet.dietPlan.adapter.DietPlanMealAdapter
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class DietPlanDayTest : NutritionTest() {

    @Test
    @Config(qualifiers = "w400dp-h2400dp") // both meals' rows, with their icon buttons, in view
    fun dayShowsLoggedMealsAndTotalsAndChangesDay() {
        // Both meals go into today's log with targets of 2000 kcal and 150, 200 and 60 g, so every
        // total below is what was eaten against those figures.
        logged(
            """[{"title":"Breakfast","completed":"0","foods":[{"uuid":"food-0001","number_of_units":"80"},{"uuid":"food-0002","number_of_units":"250"}]},
                {"title":"Lunch","completed":"0","foods":[{"uuid":"food-0003","number_of_units":"150"}]}]""",
            """{"calories":"2000","protein":"150","carbs":"200","fat":"60"}""")
        val diet = shown<DietPlanFragment>(openNutritionTab())
        // 683.7 kcal is the three foods together, so waiting for it means the fetch and the totals
        // are done before anything is read.
        waitUntil { texts(diet.view).contains("683.7/2000kcal") }
        val shown = texts(diet.view)
        // the day's totals: eaten (oats 80 g, milk 250 ml, chicken 150 g) against the logged targets
        assertTrue(shown.containsAll(listOf("69/150g", "65/200g", "15.2/60g")))
        assertTrue(shown.containsAll(listOf("Breakfast", "Oats", "Semi-skimmed Milk", "436/436kcal", "Chicken Breast")))
        // With no change of date, the label shows the today string rather than a formatted date.
        assertEquals(diet.getString(R.string.today), diet.binding!!.dateTextView.text.toString())

        // the next day has nothing logged: it starts from the plan's day
        diet.binding!!.nextDateButton.performClick()
        // 943.7 eaten against 944 planned are the plan's own day totals, so this text shows that
        // the next date came from the plan and not from today's log.
        waitUntil { texts(diet.view).contains("943.7/944kcal") }
        // Any label other than the today string shows that the date moved.
        assertNotEquals(diet.getString(R.string.today), diet.binding!!.dateTextView.text.toString())
        assertTrue(texts(diet.view).containsAll(listOf("Lunch", "Chicken Breast", "White Rice (cooked)")))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun daySummaryShowsTheFourMacroRingsInARow() {
        // No log is seeded, so the screen shows the plan's day, whose totals are 943.7 kcal of
        // 944.
        val diet = shown<DietPlanFragment>(openNutritionTab())
        waitUntil { texts(diet.view).contains("943.7/944kcal") }
        // The summary is the first row of the nutrients list, and getBinding returns a binding
        // only if that row was inflated through data binding.
        val summary = diet.binding!!.nutrientsDetailsRecyclerview.getChildAt(0)
        val chart = DataBindingUtil.getBinding<DietChartViewBinding>(summary)!!
        // the plan's four macros: each ring holds its data and has room, the four side by side, the whole summary on screen
        val rings = chart.run { listOf(caloriesPieChartView, proteinPieChartView, carbsPieChartView, fatPieChartView) }
        // A ring with no data, or with a zero width or height, could sit in the layout without
        // being drawn.
        rings.forEach { assertTrue(it.data != null && it.width > 0 && it.height > 0) }
        // getLocationOnScreen fills each two-slot array with the ring's x and y.
        val at = rings.map { IntArray(2).apply(it::getLocationOnScreen) }
        // One distinct y means all four rings share a top edge, so they form a single row.
        assertEquals(1, at.map { it[1] }.distinct().size)
        // Sorting and removing duplicates leaves the x list unchanged only if the rings already
        // run strictly left to right as calories, protein, carbs, fat: 0, 100, 200, 300 passes,
        // while 0, 200, 100, 300 and 0, 0, 100, 200 fail.
        assertEquals(at.map { it[0] }.sorted().distinct(), at.map { it[0] })
        // getGlobalVisibleRect is false when none of the summary is visible, and a visible height
        // equal to the full height means none of it is cut off at the screen's edge.
        assertTrue(Rect().let { summary.getGlobalVisibleRect(it) && it.height() == summary.height })
        assertTrue(texts(summary).containsAll(listOf("943.7/944kcal", "Calories", "74.4/74g", "Protein", "121/121g", "Carbs", "15.8/16g", "Fat")))
    }

    @Test
    fun foodAddedTodayIsNotInTomorrowsPlanDay() {
        // The home activity is kept because the search and add-food screens are looked up on it.
        val home = openNutritionTab()
        var diet = shown<DietPlanFragment>(home)
        waitUntil { texts(diet.view).contains("Oats") }
        // The search returns only once it lists exactly one row, so the first child is the egg.
        searchFromBreakfast(home, diet, "egg").binding!!.foodsRecyclerView.getChildAt(0).performClick()
        // 65 is the amount entered, and Add leads back to the diet screen.
        shown<AddFoodFragment>(home).binding!!.apply { amountInputText.setText("65"); addButton.performClick() }
        // The diet screen is looked up again after the add-food screen closes instead of the
        // earlier reference being reused.
        diet = shown<DietPlanFragment>(home)
        // Waiting on the store as well as the screen means the day was saved with food-0006 before
        // the date changes.
        waitUntil { texts(diet.view).contains("Whole Egg") && server.store.nutritionLogs.toString().contains("food-0006") }

        // tomorrow has nothing logged: the plan's day as the coach wrote it, without today's egg
        diet.binding!!.nextDateButton.performClick()
        waitUntil { texts(diet.view).contains("943.7/944kcal") }
        // The egg is missing from tomorrow's rows, so adding it today left the plan's day as it
        // was.
        assertFalse(texts(diet.view).contains("Whole Egg"))
    }

    @Test
    fun mealIsCopiedFromAnotherDate() {
        val yesterday = LocalDate.now().minusDays(1)
        // Only yesterday has a log: a breakfast of 120 units of food-0005, the banana. Because
        // logged derives the id from the day of the year, this log's id differs from today's.
        logged("""[{"title":"Breakfast","completed":"0","foods":[{"uuid":"food-0005","number_of_units":"120"}]}]""",
            """{"calories":"2000","protein":"150","carbs":"200","fat":"60"}""", yesterday)
        val diet = shown<DietPlanFragment>(openNutritionTab())
        // Today has no log, so this Breakfast is the plan's meal.
        waitUntil { texts(diet.view).contains("Breakfast") }
        (diet.binding!!.dietMealsRecycler.findViewHolderForAdapterPosition(0) as DietPlanMealAdapter.DietPlanMealViewHolder)
            .itemBinding.copyImageView.performClick()
        // The copy icon opens a popup menu. The test calls the menu's click listener with the item
        // whose id is 1, and that item leads to the date picker.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(1)) }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker counts months from zero, so a monthValue of 3 becomes 2.
        picker.updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // DatePickerDialog is itself an AlertDialog, so the latest alert changes only when the
        // next dialog, the list of targets, opens.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() !== picker }
        // The first listed target is tapped, and the checks below show that the banana joined
        // today's breakfast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)

        // yesterday's breakfast (banana) joins today's plan breakfast, and today is logged with it
        waitUntil { texts(diet.view).contains("Banana") }
        // Oats and milk are still there, so the banana was added beside the plan's foods and did
        // not replace them.
        assertTrue(texts(diet.view).containsAll(listOf("Oats", "Semi-skimmed Milk")))
        // single fails on zero logs or on several logs for today, so the copy produced exactly one
        // log for today, and it holds food-0005.
        assertTrue(server.store.nutritionLogs.single { it["date"].asString == LocalDate.now().toString() }.toString().contains("food-0005"))
    }

    @Test
    fun swipedFoodIsDeletedFromTheDay() {
        // Breakfast has two foods: row 0 is the oats and row 1 is the milk.
        logged("""[{"title":"Breakfast","completed":"0","foods":[{"uuid":"food-0001","number_of_units":"80"},{"uuid":"food-0002","number_of_units":"250"}]}]""",
            """{"calories":"2000","protein":"150","carbs":"200","fat":"60"}""")
        val diet = shown<DietPlanFragment>(openNutritionTab())
        waitUntil { texts(diet.view).contains("Semi-skimmed Milk") }
        // Row 1 is the milk, and button 0 is the rightmost button the swipe uncovers.
        swipeAndTap((diet.binding!!.dietMealsRecycler.findViewHolderForAdapterPosition(0) as DietPlanMealAdapter.DietPlanMealViewHolder)
            .itemBinding.dietFoodsRecyclerView, 1, 0)

        // the day is saved without the milk and shown again from what was saved
        waitUntil { texts(diet.view).contains("311.2/2000kcal") }
        // 311.2/2000 is the 80 g of oats alone, the same total breakfastLogged waits for, so the
        // milk's energy has left the total too.
        assertFalse(texts(diet.view).contains("Semi-skimmed Milk"))
        // single also checks that the store still holds only one log, and that log no longer names
        // food-0002.
        assertFalse(server.store.nutritionLogs.single().toString().contains("food-0002"))
    }

    @Test
    fun swipedFoodIsCopiedToANewMealOfAnotherDate() {
        val tomorrow = LocalDate.now().plusDays(1)
        // No log is seeded, so the meals are the plan's.
        val diet = shown<DietPlanFragment>(openNutritionTab())
        waitUntil { texts(diet.view).contains("Oats") }
        // Row 0 is the oats, and button 2 is the third from the right, which opens a date picker.
        swipeAndTap((diet.binding!!.dietMealsRecycler.findViewHolderForAdapterPosition(0) as DietPlanMealAdapter.DietPlanMealViewHolder)
            .itemBinding.dietFoodsRecyclerView, 0, 2)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the dialog that follows the picker.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() !== picker }
        // nothing is logged tomorrow: the only target offered is a new meal
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)

        // The save reaches the store later, so the test waits for a log dated tomorrow before
        // reading it.
        waitUntil { server.store.nutritionLogs.any { it["date"].asString == tomorrow.toString() } }
        val logged = server.store.nutritionLogs.single { it["date"].asString == tomorrow.toString() }["meals"].toString()
        // Only the swiped oats were copied, and the milk from the same meal was left behind.
        assertTrue(logged.contains("food-0001") && !logged.contains("food-0002"))
    }
}
