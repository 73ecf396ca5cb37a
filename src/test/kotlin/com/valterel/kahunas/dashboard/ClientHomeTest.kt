/*
 * Shared base for the dashboard tests. It logs the seeded client in and returns the home activity,
 * and it can add a water total to the stub server beforehand. It also finds the screen the nav
 * host shows and the dashboard's progress widgets. Call drankToday before openClientHome, so the
 * entry is already in the store when the dashboard loads. dashboard() then polls until the header,
 * exactly three widget rows and the weight widget's state are bound, so no assertion reads a
 * half-drawn screen.
 */
package com.valterel.kahunas.dashboard

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.AppTest
import com.valterel.kahunas.checkin.logIn
import com.valterel.kahunas.R
import com.valterel.kahunas.dashaboard.ui.DashBoardFragment
import com.valterel.kahunas.databinding.DashboardFragmentBinding
import com.valterel.kahunas.databinding.WeightChartItemBinding
import com.valterel.kahunas.lobby.ClientHomeActivity
import com.valterel.kahunas.supportingFiles.DataManager
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset
import stubserver.Store

/** The client's way in: MainActivity, the login screen, then the home screen the login opens. */
abstract class ClientHomeTest : AppTest() {
    /** Logs in as the seeded client; [tutorialSeen] is what this device remembers of the first-run tutorial. */
    fun openClientHome(tutorialSeen: Boolean = true): ClientHomeActivity {
        // Saved before logIn, so the value is already in place when the home activity starts.
        DataManager.shared.saveBoolean("isAppTutorialShown", tutorialSeen)
        // logIn drives the login screen with the seeded client's credentials, and next returns the
        // activity that login starts, typed as ClientHomeActivity.
        return next(logIn(Store.CLIENT_EMAIL, Store.CLIENT_PASSWORD), ClientHomeActivity::class.java)
    }

    /** Stores [litres] as the client's water total for today on the server, as an earlier log would have. */
    fun drankToday(litres: Double) {
        // LocalDate.toString gives the yyyy-MM-dd form, and the day is taken in UTC, so near
        // midnight it can differ from the device's local day.
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        server.store.waterEntries.add(JsonObject().apply {
            addProperty("user_uuid", Store.CLIENT_UUID)
            addProperty("quantity", litres)
            // intake_time joins that date with a fixed morning time as a "date time" string.
            addProperty("intake_time", "$today 08:00:00")
            addProperty("date", today)
        })
    }

    /**
     * The fragment the nav host currently shows, or null before navigation has put one there. The
     * cast throws if nav_host_fragment is not a NavHostFragment.
     */
    fun ClientHomeActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The progress widget of type [T] on the dashboard, if it is shown. */
    inline fun <reified T : ViewDataBinding> DashboardFragmentBinding.widget(): T? = progressWidgetsRecyclerView.run {
        (0 until childCount).map { DataBindingUtil.findBinding<ViewDataBinding>(getChildAt(it)) }.filterIsInstance<T>().firstOrNull()
    }

    /** The dashboard once the user's header and its three widgets have been drawn from the server's answers. */
    fun ClientHomeActivity.dashboard(): DashboardFragmentBinding {
        // Set on each pass of the poll, so the binding the last pass saw is the one returned.
        var dashboard: DashboardFragmentBinding? = null
        // Each pass reads the shown fragment again, because navigation can replace it while the
        // wait runs.
        waitUntil {
            dashboard = (screen() as? DashBoardFragment)?.binding as? DashboardFragmentBinding
            dashboard?.run {
                // All three must hold together: the header has its user, exactly three widget rows
                // are attached, and the weight widget has its dashboard state.
                clientHeaderView.userData != null && progressWidgetsRecyclerView.childCount == 3 &&
                    widget<WeightChartItemBinding>()?.weightData?.dashBoardState != null
            } == true
        }
        // The block is true only when dashboard is non-null, so once the wait succeeds the !!
        // holds.
        return dashboard!!
    }
}
