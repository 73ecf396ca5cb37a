/*
 * Tests the steps widget with Health Connect stubbed in memory. walked() adds a one-minute
 * StepsRecord ending a given number of days back. The first test marks Health Connect installed,
 * connected and granted, opens the steps graph dialog and switches it from 7 to 15 days. The
 * second checks that the connect offer appears on the first dashboard, but not after the app
 * starts again with the client still logged in.
 */
package com.valterel.kahunas.dashboard

import android.content.pm.PackageInfo
import android.view.View
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.metadata.Metadata
import com.valterel.kahunas.dashaboard.dialog.StepsGraphDialogFragment
import com.valterel.kahunas.databinding.StepsChartItemBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.wearables.WearableConstants
import java.time.Duration
import java.time.Instant
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunasDraft.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.HealthConnect

@RunWith(RobolectricTestRunner::class)
class StepsGraphTest : ClientHomeTest() {

    /**
     * Adds a record to the stub store covering the 60 seconds before the point daysAgo days back
     * from now, with the whole count in that one interval.
     */
    private fun walked(daysAgo: Long, steps: Long) {
        val end = Instant.now().minus(Duration.ofDays(daysAgo))
        HealthConnect.records += StepsRecord(end.minusSeconds(60), null, end, null, steps, Metadata.manualEntry())
    }

    @Test
    fun stepsGraphShowsHealthConnectsStepsForTheChosenPeriod() {
        // Health Connect is installed, connected and allowed; it recorded steps today and ten days ago
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.google.android.apps.healthdata" })
        // Today's steps fall inside the default 7-day view. The steps from ten days ago show only
        // in the 15-day view.
        walked(0, 4200)
        walked(10, 9000)
        val home = openClientHome()
        // The connected flag and the granted permissions are set after login, before the graph
        // that reads them is opened.
        DataManager.shared.saveBoolean(WearableConstants.IS_HEALTH_CONNECT_CONNECTED, true)
        HealthConnect.granted += DataManager.googleHealthConnectPermissions
        home.dashboard().widget<StepsChartItemBinding>()!!.stepsGraphContainer.performClick()
        // The dialog appears after the click is handled, so poll for it.
        waitUntil { ShadowDialog.getLatestDialog() is StepsGraphDialogFragment }
        val graph = (ShadowDialog.getLatestDialog() as StepsGraphDialogFragment).binding
        // last 7 days: one bar a day, today's last
        waitUntil { graph.chartProgressBar.childCount == 7 }
        assertEquals("4200", graph.stepsTextView.text.toString())
        // Switching to 15 days rebuilds the bars.
        graph.stepsSubmenu.fifteenDaysTv.performClick()
        waitUntil { graph.chartProgressBar.childCount == 15 }
        // Of 15 bars with today at index 14, index 4 is 14 - 10, ten days ago, where the 9000
        // steps were recorded.
        graph.chartProgressBar.getChildAt(4).performClick() // ten days ago
        assertEquals("9000", graph.stepsTextView.text.toString())
        // The empty-chart view is hidden because the chosen day has data.
        assertEquals(View.GONE, graph.stepsEmptyChartContainer.visibility)
    }

    @Test
    fun dashboardOffersHealthConnectOnceWhileItIsInstalledAndNotConnected() {
        // Registers the Health Connect app's package, so the app sees it installed but never
        // connected.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.google.android.apps.healthdata" })
        // The fragment tag under which the dashboard adds the Health Connect offer dialog.
        val offer = "google_health_connection_dialog_fragment"
        // dashboard() waits for the dashboard to load before the offer is polled for.
        val first = openClientHome().apply { dashboard() }
        waitUntil { first.supportFragmentManager.findFragmentByTag(offer) != null }
        // the next start of the app, the client still logged in: the dashboard offers nothing
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val again = next(main, ClientHomeActivity::class.java).apply { dashboard() }
        // Only the first start showed the offer.
        assertNull(again.supportFragmentManager.findFragmentByTag(offer))
    }
}
