package com.valterel.kahunas.coach

import com.valterel.kahunas.checkin.waitTicking
import android.view.View
import com.valterel.kahunas.coach.clientView.dashboard.ViewClientFragment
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
        waitTicking { server.store.requestsTo("clientview").isNotEmpty() && view.binding!!.loadingContainer.visibility != View.VISIBLE }
        val shown = texts(view.requireView())
        assertTrue("Alex Client" in shown)
        // the client's plans, as the server has them, under their sections
        assertTrue(listOf("Lean Bulk Plan", "Nutrition Plans", "Day 1 - Full Body", "Workout Programs", "Daily Stack", "Supplement Plans").all { it in shown })
        assertEquals(Store.CLIENT_UUID, server.store.requestsTo("clientview").last()["fields"].asJsonObject["clientid"]?.asString)
    }
}
