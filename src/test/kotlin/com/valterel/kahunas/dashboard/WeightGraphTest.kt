/*
 * Checks the weight graph dialog opened from the dashboard's weight widget, at a phone's screen
 * size. The dialog's first value is the earliest weigh-in in the period and its second is the
 * latest; these change when a different period is tapped. The second test calls
 * ClientGraphDataMapper directly and checks that a reply missing its data maps to an empty list.
 */
package com.valterel.kahunas.dashboard

import com.google.gson.Gson
import com.valterel.kahunas.dashaboard.dialog.WeightGraphDialogFragment
import com.valterel.kahunas.data.mapper.ClientGraphDataMapper
import com.valterel.kahunas.databinding.WeightChartItemBinding
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class WeightGraphTest : ClientHomeTest() {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun weightGraphShowsTheServersWeighInsForTheChosenPeriod() {
        val dashboard = openClientHome().dashboard()
        dashboard.widget<WeightChartItemBinding>()!!.weightGraphContainer.performClick()
        // The widget click shows the graph as a dialog, and the latest shown dialog is that graph.
        val graph = (ShadowDialog.getLatestDialog() as WeightGraphDialogFragment).binding
        // last 7 days: the weigh-ins of a week ago and today
        waitUntil { graph.secondWeightValueTextView.text.toString() == "80.5" }
        // For the seven-day period, the first value is the weigh-in from a week ago, 80.9.
        assertEquals("80.9", graph.firstWeightValueTextView.text.toString())
        // at a phone's size the chart and the periods under it show
        waitUntil { graph.weightChart.height > 0 && graph.weightSubmenu.thirtyDaysTv.isShown && graph.weightSubmenu.thirtyDaysTv.height > 0 }
        graph.weightSubmenu.thirtyDaysTv.performClick()
        // Switching to thirty days moves the earliest weigh-in back to 82, while the latest stays
        // at 80.5.
        waitUntil { graph.firstWeightValueTextView.text.toString() == "82" }
        assertEquals("80.5", graph.secondWeightValueTextView.text.toString())
    }

    @Test
    fun aReplyWithoutGraphDataIsAPeriodWithNoWeighIns() {
        // Both a reply with no data key and one with data null must map to zero weigh-ins.
        for (reply in listOf("""{"status":1}""", """{"status":1,"data":null}""")) {
            val answer = Response.success(Gson().fromJson(reply, ApiResponse::class.java))
            assertEquals(0, ClientGraphDataMapper().mapToDomainModel(answer).size)
        }
    }
}
