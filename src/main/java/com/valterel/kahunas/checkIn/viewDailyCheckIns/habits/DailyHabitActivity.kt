/*
 * Opens the daily habit screen by handing navigation to the nav host fragment: once the layout is
 * inflated, it takes the host's controller and sets the daily habit graph on it. The current user
 * is passed as JSON under the "user" argument so the start destination can read it.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.habits

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.base.BaseActivity
import com.valterel.kahunas.databinding.DailyHabitActivityBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.google.gson.Gson

class DailyHabitActivity :
        BaseActivity<DailyHabitActivityBinding>(DailyHabitActivityBinding::inflate) {

    private lateinit var navController: NavController
    private lateinit var navGraph: NavGraph

    override fun onViewInflated() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = host.navController
        navGraph = navController.navInflater.inflate(R.navigation.daily_habit_nav_graph)
        navigateToWViewDailyHabitFragment()
    }

    private fun navigateToWViewDailyHabitFragment() {
        val bundle = Bundle()
        bundle.putString("user", Gson().toJson(DataManager.shared.currentUser))
        // Runs only after navController is assigned in onViewInflated, since setGraph is called on
        // that controller.
        navController.setGraph(R.navigation.daily_habit_nav_graph, bundle)
    }
}
