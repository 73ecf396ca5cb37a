/*
 * Checks the client dashboard against the data the stub server is seeded with, including the
 * header name, the weight, water and steps widgets, and the check-in week strip. Two tests open
 * the home screen through the ClientHomeTest helpers. One of them sets a phone-sized screen so it
 * can test real layout. One test calls the habit history mapper directly with a reply that has no
 * data.
 */
package com.valterel.kahunas.dashboard

import android.view.View
import com.valterel.kahunas.data.mapper.DailyHabitHistoryMapper
import com.valterel.kahunas.databinding.StepsChartItemBinding
import com.valterel.kahunas.databinding.WaterLevelItemBinding
import com.valterel.kahunas.databinding.WeightChartItemBinding
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class DashboardTest : ClientHomeTest() {

    @Test
    fun dashboardShowsTheUsersHeaderWidgetsAndHabitStripFromTheServer() {
        // Seeds today's water at 1.25 so the water widget has a known value to show.
        drankToday(1.25)
        val dashboard = openClientHome().dashboard()
        assertEquals("Alex Client", dashboard.clientHeaderView.userNameTv.text.toString())
        // the seeded weigh-ins end on 80.5 kg
        assertEquals("80.5", dashboard.widget<WeightChartItemBinding>()!!.weightTextView.text.toString())
        assertEquals("1.25", dashboard.widget<WaterLevelItemBinding>()!!.litersCount.text.toString())
        // steps come from Health Connect, which holds no records here
        assertEquals(View.VISIBLE, dashboard.widget<StepsChartItemBinding>()!!.stepsEmptyChartContainer.visibility)
        // the last seven days, the three before today logged
        assertEquals(7, dashboard.checkinDaysList.adapter!!.itemCount)
        // The streak of 3 matches the three logged days before today in the seven-day strip.
        assertEquals("3 day login streak", dashboard.loginStreakDaysTv.text.toString())
    }

    @Test
    fun aReplyWithoutHabitDataIsNoHabitHistory() {
        // A reply with status 1 and data null is wrapped in a successful Retrofit Response, and
        // the mapper turns it into null rather than an empty history.
        val answer = Response.success(Gson().fromJson("""{"status":1,"data":null}""", ApiResponse::class.java))
        assertNull(DailyHabitHistoryMapper().mapToDomainModel(answer))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun atAPhonesSizeTheCheckInWeekShowsItsDays() {
        val week = openClientHome().dashboard().checkinDaysList
        // The week is filled asynchronously, so the test waits until all seven days are in the
        // adapter.
        waitUntil { week.adapter?.itemCount == 7 }
        // the list is drawn with a height, several days side by side, each narrower than the list
        assertTrue("the week's height", week.height > 0)
        // Only the children the RecyclerView has laid out are counted, and that can be fewer than
        // seven.
        val days = (0 until week.childCount).map { week.getChildAt(it) }
        assertTrue("days laid out: ${days.size}", days.size > 1)
        // A width smaller than the list fails if any one day has stretched to fill the whole row.
        days.forEach { assertTrue("a day ${it.width}x${it.height} in a list ${week.width} wide", it.height > 0 && it.width < week.width) }
    }
}
