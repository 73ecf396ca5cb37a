/*
 * Checks the shopping list built from the coach's assigned plan. The list shows each food once
 * with its amount, multiplies amounts by how many times each plan day is chosen, and shares the
 * list as an image. Both tests reach the plan through assignedPlan and open the list. They then
 * set day counts on the days screen with the number picker and move to the food screen with the
 * header's next button.
 */
package com.valterel.kahunas.nutrition

import com.valterel.kahunas.checkin.shown
import android.content.Intent
import android.net.Uri
import android.view.View
import com.valterel.kahunas.R
import com.valterel.kahunas.diet.shoppingList.ShoppingListFragment
import com.valterel.kahunas.supportingFiles.NumberPickerDialog
import com.valterel.kahunas.viewPlanContainer.ViewPlanContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShoppingListTest : NutritionTest() {

    /** Food name to amount, as the list shows them. */
    private fun amounts(list: View) = texts(list).chunked(2).associate { it[1] to it[0].substringBefore("g") }

    @Test
    fun shoppingListSumsThePlanAndScalesByDays() {
        val (home, plan) = assignedPlan()
        waitUntil { plan.binding!!.shoppingListButton.isShown }
        plan.binding!!.shoppingListButton.performClick()

        val binding = shown<ShoppingListFragment>(home).binding!!
        // The seeded plan has one day, so the days screen shows one row.
        waitUntil { binding.daysRecyclerView.childCount == 1 }
        // Next moves from the days screen to the summed food list.
        binding.headerView.headerNextBtn.performClick()
        waitUntil { texts(binding.foodDataRecyclerView).contains("Oats") }
        // With each day counted once, the amounts are the plan's own, printed as decimals.
        assertEquals(mapOf("Oats" to "80.0", "Semi-skimmed Milk" to "250.0", "Chicken Breast" to "150.0", "White Rice (cooked)" to "200.0"),
            amounts(binding.foodDataRecyclerView))

        // two of the plan's day: every amount doubles
        binding.headerView.backBtn.performClick()
        // Tapping the day's count field opens a NumberPickerDialog.
        binding.daysRecyclerView.getChildAt(0).findViewById<View>(R.id.day_count_edit_container).performClick()
        val picker = (ShadowDialog.getLatestDialog() as NumberPickerDialog).binding!!.numberPicker
        // the client turns the wheel to 2 (the picker reports it as its own change)
        picker.javaClass.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, 2, true)
        binding.headerView.headerNextBtn.performClick()
        // Oats: 2 x 80 g.
        waitUntil { amounts(binding.foodDataRecyclerView)["Oats"] == "160.0" }
        // Milk: 2 x 250 ml.
        assertEquals("500.0", amounts(binding.foodDataRecyclerView)["Semi-skimmed Milk"])

        // the list goes out as a picture through the share sheet, once the media scanner has the file
        binding.headerView.headerDownloadListBtn.performClick()
        // The intent started from home is a chooser, so the send intent is read from its
        // EXTRA_INTENT.
        val share = next(home).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // A file with content at the shared URI's path shows that the picture was written.
        assertTrue(File(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!).length() > 0)
    }

    @Test
    fun aFoodOnTwoDaysIsCountedOnceForEachDayWhenTheSecondDayIsScaled() {
        val days = server.store.dietPlans[Store.DIET_PLAN_UUID]!!.getAsJsonArray("diet_days")
        // A deep copy of day 1, renumbered as day 2, gives both days the same foods, and changing
        // the copy leaves day 1 untouched.
        days.add(days[0].deepCopy().asJsonObject.apply { addProperty("diet_plan_day", "2") })
        val (home, plan) = assignedPlan()
        waitUntil { plan.binding!!.shoppingListButton.isShown }
        plan.binding!!.shoppingListButton.performClick()

        // the second day twice: oats 80 g on day 1, 2 x 80 g on day 2
        val binding = shown<ShoppingListFragment>(home).binding!!
        // Two plan days give two rows.
        waitUntil { binding.daysRecyclerView.childCount == 2 }
        // Row 1 is the second day.
        binding.daysRecyclerView.getChildAt(1).findViewById<View>(R.id.day_count_edit_container).performClick()
        val picker = (ShadowDialog.getLatestDialog() as NumberPickerDialog).binding!!.numberPicker
        picker.javaClass.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, 2, true)
        binding.headerView.headerNextBtn.performClick()
        waitUntil { texts(binding.foodDataRecyclerView).contains("Oats") }
        // Day 1 counted once plus day 2 counted twice gives 80 + 2 x 80 = 240 g, so the same food
        // on two days is summed, each day scaled by its own count.
        assertEquals("240.0", amounts(binding.foodDataRecyclerView)["Oats"])
    }
}
