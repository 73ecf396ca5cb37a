/*
 * Hosts the workout-logging navigation and picks which screen opens from the launching intent.
 * onViewInflated finds the NavController, inflates the client notification graph once into
 * navGraph and routes the current intent, and onNewIntent routes later intents the same way. The
 * "workoutNavigateTo" extra picks the log or edit start destination in that graph, and any other
 * value loads the workout program graph instead. Gleap is disabled while the activity is set up
 * and its activation method is restored through GleapHelper on destroy.
 */
package com.valterel.kahunas.logWorkout

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.valterel.kahunas.R
import com.valterel.kahunas.base.common.base.BaseActivity
import com.valterel.kahunas.data.gleap.GleapHelper
import com.valterel.kahunas.databinding.LogworkoutActivityBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.google.gson.Gson

class LogWorkoutActivity: BaseActivity<LogworkoutActivityBinding>(LogworkoutActivityBinding::inflate) {

    private lateinit var navController: NavController
    /**
     * Null until onViewInflated inflates it; the same graph object is reused, and its start
     * destination is changed in place each time a screen is chosen.
     */
    private var navGraph: NavGraph?=null


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent carrying this extra as true is ignored and the current screen stays; when it
        // is absent or false, the intent is routed again.
        val isIntentEmpty = intent.getBooleanExtra("workoutLogPendingIntent",false)
        if(!isIntentEmpty) setStartDestination(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        GleapHelper.updateGleapActivationMethod()
    }

    override fun onViewInflated() {
        GleapHelper.disableGleap()
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        navGraph = navController.navInflater.inflate(R.navigation.client_notification_nav_graph)
        setStartDestination(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything the framework and fragments just saved, so a
        // recreated activity does not restore its back stack and instead routes from the intent in
        // onViewInflated.
        outState.clear()
    }

    private fun setStartDestination(activityIntent: Intent){
        when(activityIntent.getStringExtra("workoutNavigateTo")){
            "navigateToLogWorkout"->{
                navigateToLogWorkoutFragment(activityIntent.getBundleExtra("argument_key"))
                return
            }
            "navigateToEditLogWorkout"->{
                navigateToLoggedWorkoutFragment(activityIntent.getBundleExtra("argument_key"))
                return
            }
        }
        // Default case
        navigateToWorkoutProgram()
    }


    private fun navigateToWorkoutProgram(){
        // Reads "planuuid" from the activity's own intent and passes the current user as a JSON
        // string.
        val args = Bundle().apply {
            putString("planuuid", intent.getStringExtra("planuuid"))
            putSerializable("user", Gson().toJson(DataManager.shared.getCurrentUser()))
        }
        navController.setGraph(R.navigation.client_workout_navigation, args)
    }

    private fun navigateToLogWorkoutFragment(argsBundle: Bundle?){
        // Does nothing if called before onViewInflated has inflated navGraph.
        navGraph?.setStartDestination(R.id.logWorkoutFragmentNew)
        navGraph?.let { navController.setGraph(it, argsBundle) }
    }

    private fun navigateToLoggedWorkoutFragment(argsBundle:Bundle?){
        navGraph?.setStartDestination(R.id.logedWorkoutFragment)
        navGraph?.let { navController.setGraph(it, argsBundle) }
    }

}
