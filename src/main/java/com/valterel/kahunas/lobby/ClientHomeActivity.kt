/*
 * Runs the client's home screen, where each bottom-navigation tab swaps the activity's single
 * NavController graph and picks its start destination and arguments from
 * DataManager.shared.currentUser. onViewInflated wires navigation first, then on Android 13 and
 * later sets up and launches the notification permission request, shows a back button only while a
 * coach is viewing as a client, and installs a back handler. Other code can set the bottom bar's
 * visibility through the companion's shared flow. Leaving view-as-client mode clears cached
 * workout screens, stops the mode in DataManager, then finishes the activity.
 */
package com.valterel.kahunas.lobby

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.base.BaseActivity
import com.valterel.kahunas.databinding.ClientHomeActivityBinding
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.uiUtils.Section
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ClientHomeActivity : BaseActivity<ClientHomeActivityBinding>(ClientHomeActivityBinding::inflate) {
    private lateinit var bottomNav: BottomNavigationView
    private lateinit var navController: NavController
    private var appBarConfiguration : AppBarConfiguration? = null
   /**
    * Assigned only on API 33 and later, in initNotificationPermissionLauncher;
    * askForNotificationPermissions reads it, so calling that earlier or on older devices throws
    * UninitializedPropertyAccessException.
    */
   lateinit var requestLauncher: ActivityResultLauncher<String>

    companion object {
        // Holds a View visibility constant applied directly to bottomNav, so 0 (View.VISIBLE)
        // shows the bar; being in the companion, its last value is shared and replayed to every
        // new activity's collector.
        val hideBottomSheet = MutableStateFlow(0)
    }

    override fun onViewInflated() {
        setupBottomNavigationBar()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip both
        // the launcher and the request.
        if (Build.VERSION.SDK_INT >= TIRAMISU) {
            initNotificationPermissionLauncher()
            notificationPermission()
        }

        // A non-empty viewAsClientUUID marks a coach browsing as a client; null or empty hides the
        // return button.
        if (!DataManager.shared.viewAsClientUUID.isNullOrEmpty()){
            binding.viewAsClientBackButton.visibility = View.VISIBLE
            binding.viewAsClientBackButton.setOnClickListener{
                switchToCoachAccount()
            }
        }else {
            binding.viewAsClientBackButton.visibility = View.GONE
        }
        handleBackButton()
    }

    /**
     * Cache is cleared and the mode stopped before finish, so nothing from the client's session
     * survives into the screen the activity returns to.
     */
    private fun switchToCoachAccount() {
        LogWorkoutViewModel.clearScreenCache()
        DataManager.shared.stopViewAsClient()
        finish()
    }

    private fun initNotificationPermissionLauncher() {
        // The result is ignored, so a denial leaves the app unchanged and nothing re-asks until
        // the next onViewInflated.
        requestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

        }
    }

    private fun notificationPermission() {
        // Skips the system dialog when the permission is already granted.
        if (!isPermissionGranted()) askForNotificationPermissions()
    }

    fun askForNotificationPermissions() {
        requestLauncher.launch(POST_NOTIFICATIONS)
    }

    fun isPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    private fun setupBottomNavigationBar() {
        // The cast throws if R.id.nav_host_fragment is missing or is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        bottomNav = findViewById(R.id.bottom_nav)

        // Runs for the activity's lifecycle; collectLatest applies only the newest visibility
        // value.
        lifecycleScope.launch {
            hideBottomSheet.collectLatest {
                bottomNav.visibility = it
            }
        }

        // setOnItemSelectedListener below replaces the item listener this call installs, so tab
        // taps run the custom graph-swapping code instead of the default navigation.
        bottomNav.setupWithNavController(navController)
        val topLevelDestinations = setOf(
            R.id.client_home_navigation,
            R.id.client_workout_navigation,
            R.id.client_nutrition_navigation,
            R.id.client_calendar_navigation,
            R.id.client_more_navigation
        )
        appBarConfiguration =
            AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(null)
                .setFallbackOnNavigateUpListener {
                    false
                }.build()

        // Each branch inflates a fresh graph and assigns it, which resets that tab's back stack;
        // an unmatched item id returns false so the tab is not selected.
        bottomNav.setOnItemSelectedListener { item ->
            // Handle the navigation when an item is selected
            when (item.itemId) {
                R.id.client_home_navigation -> {
                    val graph =
                        navController.navInflater.inflate(R.navigation.client_home_navigation)
                    navController.graph = graph
                    return@setOnItemSelectedListener true
                }

                // When currentUser is null nothing changes but true is still returned, so the
                // workout tab highlights over the previous tab's content.
                R.id.client_workout_navigation -> {
                    val bundle = Bundle()
                    val currentUser = DataManager.shared.currentUser
                    currentUser?.let {
                        val graph =
                            navController.navInflater.inflate(R.navigation.client_workout_navigation)
                       // Arguments passed to setGraph reach the start destination; "user" is
                       // stored as a JSON string even though putSerializable is used.
                       if (it.workout_plan_id != null){
                           bundle.putBoolean("disableBack", true)
                           bundle.putString("planuuid", it.workout_plan_id)
                           bundle.putSerializable("user", Gson().toJson(it))
                           navController.setGraph(
                               graph,
                               bundle
                           )
                       } else {
                           bundle.putString("navigateFromNoWorkoutPlan", "workout")
                           // Without a workout plan, the start destination is overridden and
                           // "navigateFromNoWorkoutPlan" tells that screen it came from the
                           // workout tab.
                           graph.setStartDestination(R.id.noPLanAddedFragment)
                           navController.setGraph(graph, bundle)
                       }
                    }

                    return@setOnItemSelectedListener true
                }

                R.id.client_nutrition_navigation -> {
                    val currentUser = DataManager.shared.currentUser
                    currentUser?.let { user ->
                        val graph =
                            navController.navInflater.inflate(R.navigation.client_nutrition_navigation)

                        // A null nutrition_logger counts as false and falls to the plan branches.
                        if (user.nutrition_logger == true) {
                            // Initializes the log manager before the graph is set, reading
                            // currentUser from DataManager again rather than from user.
                            KIONutritionLogManager.shared.initialize(KIODietPlan(title = DataManager.shared.currentUser?.dietplanName, dietplan_id = DataManager.shared.currentUser?.diet_plan_id))
                            val bundle = Bundle().apply {
                                putBoolean("disableBack", true)
                            }
                            graph.setStartDestination(R.id.DietPlanFragment)
                            navController.setGraph(graph, bundle)
                        } else {
                            val bundle = Bundle()
                            // With a diet_plan_id the plan is rebuilt from the user's fields and
                            // passed as JSON with the section; without one, the no-plan screen
                            // gets no arguments.
                            if (user.diet_plan_id != null){
                                val plan = KIODietPlan(title = user.dietplanName, dietplan_id = user.diet_plan_id)
                                bundle.putSerializable("plansSection", Section.DietPlans)
                                bundle.putString("plan", Gson().toJson(plan))
                                bundle.putString("user", Gson().toJson(user))
                                bundle.putBoolean("disableBack", true)
                                graph.setStartDestination(R.id.viewPlanContainerFragment)
                                navController.setGraph(graph, bundle)
                            }else{
                                graph.setStartDestination(R.id.noPLanAddedFragment)
                                navController.setGraph(graph, null)
                            }
                        }
                    }

                    return@setOnItemSelectedListener true
                }

                // The calendar tab ignores the current user and always loads the same graph with
                // back disabled.
                R.id.client_calendar_navigation -> {
                    val graph =
                        navController.navInflater.inflate(R.navigation.calendar_navigation)
                    val bundle = Bundle().apply {
                        putBoolean("disableBack", true)
                    }
                    navController.setGraph(
                        graph,
                        bundle
                    )
                    return@setOnItemSelectedListener true
                }

                R.id.client_more_navigation -> {
                    val graph =
                        navController.navInflater.inflate(R.navigation.client_more_navigation)
                    navController.graph = graph
                    return@setOnItemSelectedListener true
                }
            }
            return@setOnItemSelectedListener false
        }
    }

    /**
     * Tries Up within the current tab's graph first and falls back to the default handling when it
     * has nowhere to go.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    private fun handleBackButton() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While shouldGiveVisitedClientUser is true, back exits view-as-client mode
                    // instead of navigating.
                    if (DataManager.shared.shouldGiveVisitedClientUser()) {
                        switchToCoachAccount()
                    } else {
                        // Disable this callback so the default back handling runs
                        isEnabled = false
                        // After isEnabled is set to false, re-dispatching runs the default back
                        // handling; the callback stays disabled, so later presses never reach the
                        // view-as-client check.
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
    }
}
