/*
 * Checks the barcode path from the breakfast search. A code that matches a stored food opens the
 * add form for that food. An unknown code leads through a prompt to the create form, and the food
 * saved from it keeps the scanned code. Scanning is simulated by opening the scanner from the
 * search screen and passing a zxing Result straight to its handler, so no camera frames are
 * involved.
 */
package com.valterel.kahunas.nutrition

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.dialogMessage
import android.Manifest
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.valterel.kahunas.diet.addfood.AddFoodFragment
import com.valterel.kahunas.diet.createFood.CreateFoodFragment
import com.valterel.kahunas.diet.dietPlan.DietPlanFragment
import com.valterel.kahunas.diet.dietPlan.adapter.DietPlanMealAdapter
import com.valterel.kahunas.diet.scanner.ScannerFragment
import com.valterel.kahunas.diet.search.SearchFoodFragment
import com.valterel.kahunas.lobby.ClientHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanTest : NutritionTest() {

    /** The camera reads [code]: the scanner view hands it to its result handler. */
    private fun ClientHomeActivity.scan(code: String) {
        // The barcode icon on the search screen opens the scanner, so the search screen must be
        // showing when this is called.
        shown<SearchFoodFragment>(this).binding!!.imgbarcodescanner.performClick()
        // The Result carries the code's text, no raw bytes or result points, and the EAN-13
        // format.
        shown<ScannerFragment>(this).handleResult(Result(code, null, null, BarcodeFormat.EAN_13))
    }

    @Test
    fun scannedCodeOpensItsFoodOrLetsTheClientCreateIt() {
        // Giving food-0005 this code in the store is what lets the first scan find a food.
        server.store.foods["food-0005"]!!.addProperty("barcode", "5000159484695")
        val home = openNutritionTab()
        // The permission is granted before the scanner opens, so no permission request comes up.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        val diet = shown<DietPlanFragment>(home)
        waitUntil { texts(diet.view).contains("Breakfast") }
        (diet.binding!!.dietMealsRecycler.findViewHolderForAdapterPosition(0) as DietPlanMealAdapter.DietPlanMealViewHolder)
            .itemBinding.addFoodTextView.performClick()

        home.scan("5000159484695")
        // food-0005 is the banana, so the form shows its title.
        val add = shown<AddFoodFragment>(home)
        assertEquals("Banana", add.binding!!.titleInputText.text.toString())
        // Cancel goes back to the search screen, where the next scan starts.
        add.binding!!.cancelButton.performClick()

        // a code no food has: the client is offered to create one, which keeps the code
        home.scan("4006381333931")
        // The prompt for an unknown code; tapDialog then presses its positive button.
        waitUntil { dialogMessage() == "Please add food details" }
        tapDialog()
        shown<CreateFoodFragment>(home).binding!!.apply {
            titleInputText.setText("Rye Crackers")
            proteinInputText.setText("9")
            carbsInputText.setText("70")
            fatInputText.setText("2")
            amountInputText.setText("100")
            servingSizeInputText.setText("1")
            addButton.performClick()
        }
        waitUntil { server.store.foods.values.any { it["name"].asString == "Rye Crackers" } }
        // single fails unless exactly one stored food has this name, and its barcode is the
        // scanned code, which was never typed in.
        assertEquals("4006381333931", server.store.foods.values.single { it["name"].asString == "Rye Crackers" }["barcode"].asString)
    }
}
