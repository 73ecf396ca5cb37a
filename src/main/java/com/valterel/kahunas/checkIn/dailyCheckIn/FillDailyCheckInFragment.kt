/*
 * Hosts the daily check-in form, creating its view model and a FillDailyCheckInProvider that
 * receives the optional selected date from the arguments. Back presses are intercepted and routed
 * to onBackPressed. Inside a BaseActivity that either pops the top navigation stack or defers to
 * backAction. Elsewhere it finishes the activity or asks whether to save, cancel or delete. Unless
 * completed is set, onPause and onSaveInstanceState both save the form data, so deleting must set
 * completed before finishing.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentFillDailyCheckInBinding
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController

class FillDailyCheckInFragment : BaseFragment<FragmentFillDailyCheckInBinding>(FragmentFillDailyCheckInBinding::inflate) {
    private lateinit var viewModel: FillDailyCheckInViewModel
    var provider: FillDailyCheckInProvider? = null
    var completed = false
    var selectedDateTime: String? = null


    companion object {
        val TAG = "fill_daily_check_in_fragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[FillDailyCheckInViewModel::class.java]
        // Without this argument selectedDateTime stays null and the provider is built with no
        // date.
        if (arguments?.containsKey("dailyCheckInSelectedDate") == true) {
            selectedDateTime = arguments?.getString("dailyCheckInSelectedDate")
        }
        // The provider is built after viewModel is assigned because it receives the view model.
        provider = FillDailyCheckInProvider(this, viewModel, selectedDateTime)
        backPress()
    }


    // region Handle Back Pressed
    private fun backPress() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; being enabled, it
        // catches every back press while registered.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    /**
     * shouldCloseScreen defaults to false, so a plain back press pops or finishes only when the
     * caller asks for it explicitly.
     */
    fun onBackPressed(shouldCloseScreen: Boolean = false) {
        if (activity is BaseActivity) {
            if (shouldCloseScreen)
                (activity as BaseActivity).topNavController().popBackStack()
            else
                (activity as? BaseActivity)?.backAction()
        } else {
            if (shouldCloseScreen) {
                activity?.finish()
            } else
                activity?.apply {
                    // Save just finishes, relying on onPause to persist the data; Cancel only
                    // closes the dialog; Delete clears the cache first.
                    showAlert(this.getString(R.string.save_this_check_in_for_later), null, this.getString(R.string.save), { dialog, _ ->
                        dialog.dismiss()
                        activity?.finish()
                    }, this.getString(R.string.cancel), { dialog, _ ->
                        dialog.dismiss()
                    }, this.getString(R.string.delete), { dialog, _ ->
                        dialog.dismiss()
                        // Set before finish so the onPause that follows closing does not save the
                        // data again after the cache is cleared.
                        completed = true // to stop saving user data.
                        FillDailyCheckInViewModel.clearDailyCheckInCache()
                        activity?.finish()
                    })
                }
        }
    }
    // endregion

    override fun onSaveInstanceState(outState: Bundle) {
        // A failure in saveData is caught so super.onSaveInstanceState still runs; onPause has no
        // such guard.
        try {
            if (!completed)
                viewModel.saveData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        if (!completed)
            viewModel.saveData()
        super.onPause()
    }
}
