/*
 * Runs a full-height bottom-sheet flow that connects the app to Health Connect and shows one of
 * five sub-layouts: open, no device found, connection success, permissions not received and
 * synchronize data. The start layout id travels in the arguments and is pushed into the view
 * model, whose dialogLayout flow is collected in initObservers. Pressing connect checks that
 * Health Connect is present, then either requests permissions through the Activity Result launcher
 * or, after repeated attempts, sends the user to the Health Connect app and rechecks in onResume.
 * Success, the request counter and connection flags are persisted through DataManager, and caller
 * callbacks are fired.
 */
package com.valterel.kahunas.client.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.LayoutRes
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialogFragment
import com.valterel.kahunas.client.adapters.GoogleHealthSynchronizeDataAdapter
import com.valterel.kahunas.client.adapters.GoogleHealthSynchronizeDataOnClickListener
import com.valterel.kahunas.common.extensions.openExternalLink
import com.valterel.kahunas.data.healthconnect.GoogleHealthConnectSynchronizeDataUI
import com.valterel.kahunas.databinding.FragmentGoogleHealthConnectionDialogLayoutBinding
import com.valterel.kahunas.interfaces.StartActivityForResult
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.wearables.HealthConnectProvider
import com.valterel.kahunas.supportingFiles.wearables.WearableConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class GoogleHealthConnectionDialogFragment :
    BaseBottomSheetDialogFragment<FragmentGoogleHealthConnectionDialogLayoutBinding>(GoogleHealthConnectionDialogFragmentClosure),
    GoogleHealthSynchronizeDataOnClickListener {

    companion object {
        /**
         * Tag string for showing or finding this dialog in a FragmentManager.
         */
        const val TAG = "google_health_connection_dialog_fragment"

        /**
         * Read permission for step records only; the connect flow itself requests
         * DataManager.googleHealthConnectPermissions instead.
         */
        val PERMISSIONS =
            setOf(
                HealthPermission.getReadPermission(StepsRecord::class)
            )
        /**
         * Only the layout id goes into the arguments bundle; both callbacks are assigned straight
         * to fields, so they exist only on this instance and are not restored if the system
         * recreates the fragment.
         */
        fun newInstance(
            @LayoutRes startLayoutId: Int = R.layout.dialog_google_health_connect_layout,
            googleHealthConnectionDialogFinishClick: GoogleHealthConnectionDialogFinishClick? = null,
            googleHealthConnectionSuccessCallback: GoogleHealthConnectionSuccessCallback? = null
        ) = GoogleHealthConnectionDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("startLayoutId", startLayoutId)
            }
            this.googleHealthConnectionDialogFinishClick = googleHealthConnectionDialogFinishClick
            this.googleHealthConnectionSuccessCallback = googleHealthConnectionSuccessCallback
        }
    }

    /**
     * Default used when no argument is present; onCreate overwrites it from the arguments.
     */
    private var startLayoutId: Int = R.layout.dialog_google_health_connect_layout
    private fun setStartLayout() {
        googleHealthConnectionDialogViewModel.setDialogLayout(startLayoutId)
    }

    fun updateLayout(@LayoutRes layoutId: Int) {
        googleHealthConnectionDialogViewModel.setDialogLayout(layoutId)
    }

    /**
     * Invoked from either Finish button after the synchronize data is saved; null means nobody is
     * told.
     */
    private var googleHealthConnectionDialogFinishClick: GoogleHealthConnectionDialogFinishClick? = null
    /**
     * Fired on every successful connection path, whether through the permission result or through
     * initSahhaAndShowSuccessScreen.
     */
    internal var googleHealthConnectionSuccessCallback: GoogleHealthConnectionSuccessCallback? = null

    /**
     * Set only when the user is sent to the external Health Connect app, so onResume rechecks
     * permissions only after that detour.
     */
    private var healthConnectRequestForExternalPermission = false

    /**
     * Fragment-scoped view model holding the current layout id, the information message and the
     * synchronize data list.
     */
    private val googleHealthConnectionDialogViewModel by viewModels<GoogleHealthConnectionDialogViewModel>()

    /**
     * Created lazily on first use, with this fragment as its click listener, so onClick receives
     * item taps.
     */
    internal val googleHealthSynchronizeDataAdapter by lazy { GoogleHealthSynchronizeDataAdapter(this) }

    /**
     * Read once when the fragment instance is created; updatePermissionRequestCounter increments
     * and saves it, and openSuccessScreen resets the stored value to 0.
     */
    private var healthConnectPermissionRequestCounter =
        DataManager.shared.getSavedInt(WearableConstants.HEALTH_CONNECT_PERMISSION_KEY)

    /**
     * Registered in onViewCreated, before the fragment is started, as the Activity Result API
     * requires; launching before that registration would throw.
     */
    private lateinit var requestPermissions: ActivityResultLauncher<Set<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        // The stored layout id wins; if arguments are null the current default is kept.
        startLayoutId = arguments?.getInt("startLayoutId", startLayoutId) ?: startLayoutId
        setStartLayout()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Height can only be forced once the dialog is shown, because the material bottom-sheet
        // container view exists only then.
        dialog.setOnShowListener { dialogInterface ->
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotating or any other configuration change closes the dialog rather than rebuilding it
        // with the new metrics.
        this.dismiss()
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // Looks up the material library's internal bottom-sheet container; if it is absent or not
        // a FrameLayout, nothing is resized.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            val windowHeight = getWindowHeight()
            layoutParams?.height = windowHeight
            it.layoutParams = layoutParams
            // Expanded state stops the sheet from opening at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val actionBarHeight = requireContext().theme.obtainStyledAttributes(
            intArrayOf(android.R.attr.actionBarSize)
        ).getDimension(0, 0f).toInt()
        // Leaves room for two action bars; for example, a 2000px screen with a 56dp action bar at
        // density 3 (168px) gives 2000 - 336 = 1664px.
        return displayMetrics.heightPixels - 2 * actionBarHeight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every step needs the binding, so this runs after the view exists; setPermissionsRequests
        // must run before any connect click can launch the request.
        setTheme()
        initListeners()
        initObservers()
        setPermissionsRequests()
        setupGoogleHealthSynchronizeDataAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Runs once the lifecycle is at least STARTED; after returning from the Health Connect
        // app, success is shown only if every permission is now granted, otherwise the current
        // layout stays.
        lifecycleScope.launchWhenStarted {
            if (healthConnectRequestForExternalPermission) {
                if (HealthConnectProvider.isAllHealthPermissionsGranted(requireContext())) {
                    initSahhaAndShowSuccessScreen()
                }
            }
        }
    }

    private fun setupGoogleHealthSynchronizeDataAdapter() {
        binding?.syncronizeDataLayout?.rvGoogleFitSynchronizeData?.layoutManager =
            LinearLayoutManager(requireContext())
        binding?.syncronizeDataLayout?.rvGoogleFitSynchronizeData?.adapter =
            googleHealthSynchronizeDataAdapter
    }

    private fun setTheme() {
        // With no accent colour configured, every view keeps its theme styling.
        KIOThemeManager.shared.accentColor()?.let { accentColor ->
            binding?.openLayout?.termsCheckbox?.apply {
                buttonTintList = ColorStateList.valueOf(accentColor)
            }

            binding?.openLayout?.privacyPolicyTextview?.apply {
                setTextColor(accentColor)
            }

            binding?.openLayout?.infoTextview?.apply {
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(accentColor))
            }

            binding?.openLayout?.ivIcon?.apply {
                backgroundTintList = ColorStateList.valueOf(accentColor)
            }

            binding?.openLayout?.btnConnect?.apply {
                backgroundTintList = ColorStateList.valueOf(accentColor)
            }

            binding?.openLayout?.tvIWillDoThisLater?.apply {
                setTextColor(accentColor)
            }

            binding?.noDeviceFoundLayout?.btnGoToPlayStore?.apply {
                backgroundTintList = ColorStateList.valueOf(accentColor)
            }

            binding?.noDeviceFoundLayout?.tvIWillDoThisLater?.apply {
                setTextColor(accentColor)
            }

            binding?.permissionsNotReceived?.btnTryAgain?.apply {
                backgroundTintList = ColorStateList.valueOf(accentColor)
            }

            binding?.permissionsNotReceived?.tvIWillDoThisLater?.apply {
                setTextColor(accentColor)
            }

            binding?.syncronizeDataLayout?.btnFinish?.apply {
                backgroundTintList = ColorStateList.valueOf(accentColor)
            }
        }
    }

    private fun initListeners() {
        // Connect is dimmed and disabled until the terms checkbox is checked, and is re-disabled
        // whenever it is unchecked.
        binding?.openLayout?.termsCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.openLayout?.btnConnect?.alpha = 1f
                binding?.openLayout?.btnConnect?.isEnabled = true
            } else {
                binding?.openLayout?.btnConnect?.alpha = 0.5f
                binding?.openLayout?.btnConnect?.isEnabled = false
            }
        }
        binding?.openLayout?.privacyPolicyTextview?.setOnClickListener {
            // Skipped when the fragment is detached and has no context.
            context?.let { currentContext ->
                val privacyLink = resources.getString(R.string.privacy_policy_link)
                openExternalLink(privacyLink, currentContext)
            }
        }
        binding?.openLayout?.btnConnect?.setOnClickListener {
            connectToGoogleHealthIfInstalled()
        }
        binding?.openLayout?.ivCloseDialog?.setOnClickListener {
            dismiss()
        }
        binding?.openLayout?.tvIWillDoThisLater?.setOnClickListener {
            dismiss()
        }
        binding?.noDeviceFoundLayout?.ivCloseDialog?.setOnClickListener {
            dismiss()
        }
        binding?.noDeviceFoundLayout?.tvIWillDoThisLater?.setOnClickListener {
            dismiss()
        }
        binding?.noDeviceFoundLayout?.btnGoToPlayStore?.setOnClickListener {
            // Dismisses right after launching the store, so the dialog is gone when the user comes
            // back.
            goToPlayStore(requireContext())
            dismiss()
        }
        binding?.connectionSuccessLayout?.ivCloseDialog?.setOnClickListener {
            dismiss()
        }
        binding?.connectionSuccessLayout?.btnFinish?.setOnClickListener {
            // The synchronize choices are saved before the caller is notified, so the caller sees
            // the saved values.
            googleHealthConnectionDialogViewModel.saveGoogleFitSynchronizeData()
            googleHealthConnectionDialogFinishClick?.onGoogleHealthConnectionDialogFinishClick()
            dismiss()
        }
        binding?.syncronizeDataLayout?.btnFinish?.setOnClickListener {
            googleHealthConnectionDialogViewModel.saveGoogleFitSynchronizeData()
            googleHealthConnectionDialogFinishClick?.onGoogleHealthConnectionDialogFinishClick()
            dismiss()
        }
        binding?.syncronizeDataLayout?.ivCloseDialog?.setOnClickListener {
            dismiss()
        }
        binding?.permissionsNotReceived?.ivCloseDialog?.setOnClickListener {
            dismiss()
        }
        binding?.permissionsNotReceived?.tvIWillDoThisLater?.setOnClickListener {
            dismiss()
        }
        binding?.permissionsNotReceived?.btnTryAgain?.setOnClickListener {
            // Switches views directly without updating the view model's dialogLayout, which still
            // holds the permissions-not-received id.
            loadOpenLayout()
        }
    }

    private fun connectToGoogleHealthIfInstalled() {
        // Both the SDK check and the availability check must pass; if either fails, the no-device
        // layout is shown instead of a permission request.
        if (HealthConnectProvider.isHealthConnectSDKAvailable(
                requireContext(),
                requireActivity().packageName
            ) && HealthConnectProvider.isHealthConnectAvaialable(requireContext())
        ) connectToGoogleHealthConnect(DataManager.googleHealthConnectPermissions)
        else openNoHealthConnectAppFoundDialog()
    }

    private fun goToPlayStore(context: Context) {
        try {
            // Tries the Play Store app first and falls back to the web page when no app handles
            // the market scheme; an ActivityNotFoundException from the fallback is not caught.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.google.android.apps.healthdata")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")
                )
            )
        }
    }

    private fun initObservers() {
        (requireActivity() as? StartActivityForResult)?.let {
            // Started only when the host activity implements StartActivityForResult; otherwise
            // this observer is never started.
            lifecycleScope.launchWhenStarted(
                GoogleHealthConnectionDialogFragmentInitObserversClosure1x1(
                    it,
                    this@GoogleHealthConnectionDialogFragment
                )
            )
        }
        // Each collector below runs in its own coroutine and is suspended while the fragment is
        // below STARTED.
        lifecycleScope.launchWhenStarted {
            googleHealthConnectionDialogViewModel.informationMessageID.collect(
                GoogleHealthConnectionDialogFragmentInitObserversClosure2x1(
                    this@GoogleHealthConnectionDialogFragment
                )
            )
        }
        lifecycleScope.launchWhenStarted {
            googleHealthConnectionDialogViewModel.dialogLayout.collect(
                GoogleHealthConnectionDialogFragmentInitObserversClosure3x1(
                    this@GoogleHealthConnectionDialogFragment
                )
            )
        }
        lifecycleScope.launchWhenStarted {
            googleHealthConnectionDialogViewModel.synchronizeDataUI.collect(
                GoogleHealthConnectionDialogFragmentInitObserversClosure4x1(
                    this@GoogleHealthConnectionDialogFragment
                )
            )
        }
    }

    private fun setPermissionsRequests() {
        requestPermissions =
            registerForActivityResult(PermissionController.createRequestPermissionResultContract()) { grantedPermissions ->
                // Connection counts as successful when any of the requested permissions was granted
                if (DataManager.googleHealthConnectPermissions.any { grantedPermissions.contains(it) }) {
                    // The callback fires before the success layout is requested.
                    googleHealthConnectionSuccessCallback?.onConnectionSuccess()
                    openSuccessScreen()
                } else {
                    // No requested permission granted, which includes the user cancelling the
                    // system screen, leads to the permissions-not-received layout.
                    openPermissionsReceivedDialog()
                }
            }
    }

    /**
     * Each load function hides the other four sub-layouts and shows one, so exactly one stays
     * visible; with a null binding nothing changes.
     */
    internal fun loadOpenLayout() {
        binding?.noDeviceFoundLayout?.root?.visibility = View.GONE
        binding?.connectionSuccessLayout?.root?.visibility = View.GONE
        binding?.syncronizeDataLayout?.root?.visibility = View.GONE
        binding?.permissionsNotReceived?.root?.visibility = View.GONE
        binding?.openLayout?.root?.visibility = View.VISIBLE
    }

    internal fun loadNoDeviceFoundLayout() {
        binding?.connectionSuccessLayout?.root?.visibility = View.GONE
        binding?.openLayout?.root?.visibility = View.GONE
        binding?.syncronizeDataLayout?.root?.visibility = View.GONE
        binding?.permissionsNotReceived?.root?.visibility = View.GONE
        binding?.noDeviceFoundLayout?.root?.visibility = View.VISIBLE
    }

    internal fun loadConnectionSuccessLayout() {
        binding?.openLayout?.root?.visibility = View.GONE
        binding?.noDeviceFoundLayout?.root?.visibility = View.GONE
        binding?.syncronizeDataLayout?.root?.visibility = View.GONE
        binding?.permissionsNotReceived?.root?.visibility = View.GONE
        binding?.connectionSuccessLayout?.root?.visibility = View.VISIBLE
    }

    internal fun permissionsNotReceivedLayout() {
        binding?.openLayout?.root?.visibility = View.GONE
        binding?.noDeviceFoundLayout?.root?.visibility = View.GONE
        binding?.syncronizeDataLayout?.root?.visibility = View.GONE
        binding?.connectionSuccessLayout?.root?.visibility = View.GONE
        binding?.permissionsNotReceived?.root?.visibility = View.VISIBLE
    }

    internal fun loadSyncronizeDataLayout() {
        // Saved synchronize values are applied in the view model before the list becomes visible.
        googleHealthConnectionDialogViewModel.trySettingSavedSyncronizeDataValues()
        binding?.openLayout?.root?.visibility = View.GONE
        binding?.noDeviceFoundLayout?.root?.visibility = View.GONE
        binding?.connectionSuccessLayout?.root?.visibility = View.GONE
        binding?.permissionsNotReceived?.root?.visibility = View.GONE
        binding?.syncronizeDataLayout?.root?.visibility = View.VISIBLE
    }

    private fun openNoHealthConnectAppFoundDialog() {
        // Only changes the view model's layout id; the visible view changes through the
        // dialogLayout collector started in initObservers.
        googleHealthConnectionDialogViewModel.setDialogLayout(R.layout.dialog_google_health_no_device_found_layout)
    }

    private fun openPermissionsReceivedDialog() {
        googleHealthConnectionDialogViewModel.setDialogLayout(R.layout.dialog_google_health_permission_not_received_layout)
    }

    internal fun openSuccessScreen() {
        // Besides switching layout, persists the connected state and clears the first-time flag.
        googleHealthConnectionDialogViewModel.setDialogLayout(R.layout.dialog_google_health_connection_success_layout)
        DataManager.shared.saveBoolean(WearableConstants.IS_HEALTH_CONNECT_CONNECTED, true)
        DataManager.shared.saveBoolean(WearableConstants.HEALTH_CONNECT_FIRST_TIME_CONNECTION, false)
        DataManager.shared.saveBoolean("showRefreshHomePage", true)
        // Resetting the counter means a later disconnect and reconnect starts again with system
        // permission requests.
        DataManager.shared.saveInt(WearableConstants.HEALTH_CONNECT_PERMISSION_KEY, 0)
    }

    private fun openSyncronizeDataDialog() {
        // Requests the synchronize data layout through the view model, like the other open
        // functions.
        googleHealthConnectionDialogViewModel.setDialogLayout(R.layout.dialog_google_health_syncronize_data_layout)
    }

    private fun connectToGoogleHealthConnect(permissions: Set<String>) {
        // Permission checks run in a coroutine that waits for STARTED, so a click while stopped is
        // deferred rather than lost.
        lifecycleScope.launchWhenStarted {
            if (HealthConnectProvider.isAllHealthPermissionsGranted(requireContext())) {
                initSahhaAndShowSuccessScreen()
            } else {
                // Counter steps from a stored 0: the first click gives 1 and the second 2, both
                // launching the system request; the third gives 3, which exceeds 2 and shows the
                // external dialog.
                updatePermissionRequestCounter()
                // After repeated requests, send the user to the Health Connect app instead
                if (healthConnectPermissionRequestCounter > 2) {
                    // Set before the alert is shown so onResume rechecks permissions after the
                    // user returns from Health Connect.
                    healthConnectRequestForExternalPermission = true
                    showExernalHealthConnectPermissionDialog()
                } else {
                    requestPermissions.launch(permissions)
                }
            }
        }
    }

    private fun initSahhaAndShowSuccessScreen() {
        // Same order as the permission-result path: callback first, then success layout and
        // persisted flags.
        googleHealthConnectionSuccessCallback?.onConnectionSuccess()
        openSuccessScreen()
    }

    override fun onClick(googleHealthSynchronizeData: GoogleHealthConnectSynchronizeDataUI) {
        // Passes the tapped item to the view model, which owns the selection state the Finish
        // buttons later save.
        googleHealthConnectionDialogViewModel.updateSelectionFotgoogleFitSynchronizeData(
            googleHealthSynchronizeData
        )
    }

    private fun updatePermissionRequestCounter() {
        // Persisted on every increment so the count survives closing the dialog and opening a new
        // instance.
        healthConnectPermissionRequestCounter++
        DataManager.shared.saveInt(
            WearableConstants.HEALTH_CONNECT_PERMISSION_KEY, healthConnectPermissionRequestCounter
        )
    }

    private fun showExernalHealthConnectPermissionDialog() {
        // Nothing is shown if the context or its activity cannot be found; Open Settings does
        // nothing unless Health Connect is available and its package has a launch intent.
        context?.getActivity()?.showAlert(
            message = "To connect you need to allow the necessary permissions in the Health Connect app",
            positiveTitle = "Open Settings",
            positiveCallback = { _, _ ->
                val intent =
                    context?.packageManager?.getLaunchIntentForPackage(WearableConstants.HEALTH_CONNECT_PACKAGE)
                if (HealthConnectProvider.isHealthConnectAvaialable(requireContext()) && intent != null) {
                    context?.startActivity(intent)
                }
            }, negativeTitle = "Cancel", negativeCallback = { dialogInterface, _ -> dialogInterface.dismiss() }
        )
    }
}
