/*
 * Shows one logged cardio entry that arrives as a serialized fragment argument, and lets the user
 * edit or delete it from a popup menu in the header. newInstance puts the entry in the arguments.
 * onViewCreated reads it back and passes it to setData, which fills either the steady-state layout
 * or the interval layout depending on cardio_type. Edit forwards the same argument to the log
 * cardio screen. Delete copies the entry into loggedCardio before calling deleteLoggedCardio,
 * which sends it to the server and, on success, clears the workout screen cache and pops back.
 */
package com.valterel.kahunas.logWorkout.logCardio

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentViewLoggedCardioBinding
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOLoggedCardio
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.text.toIntOrNull

class ViewLoggedCardioFragment : BaseFragment<FragmentViewLoggedCardioBinding>(FragmentViewLoggedCardioBinding::inflate) {
    /**
     * Set only in the delete confirmation handler, just before deleteLoggedCardio reads it; while
     * it is null, deleteLoggedCardio does nothing.
     */
    private var loggedCardio: KIOLoggedCardio? = null

    companion object {
        const val ARG_LOGGED_CARDIO = "item_cardio"

        /**
         * The entry is stored under ARG_LOGGED_CARDIO, the key that onViewCreated, the edit action
         * and the delete handler all read it back from.
         */
        fun newInstance(item: KIOLoggedCardio): ViewLoggedCardioFragment {
            val fragment = ViewLoggedCardioFragment()
            val args = Bundle()
            args.putSerializable(ARG_LOGGED_CARDIO, item)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTheme()

        binding?.headerView?.dotMenu?.visibility = View.VISIBLE
        binding?.headerView?.dotMenu?.setOnClickListener {
            val popup = PopupMenu(this.requireContext(), binding?.headerView?.dotMenu)
            // Item ids 1 and 2 are what the when below matches on, so an id change here must be
            // made there too.
            popup.menu.add(0, 1, 1, "Edit")
            popup.menu.add(0, 2, 2, "Delete")

            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    1 -> {
                        // The argument is passed on as it is, under the same key, so the edit
                        // screen must read ARG_LOGGED_CARDIO; with no argument present, the bundle
                        // carries a null value.
                        val arguments = arguments
                        val data = arguments?.getSerializable(ARG_LOGGED_CARDIO)
                        val bundle = Bundle()
                        bundle.putSerializable(ARG_LOGGED_CARDIO, data)
                        context?.getActivity()
                            ?.let { Extensions.topNavController(it) }
                            ?.let { Extensions.navigateTo(it, R.id.action_viewLoggedCardioFragment_to_logCardioFragment, bundle, false) }
                    }
                    2 -> {
                        // Delete waits for confirmation; requireArguments and the non-null cast
                        // make a missing entry throw here instead of being skipped.
                        Extensions.showAlert(requireActivity(), "", "Delete cardio log?", "Delete",
                            { dialog, which ->
                                loggedCardio = (requireArguments().getSerializable(ARG_LOGGED_CARDIO) as KIOLoggedCardio)
                                deleteLoggedCardio()
                                dialog.dismiss()
                            },
                            "Cancel",
                            { dialog, which -> dialog.dismiss() }
                        )
                    }
                }
                // Returning true marks every click as handled, including ids other than 1 and 2.
                true
            }
            popup.show()
        }

        binding?.headerView?.backButton?.setOnClickListener {
            context?.getActivity()
                ?.let { Extensions.topNavController(it) }
                ?.popBackStack()
        }

