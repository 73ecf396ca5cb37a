package com.valterel.kahunas.checkin

import android.content.Intent
import com.google.gson.JsonParser
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.checkIn.clientCheckIns.ClientCheckInsFragment
import com.valterel.kahunas.checkIn.viewCheckIn.viewCheckInPage.ViewCheckInFragment
import com.valterel.kahunas.menu.ui.MenuActivity
import com.valterel.kahunas.data.menu.KahunasMenuOptions
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CheckInHistoryTest : AppTest() {
    companion object {
        /** Retrofit hands answers to the main thread only on Android, which it tells by the VM name. */
        @JvmStatic
        @BeforeClass
        fun dalvik() { System.setProperty("java.vm.name", "Dalvik") }
    }

    @Test
    fun sentCheckInIsListedAndOpens() {
        server.store.checkIns.add(JsonParser.parseString(
            """{"id":"7","uuid":"checkin-7","form_uuid":"${Store.CHECKIN_FORM_UUID}","kind":"checkin","user_uuid":"${Store.CLIENT_UUID}",
               "username":"Alex Client","checkin_name":"Weekly Check-In","date_utc":${System.currentTimeMillis() / 1000},"is_completed":"0",
               "answers":{"weight":"81.5","week_summary":"Good week"},"attachments":{}}"""
        ).asJsonObject)
        val home = clientHome()
        val menu = launch(Intent(home, MenuActivity::class.java).putExtra("menu_clicked", KahunasMenuOptions.CheckIns))
        val list = shown<ClientCheckInsFragment>(menu).binding!!.recyclerView
        waitTicking { "Weekly Check-In" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Weekly Check-In" in texts(it) }.performClick()
        val checkIn = found(menu, ViewCheckInFragment::class.java).requireView()
        // the answers the server gives for the check-in (the pager page shows the first rows)
        waitTicking { texts(checkIn).containsAll(listOf("Weekly Check-In", "Current weight", "81.5 kg")) }
        assertEquals("checkin-7", server.store.requestsTo("checkinview").last()["fields"].asJsonObject["checkinid"].asString)
    }
}
