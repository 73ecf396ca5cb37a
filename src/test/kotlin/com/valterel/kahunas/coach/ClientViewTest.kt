package com.valterel.kahunas.coach

import com.valterel.kahunas.coach.clientView.ClientViewActivity
import com.valterel.kahunas.coach.clientView.dashboard.ViewClientFragment
import com.valterel.kahunas.coach.home.HomeFragment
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
        val coach = logInAsCoach()
        val list = fragment(coach, HomeFragment::class.java).binding!!.clientsRecyclerView
        waitUntil { "Alex Client" in texts(list) }
        row(list, "Alex Client").performClick()
        val view = fragment(next(coach, ClientViewActivity::class.java), ViewClientFragment::class.java)
        waitTicking { server.store.requestsTo("clientview").isNotEmpty() && view.binding!!.loadingContainer.visibility != android.view.View.VISIBLE }
        val r = view.binding!!.sectionsRecycler; var p: android.view.View? = r; while (p != null) { println("DBG up ${p.javaClass.simpleName} ${p.width}x${p.height} id=${try { p.resources.getResourceEntryName(p.id) } catch (e: Exception) { "-" }}"); p = p.parent as? android.view.View }; (r.parent as android.view.ViewGroup).let { g -> println("DBG kids " + (0 until g.childCount).map { g.getChildAt(it).let { c -> "${c.javaClass.simpleName}:${c.height}:${c.visibility}" } }) }; println("DBG " + texts(view.requireView()) + " items=${r.adapter?.itemCount} h=${r.height} ch=${r.childCount} lm=${r.layoutManager} " + (0 until r.childCount).map { texts(r.getChildAt(it)) })
        val shown = texts(view.requireView())
        assertTrue("Alex Client" in shown)
        assertEquals(Store.CLIENT_UUID, server.store.requestsTo("clientview").last()["fields"].asJsonObject["clientid"]?.asString)
    }
}
