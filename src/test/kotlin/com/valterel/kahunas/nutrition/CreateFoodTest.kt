/*
 * Covers foods the client creates: making one from the search screen's create button, and editing
 * or deleting one reached from the own-foods tab. The creation test fills the form and checks that
 * a missing fat value is caught before any createFood request. It then reads the new food back
 * from the stub store. openOwnFood marks the stored banana as the client's own so it shows in that
 * tab, and opens it into AddFoodFragment. The edit and delete tests continue from there and check
 * the store for the renamed food or its removal.
 */
package com.valterel.kahunas.nutrition

import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.dialogMessage
import com.valterel.kahunas.R
import com.valterel.kahunas.diet.addfood.AddFoodFragment
import com.valterel.kahunas.diet.createFood.CreateFoodFragment
import com.valterel.kahunas.diet.dietPlan.DietPlanFragment
import com.valterel.kahunas.diet.dietPlan.adapter.DietPlanMealAdapter
import com.valterel.kahunas.diet.search.SearchFoodFragment
import com.valterel.kahunas.lobby.ClientHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class CreateFoodTest : NutritionTest() {

    @Test
    fun ownFoodIsCreatedAndListedInMyFood() {
        val home = openNutritionTab()
        val diet = shown<DietPlanFragment>(home)
        waitUntil { texts(diet.view).contains("Breakfast") }
        (diet.binding!!.dietMealsRecycler.findViewHolderForAdapterPosition(0) as DietPlanMealAdapter.DietPlanMealViewHolder)
            .itemBinding.addFoodTextView.performClick()
        // The search screen is reached from the first meal's add-food link, and its create button
        // opens the form.
        shown<SearchFoodFragment>(home).binding!!.createFoodButton.performClick()

        val create = shown<CreateFoodFragment>(home)
        create.binding!!.apply {
            titleInputText.setText("Protein Pancake")
            proteinInputText.setText("20")
            carbsInputText.setText("30")
            amountInputText.setText("100")
            servingSizeInputText.setText("1")
            // This first tap must fail, since fat is still empty.
            addButton.performClick()
            // fat left empty: the form's own check stops it
            assertEquals(create.getString(R.string.field_is_required), fatInputText.error.toString())
            assertTrue(server.store.requestsTo("createFood").isEmpty())

            fatInputText.setText("5")
            addButton.performClick()
        }
        val search = shown<SearchFoodFragment>(home)
        // single fails if the food was stored twice or not at all.
        val food = server.store.foods.values.single { it.get("name").asString == "Protein Pancake" }
        // The new food is owned by the client who made it.
        assertEquals(Store.CLIENT_UUID, food.get("created_by").asString)
        // calories follow from the macros: 4 x 20 + 4 x 30 + 9 x 5
        assertEquals(245.0, food.get("calories").asDouble, 0.0)

        // Tab index 2 is the one the test expects to list the client's own foods.
        search.tabLayout!!.getTabAt(2)!!.select()
        waitUntil { texts(search.binding!!.foodsRecyclerView).contains("Protein Pancake") }
    }

    /** The client's own banana, opened from "My Food". */
    private fun openOwnFood(): ClientHomeActivity {
        // Owning the banana is what makes it appear in the client's own-foods tab.
        server.store.foods["food-0005"]!!.addProperty("created_by", Store.CLIENT_UUID)
        val home = openNutritionTab()
        val diet = shown<DietPlanFragment>(home)
        waitUntil { texts(diet.view).contains("Breakfast") }
        (diet.binding!!.dietMealsRecycler.findViewHolderForAdapterPosition(0) as DietPlanMealAdapter.DietPlanMealViewHolder)
            .itemBinding.addFoodTextView.performClick()
        val search = shown<SearchFoodFragment>(home)
        search.tabLayout!!.getTabAt(2)!!.select()
        waitUntil { texts(search.binding!!.foodsRecyclerView).contains("Banana") }
        // Banana is the client's only own food, so it is the first row.
        search.binding!!.foodsRecyclerView.getChildAt(0).performClick()
        return home
    }

    @Test
    fun ownFoodIsEdited() {
        val home = openOwnFood()
        shown<AddFoodFragment>(home).binding!!.optionsMenuBtn.performClick()
        // findItem(1) looks the item up by id 1, not by position, to reach the edit action.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.findItem(1)) }
        shown<CreateFoodFragment>(home).binding!!.apply {
            assertEquals("Banana", titleInputText.text.toString())
            titleInputText.setText("Ripe Banana")
            // In edit mode the form saves with saveEditButton rather than the add button.
            saveEditButton.performClick()
        }
        waitUntil { server.store.foods["food-0005"]!!["name"].asString == "Ripe Banana" }
    }

    @Test
    fun ownFoodIsDeleted() {
        val home = openOwnFood()
        // addFoodFlag starts the delete, which asks for confirmation first.
        shown<AddFoodFragment>(home).binding!!.addFoodFlag.performClick()
        // Confirms the delete dialog.
        tapDialog()
        waitUntil { dialogMessage() == home.getString(R.string.food_has_been_deleted_successfully) }
        assertFalse(server.store.foods.containsKey("food-0005"))
        // Dismisses the success message, after which the search screen is expected to be shown
        // again.
        tapDialog()
        shown<SearchFoodFragment>(home)
    }
}
