/*
 * Builds an account settings screen where spinners for timezone, theme, issue-report trigger and
 * water unit each save the user's choice. Timezone and water-unit changes go through the view
 * model, and theme and report method go to DataManager.shared string keys. onViewCreated starts
 * the asynchronous timezone fetch in loadData, sets water container visibility in setupUI, then
 * gives each spinner its listener, adapter and restored selection. For client users it also wires
 * the Health Connect buttons and the dialog observer, and shows either the connected or the
 * unconnected block. The dialog callbacks at the end set the "showRefreshHomePage" flag or switch
 * those blocks.
 */
package com.valterel.kahunas.profile.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.lifecycleScope
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.client.dialogs.GoogleHealthConnectionDialogFinishClick
import com.valterel.kahunas.client.dialogs.GoogleHealthConnectionDialogFragment
import com.valterel.kahunas.client.dialogs.GoogleHealthConnectionSuccessCallback
import com.valterel.kahunas.client.dialogs.NewUpdateAvailableDialogContinueClick
import com.valterel.kahunas.data.gleap.GleapHelper
import com.valterel.kahunas.data.gleap.KIOGleapActivationMethod
import com.valterel.kahunas.databinding.FragmentAccountSettingsBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOTimezone
import com.valterel.kahunas.supportingFiles.wearables.HealthConnectProvider
import com.valterel.kahunas.supportingFiles.wearables.WearableConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSettingsFragment :
    BaseFragment<FragmentAccountSettingsBinding>(FragmentAccountSettingsBinding::inflate),
    NewUpdateAvailableDialogContinueClick,
    GoogleHealthConnectionSuccessCallback,
    GoogleHealthConnectionDialogFinishClick {

    /**
     * Taken from the binding in onViewCreated; code that reads them before that sees null.
     */
    var timezoneSpinner: Spinner? = null
    var themeSpinner: Spinner? = null
    var reportIssueSpinner: Spinner? = null

    /**
     * Replaced by each successful loadData; positions match the timezone spinner rows because
     * setData builds the adapter from this list in the same order.
     */
    var timezoneList: ArrayList<KIOTimezone> = arrayListOf()
    /**
     * Set by setData when the current timezone has no row, so the next timezone selection callback
     * is dropped rather than treated as a change.
     */
    private var skipTimezoneSelection = false

    companion object {
        val TAG: String = javaClass.simpleName
    }

    /**
     * Entries double as the stored "kAppTheme" values, so a restored theme is found again by
     * indexOf.
     */
    val themesArray = arrayOf("System", "Light", "Dark")
    val reportIssueArray = arrayOf("None", "Shake", "Triple Tap")
    /**
     * Filled in onViewCreated with "name(symbol)" labels; the water listener maps a position back
     * to a unit through these labels.
     */
    var waterLevelArray = arrayOf("")

    private val accountSettingsFragmentViewModel: AccountSettingsFragmentViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        timezoneSpinner = binding?.timezoneSpinner

        loadData()
        setupUI()

        timezoneSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                index: Int,
                p3: Long,
            ) {
                // When the user's timezone is not in the list, the spinner's own first selection
                // is not a user choice and is ignored.
                if (skipTimezoneSelection) {
                    skipTimezoneSelection = false
                    return
                }
                // The value is compared with the user's current timezone, so the callback for the
                // restored selection sends no update; only a real change does, followed by a
                // reload of the list.
                val selectingTimeZone = timezoneList[index].timezone
                if (selectingTimeZone != null && selectingTimeZone != DataManager.shared.currentUser?.timezone) {
                    accountSettingsFragmentViewModel.updateTimeZone(selectingTimeZone) {
                        loadData()
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        themeSpinner = binding?.themeSpinner
        themeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                index: Int,
                p3: Long,
            ) {
                val selectingTheme = themesArray[index]
                // The previous value is read before the new one is saved, because the restart
                // decision below compares the two.
                val oldTheme = DataManager.shared.getSavedString("kAppTheme")
                DataManager.shared.saveString(selectingTheme, "kAppTheme")

                // The check uses a persisted flag, so only the first callback ever made on this
                // device returns early. Later screens rely on the restored selection equalling the
                // saved theme to avoid a restart.
                if (!DataManager.shared.getBoolean("isSpinnerInitialized")){
                    DataManager.shared.saveBoolean("isSpinnerInitialized", true)
                    return
                }

                if (oldTheme.toString() != selectingTheme){
                    // A changed theme is applied, then the app task is cleared and restarted at an
                    // activity class found by name. If that class is missing, the stack trace is
                    // printed and no restart happens.
                    KIOThemeManager.shared.setAppTheme()
                    try {
                        val clazz = Class.forName("com.valterel.kahunasDraft.MainActivity")
                        val intent = Intent(requireContext(), clazz).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                        requireActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // The adapter is set after the listener, so the callback fired for the restored position
        // also goes through the listener above.
        themeSpinner?.adapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.item_spinner,
                themesArray,
            )
        }

        // Without a saved theme the spinner starts on "System", which is index 0.
        val savedTheme = DataManager.shared.getSavedString("kAppTheme") ?: "System"
        val themeIndex = themesArray.indexOf(savedTheme)
        themeSpinner?.setSelection(themeIndex)
        // report issue spinner
        reportIssueSpinner = binding?.reportIssueSpiner

        reportIssueSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                index: Int,
                p3: Long,
            ) {
                val selectingIssue = reportIssueArray[index]
                // Each selection, including the restored one, saves the entry text and then asks
                // GleapHelper to apply it.
                DataManager.shared.saveString(selectingIssue, "kGleapMethod")
                GleapHelper.updateGleapActivationMethod()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // water level spinner
        waterLevelArray =
            DataManager.shared.currentUser?.water_tracker?.units?.map { "${it.name}(${it.symbol})" }
                ?.toTypedArray() ?: emptyArray()

        binding?.waterLevelSpinner?.adapter = context?.let { ArrayAdapter(it, R.layout.item_spinner, waterLevelArray) }

        // Select the current selected water level
        DataManager.shared.currentUser?.water_tracker?.units?.forEachIndexed { index, it ->
            if (it.symbol == DataManager.shared.currentUser?.water_tracker?.selectedUnit?.symbol) {
                binding?.waterLevelSpinner?.setSelection(index)
            }
        }

        binding?.waterLevelSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                index: Int,
                p3: Long,
            ) {

                val allUnits = DataManager.shared.currentUser?.water_tracker?.units ?: return
                // The row position is turned back into a unit by comparing labels, not by indexing
                // units directly. If the user or a matching unit is missing, nothing happens.
                val selectingUnit = allUnits.firstOrNull { "${it.name}(${it.symbol})" == waterLevelArray[index] } ?: return

                // Only a symbol different from the selected one is sent, so the restored selection
                // triggers no update. After the update, loadData reloads the timezone list.
                if (selectingUnit.symbol != DataManager.shared.currentUser?.water_tracker?.selectedUnit?.symbol) {
                        // Update User screen
                        accountSettingsFragmentViewModel.updateWaterLevelUnit(selectingUnit.symbol) {
                            loadData()
                        }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // Set report issue data to spinner
        reportIssueSpinner?.adapter = context?.let {
            ArrayAdapter(
                it,
                R.layout.item_spinner,
                reportIssueArray,
            )
        }

        // With no saved method the default comes from KIOGleapActivationMethod.SHAKE.value, and
        // its position is looked up by text in reportIssueArray.
        val savedGleapMethod = DataManager.shared.getSavedString("kGleapMethod") ?: KIOGleapActivationMethod.SHAKE.value
        val reportIssueIndex = reportIssueArray.indexOf(savedGleapMethod)
        reportIssueSpinner?.setSelection(reportIssueIndex)

        val sdkVersion = Build.VERSION.SDK_INT

        // Only clients get the Health Connect buttons and observer. The unconnected block is shown
        // first, and showGoogleHealthConnectOptionsIfUserIsConnect may switch to the connected
        // block later, after checking permissions inside a coroutine.
        if (DataManager.shared.currentUser?.isClient == true){
            initListeners()
            initObservers()
            howBlockForAnUnJoinedGoogleHealthConnect()
            showGoogleHealthConnectOptionsIfUserIsConnect()
        }

        // This runs after the client setup, so on API levels below 28 it hides the blocks that
        // setup made visible. Non-clients get the same hiding.
        if (DataManager.shared.currentUser?.isClient != true || sdkVersion < 28) {
            hideWearableContainers()
        }
    }

    private fun setupUI() {
        val currentUser = DataManager.shared.currentUser
        // Without a current user the container keeps its layout visibility.
        if (currentUser != null) {
            binding?.waterLevelContainer?.apply {
                // Coaches not viewing as a client keep the container hidden
                var value = View.GONE
                // A coach viewing as a client sees the container only when water tracking is
                // enabled, with the spinner disabled and covered. A client sees it enabled when
                // tracking is on. Every other case leaves it GONE.
                if (DataManager.shared.viewAsClientUUID != null) {
                    binding?.waterLevelSpinner?.isEnabled = false
                    binding?.spinnerDisabledCover?.visibility = View.VISIBLE
                    if (DataManager.shared.getBoolean("IS_WATER_TRACK_ENABLED")) {
                        value = View.VISIBLE
                    }
                } else if (!currentUser.isCoach) {
                    binding?.spinnerDisabledCover?.visibility = View.GONE
                    if (DataManager.shared.getBoolean("IS_WATER_TRACK_ENABLED")) {
                        value = View.VISIBLE
                    }
                }
                this.visibility = value
            }
        }
    }

    fun setData() {
        val timezoneArray: ArrayList<String> = arrayListOf()
        // Underscores are removed from the text shown, so "America/New_York" appears as
        // "America/NewYork". A null timezone becomes an empty row, so positions still line up with
        // timezoneList.
        timezoneList.forEach { timezone -> timezoneArray.add(timezone.timezone?.replace("_", "") ?: "") }

        timezoneSpinner?.adapter = context?.let { ArrayAdapter(it, R.layout.item_spinner, timezoneArray) }

        // Select the current time zone
        val currentTimezone = DataManager.shared.currentUser?.timezone
        // indexOfFirst gives -1 when the user's timezone is not in the list, and that also turns
        // on the skip flag.
        val index = timezoneList.indexOfFirst { it.timezone == currentTimezone }
        skipTimezoneSelection = index < 0
        timezoneSpinner?.setSelection(index)
    }

    private fun initListeners() {
        binding?.apply {
            // After the user confirms, the device is disconnected only when Health Connect is
            // available, and the refresh flags are saved. Otherwise only the unconnected block is
            // shown.
            btnDisconnect.setOnClickListener {
                with(Extensions) {
                    requireActivity().showAlert(
                        message = getString(R.string.are_you_sure_you_want_to_disconnect_your_device),
                        positiveTitle = getString(R.string.yes),
                        positiveCallback = { _, _ ->
                            if (HealthConnectProvider.isHealthConnectAvaialable(requireContext())) {
                                deleteGoogleHealthConnectPermissions()
                                DataManager.shared.saveBoolean("showRefreshHomePage", true)
                                DataManager.shared.saveBoolean("dataFlag", true)
                            } else {
                                howBlockForAnUnJoinedGoogleHealthConnect()
                            }
                        },
                        negativeTitle = getString(R.string.no),
                        negativeCallback = { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        },
                    )
                }
            }
            btnSelectFieldsForMapping.setOnClickListener {
                // Opens the data-mapping dialog with a layout id and no callbacks, unlike the
                // connect flow.
                GoogleHealthConnectionDialogFragment.newInstance(R.layout.dialog_google_health_syncronize_data_layout).show(requireActivity().supportFragmentManager, "google_health_connection_dialog_fragment")
            }
            btnConnect.setOnClickListener {
                connectToGoogleHealthConnectIfInstalled()
            }
        }
    }

    private fun initObservers() {
        // Each layout id emitted by the view model opens a new Health Connect dialog, but only
        // while the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            accountSettingsFragmentViewModel.dialogLayout.collect { layout ->
                GoogleHealthConnectionDialogFragment.newInstance(layout)
                    .show(requireActivity().supportFragmentManager, "google_health_connection_dialog_fragment")
            }
        }
    }

    private fun connectToGoogleHealthConnectIfInstalled() {
        GoogleHealthConnectionDialogFragment.newInstance(
            googleHealthConnectionDialogFinishClick = this,
            googleHealthConnectionSuccessCallback = this,
        ).show(requireActivity().supportFragmentManager, "google_health_connection_dialog_fragment")
    }

    private fun openNoDeviceFoundDialog() {
        // Pushes the no-device layout into the view model, and the collector in initObservers then
        // shows it.
        accountSettingsFragmentViewModel.setDialogLayout(R.layout.dialog_google_health_no_device_found_layout)
    }

    private fun showGoogleHealthConnectOptionsIfUserIsConnect() {
        // The connected block needs both the SDK check and the availability check to pass, then
        // all permissions granted and the stored connected flag set. Failing either of the first
        // two checks leaves the current blocks as they are.
        if (HealthConnectProvider.isHealthConnectSDKAvailable(
                requireContext(),
                requireActivity().packageName,
            )
        ) {
            if (HealthConnectProvider.isHealthConnectAvaialable(requireContext())) {
            lifecycleScope.launchWhenStarted {
                if (HealthConnectProvider.isAllHealthPermissionsGranted(requireContext()) &&
                    DataManager.shared.getBoolean(WearableConstants.IS_HEALTH_CONNECT_CONNECTED)
                ) {
                    showBlockForAnJoinedGoogleHealthConnect()
                } else {
                    howBlockForAnUnJoinedGoogleHealthConnect()
                }
            }
            }
        }
    }

    private fun deleteGoogleHealthConnectPermissions() {
        lifecycleScope.launchWhenStarted {
            try {
                // The UI and the stored flags switch to disconnected before revocation starts, so
                // the screen changes even if revocation later fails.
                howBlockForAnUnJoinedGoogleHealthConnect()

                DataManager.shared.saveBoolean(WearableConstants.IS_HEALTH_CONNECT_CONNECTED, false)
                DataManager.shared.saveBoolean("historyPermissionGranted", false)

                // Revocation runs in its own coroutine, so the success log and the flag below run
                // without waiting for it. Errors in it are logged there and never reach this
                // catch.
                revokeHealthConnectPermissions()
                Log.d(TAG, "All permissions revoked successfully")
                DataManager.shared.saveBoolean("stepContainerIsClickable", false)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to revoke permissions", e)
            }
        }
    }

    private fun revokeHealthConnectPermissions() {
        val healthConnectClient = HealthConnectClient.getOrCreate(context = requireContext())
        // The coroutine uses a scope that is not tied to the fragment lifecycle, on the IO
        // dispatcher, so the permission call stays off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                healthConnectClient.permissionController.revokeAllPermissions()
            } catch (e: Exception) {
                Log.e(TAG, "Failed to revoke permissions", e)
            }
        }
    }

    private fun showBlockForAnJoinedGoogleHealthConnect() {
        // The connected and unconnected blocks are always toggled as a pair, so exactly one of
        // them is visible after each call.
        binding?.llBlockForAnAuthorizedUserInGoogle?.visibility = View.VISIBLE
        binding?.llBlockForAnUnAuthorizedUserInGoogle?.visibility = View.GONE
    }

    private fun howBlockForAnUnJoinedGoogleHealthConnect() {
        binding?.llBlockForAnAuthorizedUserInGoogle?.visibility = View.GONE
        binding?.llBlockForAnUnAuthorizedUserInGoogle?.visibility = View.VISIBLE
    }

    private fun hideWearableContainers() {
        binding?.llBlockForAnUnAuthorizedUserInGoogle?.visibility = View.GONE
        binding?.llBlockForAnAuthorizedUserInGoogle?.visibility = View.GONE
        // The synchronize-forms container is hidden only here; neither block toggle shows it
        // again.
        binding?.llSynchronizeFormsContainer?.visibility = View.GONE
    }

    fun loadData() {
        // The error and third outcome branches are empty, so a failed fetch leaves the previous
        // list and spinner unchanged. A successful fetch replaces the list and rebuilds the
        // spinner.
        accountSettingsFragmentViewModel.fetchTimeZones {
            it.either({ error ->
            }, { data ->
                timezoneList = data as ArrayList<KIOTimezone>
                setData()
            }, {
            })
        }
    }

    override fun onNewUpdateAvailableDialogContinueClick() {
        // Opens the connection dialog with only the success callback, so finishing this dialog
        // does not set the refresh flag the way the connect button flow does.
        GoogleHealthConnectionDialogFragment.newInstance(
            googleHealthConnectionDialogFinishClick = null,
            googleHealthConnectionSuccessCallback = this,
        ).show(requireActivity().supportFragmentManager, "google_health_connection_dialog_fragment")
    }

    override fun onConnectionSuccess() {
        // Saves the refresh flag and shows the connected block without checking permissions again.
        DataManager.shared.saveBoolean("showRefreshHomePage", true)
        showBlockForAnJoinedGoogleHealthConnect()
    }

    override fun onGoogleHealthConnectionDialogFinishClick() {
        DataManager.shared.saveBoolean("showRefreshHomePage", true)
    }
}
