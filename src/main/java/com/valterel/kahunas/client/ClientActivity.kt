/*
 * Hosts the client-side screens in a navigation host and picks the start destination from the
 * launch extras before setting the graph. While a coach is viewing as a client, a back button ends
 * that mode and closes the activity. On Android 13 and later, notification permission is settled
 * first and the intent extras are handled after that. Earlier versions handle them at once.
 * Activity results are pushed into a channel and exposed as a flow through StartActivityForResult.
 */
package com.valterel.kahunas.client

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.data.ActivityResultUI
import com.valterel.kahunas.databinding.ActivityClientBinding
import com.valterel.kahunas.interfaces.StartActivityForResult
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.google.gson.Gson
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ClientActivity : BaseActivity(), StartActivityForResult {
    lateinit var binding: ActivityClientBinding
    /**
     * Default capacity is rendezvous, so each send suspends until a collector of activityResult
     * receives the value.
     */
    private val _onActivityResult = Channel<ActivityResultUI>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navInflater = findNavController(R.id.nav_host_fragment).navInflater
        val graph = navInflater.inflate(R.navigation.top_navigation)
        val controller = findNavController(R.id.nav_host_fragment)
        // Launch options arrive nested under argument_key; a missing bundle keeps
        // clientMainFragment as the start.
        val bundle = intent.extras?.getBundle("argument_key")
        var startDestinationId = R.id.clientMainFragment
        if(bundle?.getBoolean("is_first_open_for_current_user") == true)
            startDestinationId = R.id.clientMainFragmentFirstOpen
        // The start destination is set before the graph is assigned, because assigning the graph
        // navigates to its start.
        graph.setStartDestination(startDestinationId)
        controller.graph = graph
        // Null or empty viewAsClientUUID means no view-as-client session, so the back button stays
        // hidden.
        if(DataManager.shared.viewAsClientUUID?.isEmpty() == false) {
            binding.viewAsClientBackButton.visibility = View.VISIBLE
            binding.viewAsClientBackButton.setOnClickListener {
                switchToCoachAccount()
            }
        }else{
            binding.viewAsClientBackButton.visibility = View.GONE
        }
        // The launcher is registered in onCreate because registerForActivityResult must be called
        // before the activity is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            initNotificationPermissionLauncher()
            notificationPermission()
        }
        else{
            handleIntentExtras(intent)
        }
        // When permission is already granted on Android 13+, notificationPermission has already
        // called checkScreenCache, so it runs twice in that path.
        checkScreenCache()

    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the weekly check-in failure flag is acted on; other extras in a new intent are
        // ignored.
        if(intent.hasExtra("weeklycheckin_failure_notification")){
            moveToCheckIn()
        }
    }
    fun moveToCheckIn(){
        val bundle = Bundle().apply {
            // The form is passed as one JSON string holding the current user's check-in form id
            // and name, and either may be null.
            putString("checkInForm" , Gson().toJson(KIOCheckInForm(
                uuid = DataManager.shared.currentUser?.check_in_form_id,
                title = DataManager.shared.currentUser?.checkinName
            )))
        }
        Extensions.navigateTo(Extensions.topNavController(this) , R.id.fillCheckInFragment , bundle)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything the framework just saved, so a recreated activity
        // restores no state.
        outState.clear()
    }
    private fun notificationPermission() {
        if (isPermissionGranted() == true) {
            checkScreenCache()
            handleIntentExtras(intent)
        }
        else {
            askForNotificationPermissions()
        }
    }
    private fun initNotificationPermissionLauncher() {
        requestLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            checkScreenCache()
            // isGranted is not checked, so the extras are handled whether permission was granted
            // or denied.
            handleIntentExtras(intent)
        }
    }
    private fun switchToCoachAccount(){
        // Clears the shared workout screen cache and ends view-as-client mode before finishing,
        // which returns to the activity beneath.
        LogWorkoutViewModel.clearScreenCache()
        DataManager.shared.stopViewAsClient()
        finish()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleScope.launch {
            // Send runs in a coroutine because it suspends until a collector takes the value;
            // lifecycleScope cancels it if the activity is destroyed first.
            _onActivityResult.send(ActivityResultUI(requestCode, resultCode, data))
        }
    }
    override val activityResult: Flow<ActivityResultUI> get() {
        // Every call wraps the same channel, so with several collectors each result reaches only
        // one of them.
        return _onActivityResult.receiveAsFlow()
    }
}
