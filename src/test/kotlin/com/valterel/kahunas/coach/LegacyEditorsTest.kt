/*
 * Drives the older plan editors: a detailed workout plan, the alternate plans list, a full-meal
 * diet plan and a macros-only diet plan. Each checks the JSON the stub server stored. Tests switch
 * the app onto the old APIs through the store's app modules or feature flags before logging in.
 * newApi resets the DataManager flags afterwards, so no test leaves the next one on the old API.
 * pickMenu reads the most recently shown popup menu, so it must come straight after the click that
 * opens the menu. newFullMealPlanWithAMeal is the setup shared by both full-meal tests, and it
 * returns the activity together with the plan form binding.
 */
package com.valterel.kahunas.coach

import com.valterel.kahunas.checkin.waitTicking
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.gson.JsonArray
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.clientView.ViewClientContainerFragment
import com.valterel.kahunas.coach.editPlan.diet.EditDietDayFragment
import com.valterel.kahunas.coach.editPlan.diet.EditDietPlanFragment
import com.valterel.kahunas.coach.editPlan.diet.EditFoodFragment
import com.valterel.kahunas.coach.editPlan.diet.EditFullMealFragment
import com.valterel.kahunas.coach.editPlan.diet.EditFullMealPageFragment
import com.valterel.kahunas.coach.editPlan.diet.EditMacrosOnlyMealFragment
import com.valterel.kahunas.coach.editPlan.diet.FoodSearchFragment
import com.valterel.kahunas.coach.editPlan.workout.EditExerciseDetailsFragment
import com.valterel.kahunas.coach.editPlan.workout.EditWorkoutDayFragment
import com.valterel.kahunas.coach.editPlan.workout.EditWorkoutFragment
import com.valterel.kahunas.coach.plans.PlansListFragment
import com.valterel.kahunas.databinding.FragmentEditWorkoutBinding
import com.valterel.kahunas.logWorkout.addExercise.AddExerciseFragment
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.workout.alternatePlans.AlternateWorkoutPlansFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.Store

