/*
 * Runs the screen for filling in a check-in. On view creation it gets a view model and seeds it
 * once from the fragment arguments: a Gson-encoded form, a Q&A flag, and an optional edit id and
 * timestamp. It then passes the fragment and view model to a FillCheckInProvider. Unless the
 * check-in is completed, the draft is saved on pause and on state saving, and the provider's job
 * is cancelled on pause and stop. Back presses go through onBackPressed, which either defers to a
 * hosting BaseActivity or, in any other activity, asks whether to keep or delete the draft.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentFillCheckInBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOCheckInForm
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson

class FillCheckInFragment : BaseFragment<FragmentFillCheckInBinding>(FragmentFillCheckInBinding::inflate) {

    companion object {
        /**
         * Set in onViewCreated and cleared in onDestroyView only while it still points at this
         * fragment, so a newer fragment's reference survives an older one's teardown.
         */
        var instance: FillCheckInFragment? = null
    }

    var provider: FillCheckInProvider? = null
    lateinit var viewModel: FillCheckInViewModel
    /**
     * Once true, onPause and onSaveInstanceState stop saving the draft; only the delete choice
     * sets it.
     */
    var completed = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        instance = this
        viewModel = ViewModelProvider(this)[FillCheckInViewModel::class.java]

        // The view model outlives configuration changes, so a non-null form means it was already
        // seeded and fetchData is not run again.
        if (viewModel.currentCheckIn.value == null) {
            viewModel.currentCheckIn.value =
                Gson().fromJson(arguments?.getString("checkInForm"), KIOCheckInForm::class.java)
            viewModel.isQnA = arguments?.getBoolean("isQnA") ?: false
            viewModel.fetchData()
        }

        // Edit arguments are applied on every view creation, not only the first, so they are
        // reapplied after recreation.
        if (arguments?.containsKey("edit_checkin_uuid") == true) {
            viewModel.isEditRequest = true
            viewModel.editCheckInUUID = arguments?.getString("edit_checkin_uuid")
        }

        if (arguments?.containsKey("edit_checkin_time") == true) {
            val time = arguments?.getLong("edit_checkin_time")
            // A missing timestamp falls back to the current UTC time, and the same value fills
            // both the date and the time.
            viewModel.selectedDate =
                time?.let { DateTimeUtils.convertUnixTimestampToUTCDateTime(it) }
                    ?: DateTimeUtils.getCurrentDateTimeUTC()
            viewModel.selectedTime = viewModel.selectedDate
        }

        // Created only after the view model is fully set up, because the provider is given that
        // view model.
        provider = FillCheckInProvider(this, viewModel)
        backPress()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            if (!completed)
                viewModel.saveData()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onSaveInstanceState(outState)
    }

    private fun backPress() {
        // Registered against viewLifecycleOwner so the callback is removed when the view is
        // destroyed and not stacked on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            },
        )
    }

    /**
     * With shouldCloseScreen true there is no prompt: a BaseActivity pops its top navigation stack
     * and any other activity finishes.
     */
    fun onBackPressed(shouldCloseScreen: Boolean = false) {
        if (activity is BaseActivity) {
            if (shouldCloseScreen) {
                (activity as BaseActivity).topNavController().popBackStack()
            } else {
                (activity as? BaseActivity)?.backAction()
            }
        } else {
            if (shouldCloseScreen) {
                activity?.finish()
                return
            }
            // Save only closes, and the draft is kept by the onPause save. Delete sets completed
            // so onPause skips saving, then clears the screen cache, flags the home page for
            // refresh and closes. Cancel only dismisses the dialog.
            activity?.showAlert(
                title = getString(R.string.save_this_check_in_for_later),
                positiveTitle = getString(R.string.save),
                positiveCallback = { di, _ ->
                    di.dismiss()
                    activity?.finish()
                },
                negativeTitle = getString(R.string.delete),
                negativeCallback = { di, _ ->
                    di.dismiss()
                    completed = true
                    FillCheckInViewModel.clearScreenCache()
                    DataManager.getShared().saveBoolean("showRefreshHomePage", true)
                    activity?.finish()

                },
                neutralTitle = getString(R.string.cancel),
                neutralCallback = { di, _ ->
                    di.dismiss()
                },
            )


        }
    }

    override fun onPause() {
        if (!completed) {
            viewModel.saveData()
        }

        provider?.cancelJobIfRunning()

        super.onPause()
    }

    override fun onStop() {
        super.onStop()

        provider?.cancelJobIfRunning()
    }

    override fun onDestroyView() {
        if (instance === this) {
            instance = null
        }
        super.onDestroyView()
    }
}
