/*
 * Shared setup for the nutrition tests. A top-level helper seeds past logs into the stub server's
 * store, and the base class resets the app's process-wide nutrition state before every test. It
 * also offers ways to reach the Nutrition tab, search for a food, swipe list rows and read back
 * the text on screen. Tests open the tab, directly or through breakfastLogged or assignedPlan,
 * which seed data first. They then poll the screen with texts inside waitUntil, because loads and
 * saves land after the triggering call returns.
 */
package com.valterel.kahunas.nutrition

import com.valterel.kahunas.checkin.shown
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.R
import com.valterel.kahunas.diet.dietPlan.DietPlanFragment
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.diet.search.SearchFoodFragment
import com.valterel.kahunas.diet.shoppingList.ShoppingListProvider
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.uiUtils.SwipeHelper
import com.valterel.kahunas.viewPlanContainer.ViewPlanContainerFragment
import com.google.gson.JsonParser
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.valterel.kahunas.checkin.clientHome
import stubserver.Store

/** A day the client logged before this visit, as create_nutrition would have stored it. */
fun AppTest.logged(meals: String, totals: String, day: LocalDate = LocalDate.now()) {
    // The id is 70000 plus the day of the year, so logs on different days of one year get
    // different ids; the first day of the year gives "70001". meals and totals are spliced in as
    // raw text, so each must be valid JSON on its own.
    server.store.nutritionLogs.add(JsonParser.parseString(
        """{"id":"${70000 + day.dayOfYear}","user_uuid":"${Store.CLIENT_UUID}","date":"$day","meals":$meals,"totals":$totals}"""
    ).asJsonObject)
}

/**
 * Nutrition tests start as the app does: the client logs in, then opens the Nutrition tab. A tall
 * screen lets every meal of a day be laid out.
 */
@Config(qualifiers = "w400dp-h2000dp")
abstract class NutritionTest : AppTest() {
    /**
     * The app's nutrition singletons last as long as its process, so each test starts them afresh.
     */
    @Before
    fun freshStart() {
        // Clearing the current plan and days means nothing from the previous test's plan or days
        // is carried in.
        KIONutritionLogManager.shared.apply { currentDietPlan = null; currentLogDay = null; currentDay = null }
        // The fragment's static instance would otherwise still refer to a fragment from an earlier
        // test.
        DietPlanFragment.instance = null
        ShoppingListProvider.isNextClicked = false
        // DataManager's flags also live on for the whole process, so this one is set back as well.
        DataManager.useOldAPINutrition = false
    }

    /** Runs what the main thread has scheduled within [ms] (the app's delayed jobs). */
    fun advance(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** Taps the button [which] of the alert shown last. */
    fun tapDialog(which: Int = DialogInterface.BUTTON_POSITIVE) =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()

    /** The Nutrition tab on a day the client logged 80 g of oats at breakfast, its totals shown. */
    fun breakfastLogged(): Pair<ClientHomeActivity, DietPlanFragment> {
        logged("""[{"title":"Breakfast","completed":"0","foods":[{"uuid":"food-0001","number_of_units":"80"}]}]""",
            """{"calories":"2000","protein":"150","carbs":"200","fat":"60"}""")
        val home = openNutritionTab()
        val diet = shown<DietPlanFragment>(home)
        // 311.2 kcal is 80 g of oats, so seeing it means the log was fetched and the totals drawn.
        waitUntil { texts(diet.view).contains("311.2/2000kcal") }
        return home to diet
    }

    /** The Nutrition tab of a client who doesn't log: the coach's assigned plan. */
    fun assignedPlan(): Pair<ClientHomeActivity, ViewPlanContainerFragment> {
        // With nutrition_logger set to false, the tab opens the plan view instead of the logging
        // diet screen.
        server.store.users[Store.CLIENT_UUID]!!.addProperty("nutrition_logger", false)
        val home = openNutritionTab()
        val plan = shown<ViewPlanContainerFragment>(home)
        // Runs the main thread's jobs that fall due within 600 ms, so the plan screen's delayed
        // work is done before the test uses it.
        advance(600)
        return home to plan
    }

    /** Taps Breakfast's "Add food" (shown, with a height) on [diet] and searches [query]: the search screen once it lists one food. */
    fun searchFromBreakfast(home: ClientHomeActivity, diet: DietPlanFragment, query: String): SearchFoodFragment {
        // Collects every view in the first meal row whose text matches "Add food", and single
        // fails unless there is exactly one.
        val addFood = ArrayList<View>().also {
            diet.binding!!.dietMealsRecycler.findViewHolderForAdapterPosition(0)!!.itemView
                .findViewsWithText(it, "Add food", View.FIND_VIEWS_WITH_TEXT)
        }.single()
        // Checking that it is shown and has a height means the click is one a user could make.
        assertTrue(addFood.isShown && addFood.height > 0)
        addFood.performClick()
        val search = shown<SearchFoodFragment>(home)
        search.binding!!.searchInputText.setText(query)
        // Fires the keyboard's search action, as pressing search on the keyboard would.
        search.binding!!.searchInputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Returns only once the results list has exactly one row, so callers can safely take its
        // first child.
        waitUntil { search.binding!!.foodsRecyclerView.childCount == 1 }
        return search
    }

    fun openNutritionTab(): ClientHomeActivity {
        val home = clientHome()
        // Setting the selected item id runs the bottom navigation's listener, as a tap would.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.client_nutrition_navigation
        return home
    }

    /** Swipes row [row] of [list] left and taps the [button]th button it uncovers (0 = the rightmost), as a finger would. */
    fun swipeAndTap(list: RecyclerView, row: Int, button: Int) {
        // Expects the ItemTouchHelper to be the list's last item decoration; otherwise the cast
        // fails.
        val touch = list.getItemDecorationAt(list.itemDecorationCount - 1) as ItemTouchHelper
        // ItemTouchHelper keeps its callback in the private mCallback field, which is read here by
        // reflection and must be the app's SwipeHelper.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touch) as SwipeHelper
        val item = list.findViewHolderForAdapterPosition(row)!!
        // Tells the helper that the row was swiped left, as ItemTouchHelper does at the end of a
        // swipe.
        swipe.onSwiped(item, ItemTouchHelper.LEFT)
        // The widths of the uncovered buttons, rightmost first, which the offsets below rely on.
        val widths = swipe.instantiateUnderlayButton(row).map { it.intrinsicWidth }
        // Drawing the row moved left by the sum of those widths lays out every button underneath
        // it.
        swipe.onChildDraw(Canvas(), list, item, -widths.sum(), 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        // Skips the widths of the buttons to the right and aims at the middle of the chosen one.
        // With widths 100, 120 and 90 and button 1, x = right - 100 - 60.
        val x = item.itemView.right - widths.take(button).sum() - widths[button] / 2
        val y = item.itemView.top + item.itemView.height / 2f
        // Only an ACTION_UP is sent, straight to the list's touch listener, at the button's centre
        // and the row's vertical middle.
        shadowOf(list).onTouchListener.onTouch(list, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Every text shown under [view], in order. */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
