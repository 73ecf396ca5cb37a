/*
 * Drives the menu's Supplements screen against the stub server. Each test edits the server's
 * stored supplement plan first, then opens the menu, finds the shown ViewPlanContainerFragment and
 * polls with waitTicking until the asynchronously loaded rows appear. The first test checks the
 * list rows, the notes, the plan id sent to supplementplansview and the intent a row's tap starts.
 * The second turns the plan into a document plan and checks its numbered file rows.
 */
package com.valterel.kahunas.menu

import android.content.Intent
import com.google.gson.JsonParser
import com.valterel.kahunas.checkin.shown
import com.valterel.kahunas.checkin.texts
import com.valterel.kahunas.checkin.waitTicking
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import com.valterel.kahunas.supplement.ViewSupplementPlanFragment
import com.valterel.kahunas.viewPlanContainer.ViewPlanContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupplementsTest : MenuAppTest() {

    @Test
    fun supplementPlanListsItsSupplementsAndOpensTheirLinks() {
        // the coach linked a product page, written without its scheme
        server.store.supplementPlans["supp-0001"]!!.getAsJsonArray("supplement_details")[0].asJsonObject.addProperty("link", "shop.test/creatine")
        val menu = openMenu(KahunasMenuOptions.Supplements)
        val container = shown<ViewPlanContainerFragment>(menu)
        var plan: ViewSupplementPlanFragment? = null
        waitTicking {
            // The plan fragment is a child of the container and may not exist yet, so it is looked
            // up again on every tick rather than once.
            plan = container.childFragmentManager.fragments.filterIsInstance<ViewSupplementPlanFragment>().firstOrNull()
            // Two rows are expected, one per supplement in the stored plan.
            plan?.binding?.recyclerView?.childCount == 2
        }
        val list = plan!!.binding!!.recyclerView
        assertTrue(texts(list).containsAll(listOf("Creatine", "5 g", "Morning", "Vitamin D", "1000 IU", "With breakfast")))
        assertEquals("Take with water.", plan!!.binding!!.notesTextView.text.toString())
        assertEquals("supp-0001", server.store.requestsTo("supplementplansview").last().getAsJsonObject("fields").get("supplement_id").asString)

        list.getChildAt(0).performClick()
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://shop.test/creatine", opened.dataString)
    }

    @Test
    fun documentsPlanListsItsFiles() {
        server.store.supplementPlans["supp-0001"]!!.apply {
            // With type "3" the test expects the container's docsRecyclerView to list the
            // attachments by position, numbered from 1.
            addProperty("type", "3")
            add("attachments", JsonParser.parseString("""["${server.url()}files/a.pdf","${server.url()}files/b.pdf"]"""))
        }
        val container = shown<ViewPlanContainerFragment>(openMenu(KahunasMenuOptions.Supplements))
        waitTicking { texts(container.binding!!.docsRecyclerView).containsAll(listOf("Supplement document 1", "Supplement document 2")) }
    }
}
