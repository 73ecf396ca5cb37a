/*
 * Coach-side tests of one client's view, both reached through openClient. The dashboard must show
 * the seeded client's name and plans under their sections, loaded by a clientview request that
 * carries the client's uuid. The Data tab's weight graph shows one week at a time, and its
 * previous button pages back to the week before.
 */
package com.valterel.kahunas.coach

import com.valterel.kahunas.checkin.waitTicking
import android.view.View
import com.valterel.kahunas.coach.clientView.ViewClientContainerFragment
import com.valterel.kahunas.coach.clientView.dashboard.ViewClientFragment
import com.valterel.kahunas.coach.clientView.data.ClientDataTabAdapter
import com.valterel.kahunas.coach.clientView.data.ClientDataTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ClientViewTest : CoachAppTest() {

    @Test
    fun tappingAClientOpensTheClientsView() {
        val view = fragment(openClient(), ViewClientFragment::class.java)
        // The test waits for the clientview request and for the loading container to leave the
        // visible state. texts skips views that are not visible.
        waitTicking { server.store.requestsTo("clientview").isNotEmpty() && view.binding!!.loadingContainer.visibility != View.VISIBLE }
        val shown = texts(view.requireView())
        assertTrue("Alex Client" in shown)
        // the client's plans, as the server has them, under their sections
        assertTrue(listOf("Lean Bulk Plan", "Nutrition Plans", "Day 1 - Full Body", "Workout Programs", "Daily Stack", "Supplement Plans").all { it in shown })
        // The request's clientid is the seeded client's uuid.
        assertEquals(Store.CLIENT_UUID, server.store.requestsTo("clientview").last()["fields"].asJsonObject["clientid"]?.asString)
    }

    @Test
    fun theDataTabsWeightGraphShowsTheClientsWeightsAWeekAtATime() {
        val client = openClient()
        // Tab index 1 of the client view is the Data tab.
        fragment(client, ViewClientContainerFragment::class.java).binding!!.tabLayout.getTabAt(1)!!.select()
        val list = fragment(client, ClientDataTabFragment::class.java).binding!!.recyclerView
        waitTicking { "Weight" in texts(list) }
        // Adapter position 0 holds the weight graph's holder.
        val weight = list.findViewHolderForAdapterPosition(0) as ClientDataTabAdapter.GraphItemHolder
        // points returns the y values of the chart's first data set. It returns null while the
        // chart or its data is not set, so the wait keeps going.
        fun points() = weight.chartView?.data?.getDataSetByIndex(0)?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }
        // the seeded weigh-ins are a week apart: this week's, then last week's
        weight.itemBinding.titleView.performClick()
        waitTicking { points() == listOf(80.5f) }
        // The previous button moves back one week, so the single point changes from 80.5 to 80.9.
        weight.itemBinding.prevDateButton.performClick()
        waitTicking { points() == listOf(80.9f) }
        // Graph requests are made for the client's uuid.
        assertEquals(Store.CLIENT_UUID, server.store.requestsTo("graph/weight").last()["fields"].asJsonObject["client_id"].asString)
    }
}