/** The old plan editors (EditPlanBaseFragment screens), saved through the old API. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LegacyEditorsTest : CoachAppTest() {

    @After
    fun newApi() {
        // These flags live on DataManager, not on the test, so any value the app set during a test
        // would carry over into the next one unless it is reset here.
        DataManager.useOldApi = false
        DataManager.useOldAPINutrition = false
    }

    /** Picks item [id] of the popup menu shown last. */
    private fun pickMenu(id: Int) {
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the menu's registered click listener with the item found by id, which is the same
        // path a tap on that item takes.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(id))
    }

    @Test
    fun coachSavesADetailedWorkoutPlanOnTheOldApi() {
        server.store.appModules.addProperty("workout_rebuild", 0) // a server without the workout rebuild
        val client = openClient()
        fragment(client, ViewClientContainerFragment::class.java).binding!!.menuButton.performClick()
        pickMenu(1) // Change Workout Program
        fragment(client, AlternateWorkoutPlansFragment::class.java).binding!!.headerView.addPlanButton.performClick()
        fragment(client, PlansListFragment::class.java).binding!!.createButton.performClick()
        pickMenu(1) // Detailed Plan
        // This screen's view is bound with FragmentEditWorkoutBinding directly; the diet plan
        // forms further down reuse the same binding class.
        val form = FragmentEditWorkoutBinding.bind(fragment(client, EditWorkoutFragment::class.java).requireView())
        form.titleInputText.setText("Old School Strength")
        form.addDayButton.performClick()
        // an add that is cancelled first: the exercise added next is saved once
        fragment(client, EditWorkoutDayFragment::class.java).binding!!.addItemButton.performClick()
        // Looking up AddExerciseFragment confirms the add screen opened before Back leaves it
        // without choosing anything.
        fragment(client, AddExerciseFragment::class.java)
        client.onBackPressedDispatcher.onBackPressed()
        fragment(client, EditWorkoutDayFragment::class.java).binding!!.apply {
            // The note is typed before the second add so it is saved with the day; the assertion
            // on additional_note reads it back.
            notesInputText.setText("Heavy day")
            addItemButton.performClick()
        }
        val list = fragment(client, AddExerciseFragment::class.java).binding!!.recyclerView
        // The exercise list arrives from the server asynchronously, so the test waits for the row
        // before tapping it.
        waitTicking { "Push Up" in texts(list) }
        row(list, "Push Up").performClick()
        fragment(client, EditExerciseDetailsFragment::class.java).binding!!.apply {
            setsInputText.setText("4")
            repsInputText.setText("10")
            addButton.performClick()
        }
        form.saveButton.performClick()
        // Saving is asynchronous; the plan is found by title because the store also holds seeded
        // programs.
        waitTicking { server.store.programs.values.any { it["title"].asString == "Old School Strength" } }
        val plan = server.store.programs.values.first { it["title"].asString == "Old School Strength" }
        // single() fails if there are two days or two exercises, which is how the test shows that
        // the cancelled add left no extra copy.
        val day = plan["workout_days"].asJsonArray.single().asJsonObject
        assertEquals("Heavy day", day["additional_note"].asString)
        val exercise = day["exercises_list"].asJsonArray.single().asJsonObject
        // The saved exercise names Push Up by its store id in the exercises field, and sets and
        // reps come back as strings.
        assertEquals(listOf("exc-0002", "4", "10"), listOf("exercises", "sets", "reps").map { exercise[it].asString })
        assertEquals(Store.COACH_UUID, plan["user_uuid"].asString)
    }

    @Test
    fun theOldPlansListPromptsOnceForAnAddedPlanAndNotAfterADelete() {
        server.store.appModules.addProperty("workout_rebuild", 0)
        // Deep-copying the seeded program, then giving it a new uuid, a new title and an empty
        // assigned_to, makes a second plan the client does not have, with the seeded one left
        // unchanged.
        server.store.programs["program-split"] = server.store.programs[Store.PROGRAM_UUID]!!.deepCopy().apply {
            addProperty("uuid", "program-split"); addProperty("title", "Upper Lower Split"); add("assigned_to", JsonArray())
        }
        val client = openClient()
        fragment(client, ViewClientContainerFragment::class.java).binding!!.menuButton.performClick()
        pickMenu(1) // Change Workout Program
        val plans = fragment(client, AlternateWorkoutPlansFragment::class.java).binding!!
        waitTicking { "Full Body Strength" in texts(plans.alternateWorkoutPlansRecyclerview) }
        // Deletes the client's current plan using the delete button on its row.
        row(plans.alternateWorkoutPlansRecyclerview, "Full Body Strength").findViewById<View>(R.id.alternate_workout_plan_delete_btn).performClick()
        tapDialog(DialogInterface.BUTTON_POSITIVE) // Delete
        // The test waits for the unassign request so the delete has finished before any add is
        // tried.
        waitTicking { server.store.requestsTo("removeassignworkoutplan").isNotEmpty() }
        // the add screen opened, then [title] picked there or, with none, left: the plans screen resumes
        fun add(title: String?) {
            fragment(client, AlternateWorkoutPlansFragment::class.java).binding!!.headerView.addPlanButton.performClick()
            val list = fragment(client, PlansListFragment::class.java).binding!!.recyclerView
            if (title == null) client.onBackPressedDispatcher.onBackPressed()
            else { waitTicking { title in texts(list) }; row(list, title).performClick() }
            // Looking up the plans fragment confirms the plans screen is back, and the empty wait
            // gives work posted on resume a turn before the caller checks for a dialog.
            fragment(client, AlternateWorkoutPlansFragment::class.java)
            waitTicking { true }
        }
        add(null)
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // a delete alone asks nothing
        add("Upper Lower Split")
        // Picking the new plan brings up the Change Plan prompt.
        assertEquals("Change Plan", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
        tapDialog(DialogInterface.BUTTON_NEGATIVE) // don't notify
        // Even with notification declined, the plan is still assigned, which is visible as an
        // assignworkoutplan request.
        waitTicking { server.store.requestsTo("assignworkoutplan").isNotEmpty() }
        add(null)
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // asked once
        // Exactly one assign request, for program-split; a second prompt-and-assign would show up
        // as a second entry.
        assertEquals(listOf("program-split"), server.store.requestsTo("assignworkoutplan").map { it["fields"].asJsonObject["workout_plan_uuid"].asString })
    }

    /** On the old nutrition API, a new Full Meal Plan named [title] with a meal added: the meal's editor is open. */
    private fun newFullMealPlanWithAMeal(title: String): Pair<CoachActivity, FragmentEditWorkoutBinding> {
        // The new-nutrition flag is turned off before login, and waitUntil confirms DataManager
        // has switched to the old nutrition API before the plans section opens.
        server.store.featureFlags.getAsJsonObject("enable_new_nutrition").addProperty("enabled", false)
        val coach = logInAsCoach()
        waitUntil { DataManager.useOldAPINutrition }
        openPlansSection(coach, "Nutrition Plans")
        fragment(coach, PlansListFragment::class.java).binding!!.createButton.performClick()
        pickMenu(1) // Full Meal Plan
        val form = FragmentEditWorkoutBinding.bind(fragment(coach, EditDietPlanFragment::class.java).requireView())
        form.titleInputText.setText(title)
        // Adding an item to the day opens the meal editor that callers go on to use.
        fragment(coach, EditDietDayFragment::class.java).binding!!.addItemButton.performClick()
        return coach to form
    }

    @Test
    fun coachSavesAFullMealPlanOnTheOldNutritionApi() {
        val (coach, form) = newFullMealPlanWithAMeal("Old School Bulk")
        fragment(coach, EditFullMealPageFragment::class.java).binding!!.addFoodButton.performClick()
        val search = fragment(coach, FoodSearchFragment::class.java).binding!!
        search.searchInputText.setText("bana")
        // The search runs on the keyboard's search action, not on each typed letter.
        search.searchInputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitTicking { "Banana" in texts(search.foodsRecyclerView) }
        row(search.foodsRecyclerView, "Banana").performClick()
        fragment(coach, EditFoodFragment::class.java).binding!!.apply {
            // The amount 120 is saved as the food's weight, read back as 120.0.
            amountInputText.setText("120")
            addButton.performClick()
        }
        val meal = fragment(coach, EditFullMealFragment::class.java)
        waitTicking { "Banana" in texts(meal.requireView()) }
        meal.binding!!.saveButton.performClick()
        // Saving closes the meal editor; waiting until it is detached makes sure the meal is in
        // the plan before the plan is saved.
        waitTicking { !meal.isAdded }
        form.saveButton.performClick()
        waitTicking { server.store.dietPlans.values.any { it["title"].asString == "Old School Bulk" } }
        val plan = server.store.dietPlans.values.first { it["title"].asString == "Old School Bulk" }
        // Each single() on the way down (day, meal, food) also checks that exactly one of each was
        // saved.
        val food = plan["diet_days"].asJsonArray.single().asJsonObject["meals_list"].asJsonArray.single().asJsonObject["food"].asJsonArray.single().asJsonObject
        assertEquals("Banana", food["name"].asString)
        // A delta of 0.0 requires the weight to match exactly.
        assertEquals(120.0, food["weight"].asDouble, 0.0)
        assertEquals(Store.COACH_UUID, plan["user_uuid"].asString)
    }

    @Test
    fun deletingTheMainMealKeepsTheOtherAlternatesAsPages() {
        val (coach, _) = newFullMealPlanWithAMeal("Options")
        val meal = fragment(coach, EditFullMealFragment::class.java).binding!!
        // Two alternates added to the first meal make three meal pages.
        meal.addAltButton.performClick()
        meal.addAltButton.performClick()
        // false switches to page 0 at once, without a smooth scroll, so the page fragment at
        // position 0 can be found next.
        meal.viewPager.setCurrentItem(0, false)
        // The predicate picks the page fragment for position 0, which is the main meal, out of the
        // three page fragments.
        fragment(coach, EditFullMealPageFragment::class.java) { it.pagePosition == 0 }.binding!!.deleteMealButton.performClick()
        tapDialog(DialogInterface.BUTTON_POSITIVE) // Delete
        waitTicking { true }
        // After the main meal is deleted, the remaining tabs keep their names Meal 2 and Meal 3;
        // they are not renumbered to Meal 1 and Meal 2.
        assertEquals(listOf("Meal 2", "Meal 3"), (0 until meal.tabLayout.tabCount).map { meal.tabLayout.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun coachSavesAMacrosPerMealPlan() {
        val coach = logInAsCoach()
        openPlansSection(coach, "Nutrition Plans")
        fragment(coach, PlansListFragment::class.java).binding!!.createButton.performClick()
        // Menu item 2 is followed by a dialog whose positive button chooses macros for each meal.
        pickMenu(2) // Macro Only Plan
        tapDialog(DialogInterface.BUTTON_POSITIVE) // Each Meal
        val form = FragmentEditWorkoutBinding.bind(fragment(coach, EditDietPlanFragment::class.java).requireView())
        form.titleInputText.setText("Macro Split")
        fragment(coach, EditDietDayFragment::class.java).binding!!.addItemButton.performClick()
        val meal = fragment(coach, EditMacrosOnlyMealFragment::class.java)
        meal.binding!!.apply {
            titleInputText.setText("Breakfast")
            // Each pair is a field and the text it gets, in the same order as the saved keys
            // checked below.
            listOf(caloriesInputText to "500", proteinInputText to "30", carbsInputText to "60", fatInputText to "15").forEach { (f, v) -> f.setText(v) }
            addButton.performClick()
        }
        // The test waits for the meal editor to close so the meal is in the day before the plan is
        // saved.
        waitTicking { !meal.isAdded }
        form.saveButton.performClick()
        waitTicking { server.store.dietPlans.values.any { it["title"].asString == "Macro Split" } }
        val plan = server.store.dietPlans.values.first { it["title"].asString == "Macro Split" }
        val saved = plan["diet_days"].asJsonArray.single().asJsonObject["meals_list"].asJsonArray.single().asJsonObject
        assertEquals(listOf("Breakfast", "500", "30", "60", "15"), listOf("meal_title", "calories", "protein", "carbohydrate", "fat").map { saved[it].asString })
        // The plan's type is stored as the string "2" for a macros-per-meal plan.
        assertEquals("2", plan["type"].asString)
    }
}
