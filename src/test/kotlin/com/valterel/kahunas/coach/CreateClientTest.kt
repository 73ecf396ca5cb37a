/*
 * Coach-side tests of the create-client form, reached from the home screen's create button. The
 * form is a RecyclerView of rows found by their titles; type fills text rows and pick ticks
 * options in nested option lists. The tall screen keeps the rows attached so row can reach them. A
 * successful submit must store the client under the coach, and a missing email must be refused by
 * the form without a createclient request.
 */
package com.valterel.kahunas.coach

import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.checkin.dialogMessage
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.coach.createClient.CreateClientFragment
import com.valterel.kahunas.coach.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp")
class CreateClientTest : CoachAppTest() {
    /**
     * The real spinner selection property is set once before the class runs and cleared after it,
     * so other test classes keep the default spinner behaviour.
     */
    companion object {
        /** A spinner tells its listener of a selection on layout, as on a device, not at once. */
        @JvmStatic
        @BeforeClass
        fun realSpinner() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

        @JvmStatic
        @AfterClass
        fun shadowSpinner() { System.clearProperty("robolectric.useRealSpinnerSelection") }
    }

    /**
     * form waits both for the First Name row and for the packagelist request, so the form has
     * loaded before anything is typed or picked.
     */
    private fun form(): CreateClientFragment {
        val coach = logInAsCoach()
        fragment(coach, HomeFragment::class.java).binding!!.createUserButton.performClick()
        val form = fragment(coach, CreateClientFragment::class.java)
        waitTicking { "First Name" in texts(form.binding!!.recyclerView) && server.store.requestsTo("packagelist").isNotEmpty() }
        return form
    }

    /**
     * Finds the row's input_text field, focuses it, then sets the value.
     */
    private fun type(list: RecyclerView, label: String, value: String) =
        row(list, label).findViewById<EditText>(R.id.input_text).apply { requestFocus(); setText(value) }

    /** Ticks [option] of the radio or check box row [label]. */
    private fun pick(list: RecyclerView, label: String, option: String) {
        // Each option row of a choice row sits in a nested RecyclerView. Its checkbox_button is
        // tapped, and first throws when no option row matches.
        val options = row(list, label).findViewById<RecyclerView>(R.id.recycler_view)
        (0 until options.childCount).map { options.getChildAt(it) }.first { option in texts(it) }
            .findViewById<View>(R.id.checkbox_button).performClick()
    }

    @Test
    fun coachCreatesAClient() {
        val form = form()
        val list = form.binding!!.recyclerView
        type(list, "First Name", "Dana")
        type(list, "Last Name", "Fox")
        type(list, "Email", "dana@kahunas.test")
        pick(list, "Does this client need to pay?", "No")
        pick(list, "Check in day(s)", "Monday")
        form.binding!!.submitButton.performClick()
        waitTicking { dialogMessage() == "Client was successfully created" }
        // The new client is looked up in the store by its email.
        val client = server.store.userByEmail("dana@kahunas.test")
        assertEquals("Dana Fox", client["first_name"].asString + " " + client["last_name"].asString)
        // The created client is tied to the coach who made it.
        assertEquals(Store.COACH_UUID, client["coach_uuid"].asString)
        assertEquals("Monday", client["check_in_day"].asString)
        // Exactly one createclient request reaches the server.
        assertEquals(1, server.store.requestsTo("createclient").size)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone: each row's title stands above its field, the date field shows, empty
    fun emptyEmailIsCaughtByTheForm() {
        val form = form()
        val list = form.binding!!.recyclerView
        val first = row(list, "First Name")
        // On a phone width, each row's title ends above its input field.
        assertTrue(first.findViewById<View>(R.id.title_text_view).bottom <= first.findViewById<View>(R.id.input_text).top)
        // no field was filled by a wearable: none shows the sync mark
        assertTrue((0 until list.childCount).all { list.getChildAt(it).findViewById<View>(R.id.wearable_sync_btn)?.isShown != true })
        type(list, "First Name", "Dana")
        type(list, "Last Name", "Fox")
        // the plan's start date, scrolled to, shows where it is picked
        waitTicking { "Plan start date" in texts(list) || run { list.scrollBy(0, 100); false } }
        val date = row(list, "Plan start date").findViewById<TextView>(R.id.input_text_view)
        // The date row is empty, so its hint shows, and it is laid out with a height.
        assertTrue(date.hint == "Select a date" && date.isShown && date.height > 0)
        form.binding!!.submitButton.performClick()
        waitTicking { dialogMessage() != null }
        // The message names the missing field, Email.
        assertEquals("\"Email\" is required", dialogMessage())
        // The form refuses the submit itself, so no request is sent.
        assertTrue(server.store.requestsTo("createclient").isEmpty())
    }
}
