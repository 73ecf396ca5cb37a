/*
 * Checks the coach's client list. Two extra clients are added to the store before login, and all
 * three must be listed by first name under one-letter section headers, loaded through a single
 * coachclients request.
 */
package com.valterel.kahunas.coach

import com.valterel.kahunas.coach.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class ClientsListTest : CoachAppTest() {

    private fun addClient(first: String, last: String) {
        // A deep copy of the seeded client is edited, so the seeded record is left as it was. Each
        // copy is stored under its own uuid.
        val client = server.store.user(Store.CLIENT_UUID).deepCopy()
        client.addProperty("uuid", "client-$first")
        client.addProperty("email", "$first@kahunas.test")
        client.addProperty("first_name", first)
        client.addProperty("last_name", last)
        server.store.users["client-$first"] = client
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun coachSeesClientsListedAtoZ() {
        addClient("Zoe", "Young")
        addClient("Ben", "Adams")
        val coach = logInAsCoach()
        val home = fragment(coach, HomeFragment::class.java)
        val list = home.binding!!.clientsRecyclerView
        waitUntil { texts(list).size >= 6 }
        // The filter keeps one-letter headers and full names containing a space. Ben Adams sits
        // under B rather than A, which shows the list is sorted by first name.
        assertEquals(listOf("A", "Alex Client", "B", "Ben Adams", "Z", "Zoe Young"), texts(list).filter { it.length == 1 || " " in it })
        // Exactly one coachclients request, so the list is loaded once.
        assertEquals(1, server.store.requestsTo("coachclients").size)
        // the sections' reorder header (Cancel, Save) is not shown
        assertTrue(listOf("Cancel", "Save").none { it in texts(coach.window.decorView) })
    }
}
