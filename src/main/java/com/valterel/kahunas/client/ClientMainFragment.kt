/*
 * Runs the client main screen. Once the view exists, the fragment publishes itself in the
 * companion and builds a ClientMainProvider from itself and its view model. onStart and onStop
 * drive that provider in pairs, and onCreate may open the health connection dialog. updateProfile
 * collects the profile use case inside lifecycleScope and routes errors to the activity's error
 * handler.
 */
package com.valterel.kahunas.client

import android.os.Build
import android.view.View
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.client.dialogs.GoogleHealthConnectionDialogFinishClick
import com.valterel.kahunas.client.dialogs.GoogleHealthConnectionDialogFragment
import com.valterel.kahunas.client.dialogs.NewUpdateAvailableDialogContinueClick
import com.valterel.kahunas.data.business.FetchAndUpdateUserProfileUseCase
import com.valterel.kahunas.databinding.FragmentClientMainBinding
import com.valterel.kahunas.supportingFiles.Extensions
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Argument key: only a true value lets onCreate open the health connection dialog.
 */
const val IS_FIRST_OPEN_SCREEN = "isFirstOpenScreen"
class ClientMainFragment : BaseFragment<FragmentClientMainBinding>(FragmentClientMainBinding::inflate),
    NewUpdateAvailableDialogContinueClick, GoogleHealthConnectionDialogFinishClick{

    companion object {
        var instance: ClientMainFragment? = null
    }

    /**
     * Null until onViewCreated, where a new provider replaces it each time the view is recreated;
     * the lifecycle calls use safe calls.
     */
    var provider: ClientMainProvider? = null

    private val viewModel: ClientMainViewModel by viewModels()
    /**
     * Resolved from Koin on first access, which happens inside updateProfile.
     */
    val fetchAndUpdateUserProfileUseCase: FetchAndUpdateUserProfileUseCase by KoinJavaComponent.inject(FetchAndUpdateUserProfileUseCase::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes the latest fragment whose view was created; it is cleared when that view is
        // destroyed.
        instance = this
        provider = ClientMainProvider(this, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showGoogleHealthConnectionDialogIfNeed()
    }

    override fun onStart() {
        super.onStart()
        provider?.registerBadgesBroadcastReceiver()
        provider?.checkClientGoalStatus()
        provider?.updateHeader()
    }

    /**
     * Undoes what onStart set up, so receiver registration and the goal status check stay paired
     * for each started period.
     */
    override fun onStop() {
        super.onStop()
        provider?.unRegisterBadgesBroadcastReceiver()
        provider?.stopClientGoalStatus()
    }

    override fun onDestroyView() {
        // Clears only when this fragment is still the published one, so an older fragment being
        // destroyed cannot wipe a newer one.
        if (instance === this) {
            instance = null
        }
        super.onDestroyView()
    }

    private fun showStepsCounter(steps: Int) {
        binding?.tvStepsCounter?.text = steps.toString()
        binding?.clStepsCounterContainer?.visibility = View.VISIBLE
    }

    private fun hideStepsCounter() {
        binding?.clStepsCounterContainer?.visibility = View.GONE
    }

    private fun showGoogleHealthConnectionDialogIfNeed() {
        val currentApi = Build.VERSION.SDK_INT // Get the Android API level

        // Both checks must pass; for example, a true flag on API 27 shows nothing, and missing
        // arguments count as false.
        if (arguments?.getBoolean(IS_FIRST_OPEN_SCREEN) == true
            && currentApi >= Build.VERSION_CODES.P) {
            GoogleHealthConnectionDialogFragment
                .newInstance(0, this)
                .show(requireActivity().supportFragmentManager, "google_health_connection_dialog_fragment")
        }
    }

    /**
     * Opens the same dialog with no flag or API level check.
     */
    override fun onNewUpdateAvailableDialogContinueClick() {
        GoogleHealthConnectionDialogFragment
            .newInstance(0, this)
            .show(requireActivity().supportFragmentManager, "google_health_connection_dialog_fragment")
    }

    override fun onGoogleHealthConnectionDialogFinishClick() {

    }

    fun updateProfile(successCallBack: () -> Unit) {
        lifecycleScope.launch {
            fetchAndUpdateUserProfileUseCase
                .invoke()
                .collect {
                    // The first lambda handles errors, the second runs the callback, and the third
                    // is empty; a flow emitting several successes runs the callback several times.
                    it.either({ apiError ->
                       with(Extensions) { requireActivity().handleErrorWithActions(apiError) }
                    }, {
                        successCallBack.invoke()
                    }, {

                    })
                }

        }
    }
}
