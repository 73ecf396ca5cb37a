package com.valterel.kahunas.dashboard

import android.view.View
import com.valterel.kahunas.databinding.StepsChartItemBinding
import com.valterel.kahunas.databinding.WaterLevelItemBinding
import com.valterel.kahunas.databinding.WeightChartItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest : ClientHomeTest() {

    @Test
    fun dashboardShowsTheUsersHeaderWidgetsAndHabitStripFromTheServer() {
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
        assertEquals("3 day login streak", dashboard.loginStreakDaysTv.text.toString())
    }
}
