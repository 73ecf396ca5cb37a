/*
 * Runs the coach app: the coach logs in, opens Alex Client from the home list and works in
 * ClientViewActivity's sections. One test opens Notes, switches to editing through the popup menu
 * and saves, then checks both the confirmation dialog and the coach_notes stored for the client.
 * The other seeds a day logged yesterday, opens Nutrition Plans and taps the day's calorie row to
 * open a dialog listing its meals. Rows are found by their text with row, after waits that let the
 * lists load.
 */
package com.valterel.kahunas.nutrition

import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.checkin.dialogMessage
import com.valterel.kahunas.coach.CoachAppTest
import com.valterel.kahunas.coach.diet.CoachDietPlanFragment
import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.coach.clientView.dashboard.ViewClientFragment
import com.valterel.kahunas.coach.home.HomeFragment
import com.valterel.kahunas.textView.EditTextFragment
import com.valterel.kahunas.textView.TextViewFragment
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ClientNotesTest : CoachAppTest() {

    @Test
    fun coachEditsTheClientsNotes() {
        val coach = logInAsCoach()
        val list = fragment(coach, HomeFragment::class.java).binding!!.clientsRecyclerView
        waitUntil { "Alex Client" in texts(list) }
        row(list, "Alex Client").performClick()
        val client = next(coach, ClientViewActivity::class.java)
        val sections = fragment(client, ViewClientFragment::class.java).binding!!.sectionsRecycler
        waitTicking { "Notes" in texts(sections) }
        row(sections, "Notes").performClick()

        val notes = fragment(client, TextViewFragment::class.java)
        assertEquals("Keep protein high on training days.", notes.binding!!.contentTextView.text.toString())
        notes.binding!!.menuButton.performClick()
        // The first item opens the editor; its listener is invoked through the shadow instead of
        // clicking a shown menu.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.getItem(0)) }
        val edit = fragment(client, EditTextFragment::class.java)
        edit.binding!!.editText.setText("Refeed on Sundays.")
        edit.binding!!.saveButton.performClick()

        waitUntil { dialogMessage() == "Saved successfully" }
        assertEquals("Refeed on Sundays.", server.store.users[Store.CLIENT_UUID]!!["coach_notes"].asString)
    }

    @Test
    fun coachSeesTheClientsLoggedDay() {
        // Seeds a completed meal with 80 units of food-0001 and a completed empty meal, logged on
        // the day before today.
        logged("""[{"title":"Recovery lunch","completed":"1","foods":[{"uuid":"food-0001","number_of_units":"80"}]},
            {"title":"Late dinner","completed":"1","foods":[]}]""", "{}", LocalDate.now().minusDays(1))
        val client = openClient()
        val sections = fragment(client, ViewClientFragment::class.java).binding!!.sectionsRecycler
        waitTicking { "Nutrition Plans" in texts(sections) }
        row(sections, "Nutrition Plans").performClick()
        val days = fragment(client, CoachDietPlanFragment::class.java).binding!!.dietMealsCoachrecycler
        // The day row shows its calorie total as 311.2.
        waitTicking { "311.2" in texts(days) } // kcal of the 80 g of oats
        // the day's sheet lists its meals
        row(days, "311.2").performClick()
        // The meals list lives in the latest dialog, not among the activity's fragments.
        val meals = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.diet_meals_recycler)
        waitTicking { listOf("Recovery lunch", "Late dinner").all { it in texts(meals) } }
    }
}
