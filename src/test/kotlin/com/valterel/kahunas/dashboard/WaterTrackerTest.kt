/*
 * Drives the dashboard's log-water sheet against the stub server. Each test seeds 1.25 L for today
 * and opens the sheet from the water widget. It then adds 500 ml, submits an empty amount, or
 * clears. postedTotals reads the quantity field of each request the app sent to the water-tracking
 * endpoint, which carries the day's new total, not the amount added.
 */
package com.valterel.kahunas.dashboard

import com.valterel.kahunas.dashaboard.dialog.WaterTrackerDialogFragment
import com.valterel.kahunas.databinding.DashboardFragmentBinding
import com.valterel.kahunas.databinding.WaterLevelItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WaterTrackerTest : ClientHomeTest() {

    /**
     * The water widget's binding; !! fails the test if the dashboard has no such widget.
     */
    private fun DashboardFragmentBinding.water() = widget<WaterLevelItemBinding>()!!

    /** Opens the log-water sheet from the dashboard's water widget. */
    private fun DashboardFragmentBinding.logWater(): WaterTrackerDialogFragment {
        // Tapping the total opens the sheet as a dialog, so the latest dialog is the sheet.
        water().totalVolumeTextView.performClick()
        return ShadowDialog.getLatestDialog() as WaterTrackerDialogFragment
    }

    /** The day's totals the app posted, oldest first. */
    private fun postedTotals() =
        server.store.requestsTo("v2/water-tracker/track").map { it.getAsJsonObject("fields").get("quantity").asString }

    @Test
    fun loggedWaterIsPostedAndTheWidgetShowsTheNewTotal() {
        drankToday(1.25)
        val dashboard = openClientHome().dashboard()
        val sheet = dashboard.logWater()
        sheet.binding.waterInputField.setText("500") // millilitres, the sheet's unit
        // The preview adds the input to today's total: 1.25 L + 500 ml = 1.75 L.
        assertEquals("1.75 L", sheet.binding.intakeTv.text.toString())
        sheet.binding.submitWaterBtn.performClick()
        waitUntil { dashboard.water().litersCount.text.toString() == "1.75" }
        // One request, carrying the new total of 1.75 rather than the 0.5 added.
        assertEquals(listOf("1.75"), postedTotals())
    }

    @Test
    fun anEmptyAmountAddsNothing() {
        drankToday(1.25)
        val dashboard = openClientHome().dashboard()
        val sheet = dashboard.logWater()
        // An empty input counts as nothing added.
        sheet.binding.waterInputField.setText("")
        // the sheet's own check falls back to what is already drunk today
        assertEquals("1.25L", sheet.binding.intakeTv.text.toString())
        sheet.binding.submitWaterBtn.performClick()
        // Submitting still posts, so wait for the request rather than for a change on the widget.
        waitUntil { postedTotals().isNotEmpty() }
        // The posted total is today's unchanged 1.25.
        assertEquals(listOf("1.25"), postedTotals())
        assertEquals("1.25", dashboard.water().litersCount.text.toString())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun clearingResetsToday() {
        drankToday(1.25)
        val dashboard = openClientHome().dashboard()
        val clear = dashboard.logWater().binding.clearTv
        // at a phone's size the sheet's control shows, with its word
        waitUntil { clear.isShown && clear.height > 0 }
        assertEquals("Clear", clear.text.toString())
        clear.performClick()
        // The widget shows a cleared day as "0".
        waitUntil { dashboard.water().litersCount.text.toString() == "0" }
        // Clearing posts a total of zero, sent as 0.0.
        assertEquals(listOf("0.0"), postedTotals())
    }
}