        // Any argument that is not a KIOLoggedCardio, including null, leaves the views at their
        // layout defaults.
        val arg = arguments?.getSerializable(ARG_LOGGED_CARDIO)
        if (arg is KIOLoggedCardio) {
            setData(arg)
        }
    }

    private fun setTheme() {
        // When no accent color is returned, none of the three views is tinted.
        KIOThemeManager.shared.accentColor()?.let { color ->
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(color)
            binding?.headerView?.dotMenu?.imageTintList = ColorStateList.valueOf(color)
            binding?.progressBar?.indeterminateTintList = ColorStateList.valueOf(color)
        }
    }

    fun setData(item: KIOLoggedCardio) {
        // A null dateUtc sets null text, which clears the label instead of leaving older text.
        binding?.headerView?.titleTextView?.text = item.cardio_label ?: ""
        binding?.timeTextView?.text = item.dateUtc
            ?.let { DateTimeUtils.formatDateTime(it, "d MMM, yyyy HH:mm") }

        if (!item.note.isNullOrEmpty()) {
            binding?.notesView?.visibility = View.VISIBLE
            binding?.notesTextView?.text = item.note ?: ""
        } else {
            binding?.notesView?.visibility = View.GONE
        }
        // Only the exact string "1" selects steady state; null, empty or any other text, such as
        // "01", shows the interval layout.
        if (item.cardio_type == "1") {
            binding?.typeTextView?.text = "Steady State"

            binding?.lissView?.visibility = View.VISIBLE
            binding?.hiitView?.visibility = View.GONE

            // The row is shown only for non-empty text other than exactly "0", so "00" would still
            // be shown.
            if (!item.steady_heart_rate.isNullOrEmpty() && item.steady_heart_rate != "0") {
                binding?.lissHeartRateView?.visibility = View.VISIBLE
                binding?.lissHeartRateText?.text = item.steady_heart_rate ?: ""
            } else {
                binding?.lissHeartRateView?.visibility = View.GONE
            }

            // Steady time is shown as stored, with no hiding for empty or zero values.
            binding?.lissTimeText?.text = item.steady_time_minutes ?: ""

            if (!item.steady_kcal_burn.isNullOrEmpty() && item.steady_kcal_burn != "0") {
                binding?.caloriesView?.visibility = View.VISIBLE
                binding?.caloriesText?.text = item.steady_kcal_burn ?: ""
            } else {
                binding?.caloriesView?.visibility = View.GONE
            }
        } else {
            binding?.typeTextView?.text = "Interval Training"

            binding?.lissView?.visibility = View.GONE
            binding?.hiitView?.visibility = View.VISIBLE

            binding?.hiitRoundsText?.text = item.interval_number_of_rounds ?: ""
            binding?.hiitRestHeartRateText?.text = item.interval_rest_heart_rate ?: ""
            binding?.hiitActiveHeartRateText?.text = item.interval_intense_heart_rate ?: ""

            // Missing or non-numeric parts count as 0; for example, rest minutes "1" with seconds
            // "abc" give restTimeTotalSec 60.
            val restTimeSec =
                item.interval_rest_time_seconds?.toIntOrNull() ?: 0
            val restTimeMin =
                item.interval_rest_time_minutes?.toIntOrNull() ?: 0
            val restTimeTotalSec = (restTimeMin * 60) + restTimeSec

            // Minutes and seconds are set separately, and a part of zero hides both its value and
            // its unit, so 0 min 45 s shows only "45" and its unit.
            setTime(restTimeMin, binding?.hiitRestTimeMinText, binding?.hiitRestTimeMinUnitText)
            setTime(restTimeSec, binding?.hiitRestTimeSecText, binding?.hiitRestTimeSecUnitText)

            val activeTimeSec =
                item.interval_intense_time_seconds?.toIntOrNull() ?: 0
            val activeTimeMin =
                item.interval_intense_time_minutes?.toIntOrNull() ?: 0
            val activeTimeTotalSec = (activeTimeMin * 60) + activeTimeSec

            setTime(activeTimeMin, binding?.hiitActiveTimeMinText, binding?.hiitActiveTimeMinUnitText)
            setTime(activeTimeSec, binding?.hiitActiveTimeSecText, binding?.hiitActiveTimeSecUnitText)

            // Total duration: every round is one rest period plus one active period
            val rounds =
                item.interval_number_of_rounds?.toIntOrNull() ?: 0
            val totalTimeTotalSec = rounds * (restTimeTotalSec + activeTimeTotalSec)
            // For example, 8 rounds with 0:30 rest and 1:15 active give 8 × (30 + 75) = 840 s, so
            // 14 min and 0 s; the seconds pair is then hidden. Three rounds of 20 + 25 s give 135
            // s, shown as 2 min 15 s.
            val totalTimeMin = floor(totalTimeTotalSec / 60f).roundToInt()
            val totalTimeSec = totalTimeTotalSec % 60

            setTime(totalTimeMin, binding?.hiitTotalTimeMinText, binding?.hiitTotalTimeMinUnitText)
            setTime(totalTimeSec, binding?.hiitTotalTimeSecText, binding?.hiitTotalTimeSecUnitText)

            // Uses the same visibility rule as the steady calories: the row is hidden for empty
            // text or exactly "0".
            if (!item.interval_kcal_burn.isNullOrEmpty() && item.interval_kcal_burn != "0") {
                binding?.caloriesView?.visibility = View.VISIBLE
                binding?.caloriesText?.text = item.interval_kcal_burn ?: ""
            } else {
                binding?.caloriesView?.visibility = View.GONE
            }
        }
    }

    private fun deleteLoggedCardio() {
        // The progress bar stays visible until one of the callbacks hides it.
        loggedCardio?.let { item ->
            binding?.progressBar?.visibility = View.VISIBLE

            // The calorie field sent depends on the type: "1" takes the steady value, anything
            // else the interval value. A cardio_type that is not a number takes the interval value,
            // as the call below falls back to 0 for the same field.
            val calBurn = if (item.cardio_type?.toIntOrNull() == 1)
                item.steady_kcal_burn else item.interval_kcal_burn

            ApiClient.deleteLogCardio(
                item.uuid,
                item.cardio_type?.toIntOrNull() ?: 0,
                item.cardio_label ?: "",
                item.note ?: "",
                calBurn ?: "",
                item.steady_heart_rate.toString().toIntOrNull() ?: 0,
                item.steady_time_minutes.toString().toIntOrNull() ?: 0,
                item.interval_number_of_rounds.toString().toIntOrNull() ?: 0,
                item.interval_rest_heart_rate.toString().toIntOrNull() ?: 0,
                item.interval_rest_time_minutes.toString().toIntOrNull() ?: 0,
                item.interval_rest_time_seconds.toString().toIntOrNull() ?: 0,
                item.interval_intense_heart_rate.toString().toIntOrNull() ?: 0,
                item.interval_intense_time_minutes.toString().toIntOrNull() ?: 0,
                item.interval_intense_time_seconds.toString().toIntOrNull() ?: 0,
                object : ApiHelper.ApiRequestCallback {
                    // The response body is not read; any call to onResponse counts as a successful
                    // delete.
                    override fun onResponse(response: ApiResponse?) {
                        binding?.progressBar?.visibility = View.GONE
                        // The workout screen cache is cleared before going back, so the cached
                        // data is not reused for the deleted entry.
                        LogWorkoutViewModel.clearScreenCache()
                        context?.getActivity()
                            ?.let { Extensions.topNavController(it) }
                            ?.popBackStack()
                    }

                    // On failure the screen stays open with the entry loaded, so Delete can be
                    // tried again.
                    override fun onFailure(statusCode: Int?, error: String?, errorResponse: ApiResponse?) {
                        binding?.progressBar?.visibility = View.GONE
                        activity?.let { Extensions.showFailureMessage(it, error) }
                    }
                }
            )
        }
    }

    /**
     * A positive value sets the value text and shows both labels. Zero or a negative value hides
     * both and leaves the old text in place. Null labels are skipped.
     */
    fun setTime(value: Int, valueLabel: TextView?, unitLabel: TextView?) {
        if (value > 0) {
            if (valueLabel != null) {
                valueLabel.text = value.toString()
            }
            if (valueLabel != null) {
                valueLabel.visibility = View.VISIBLE
            }
            if (unitLabel != null) {
                unitLabel.visibility = View.VISIBLE
            }
        } else {
            valueLabel?.visibility = View.GONE
            unitLabel?.visibility = View.GONE
        }
    }
}
