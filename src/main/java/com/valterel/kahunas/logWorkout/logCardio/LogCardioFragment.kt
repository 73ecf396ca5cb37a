/*
 * Screen for logging a new cardio session or editing an existing one and saving it through
 * ApiClient.logCardio. If an arguments bundle is present, the screen is in edit mode and the form
 * is filled from the passed KIOLoggedCardio. The date and time pickers are then built from the
 * stored date or the view model's date, the date and time fields get their text, the controls are
 * wired and the steady or interval panel is shown. The view model is the shared state:
 * selectedType picks the visible panel and the type that is sent, and selectedDate is rewritten by
 * both pickers and read on submit. populateFields must run before initTargets, because initTargets
 * reads selectedType to decide which segment label to show.
 */
package com.valterel.kahunas.logWorkout.logCardio

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.LogCardioFragmentBinding
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOLoggedCardio
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import java.util.Calendar
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class LogCardioFragment : BaseFragment<LogCardioFragmentBinding>(LogCardioFragmentBinding::inflate) {
    /**
     * Assigned first in onViewCreated. Every other method reads selectedType, selectedDate or
     * selectedTime from it.
     */
    private lateinit var viewModel: LogCardioViewModel
    /**
     * Set to true whenever arguments exist. It decides the segment labels, where the date text
     * comes from, which back-stack target is used after saving, and it is also passed to
     * logCardio.
     */
    private var isEditRequest = false
    /**
     * The record being edited. Its uuid is sent with the save. It is null for a new log, or when
     * the argument is not a KIOLoggedCardio.
     */
    private var loggedCardio: KIOLoggedCardio? = null

    // Date Time Variables
    private var selectedYear: Int? = null
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * The selected* fields hold the last picked date and time parts, with months 1-based as in
     * Joda. They stay null until initDialogs fills them. Each picker callback rebuilds a full
     * DateTime from them, so picking only a time keeps the earlier date.
     */
    private var selectedMonth: Int? = null
    private var selectedDay: Int? = null
    private var timePickerDialog: TimePickerDialog? = null
    private var selectedHour: Int? = null
    private var selectedMin: Int? = null


    /**
     * Order matters: the view model must exist before setTheme and populateFields. initDialogs
     * also copies the stored date into the view model before setStartDate and submit read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(LogCardioViewModel::class.java)

        setTheme()

        // Any arguments bundle means edit mode, even if "item_cardio" is missing. In that case the
        // safe cast gives null and populateFields does nothing.
        if (arguments != null) {
            isEditRequest = true
            loggedCardio = arguments!!.getSerializable("item_cardio") as? KIOLoggedCardio
            populateFields(loggedCardio)
        }
        if (!isEditRequest) {
            isEditRequest = false
        }

        initDialogs()
        setStartDate()
        initTargets()
        typeChanged()
    }

    /**
     * In edit mode only the label of the current type is offered, so the type cannot be switched.
     * A new log offers both labels, starting at the view model's type.
     */
    fun initTargets() {
        binding?.apply {
            if (isEditRequest) {
                if (viewModel.selectedType == 0) {
                    typeSegmentControl.initWithItems { listOf("Steady State (LISS)") }
                } else {
                    typeSegmentControl.initWithItems { listOf("Interval (HIIT)") }
                }
            } else {
                typeSegmentControl.setInitialCheckedIndex(viewModel.selectedType)
                typeSegmentControl.initWithItems { listOf("Steady State (LISS)", "Interval (HIIT)") }
            }
            // The type is found by matching "Steady" in the tab text. A label without that word
            // maps to interval (1).
            typeSegmentControl.onSegmentChecked { segmentTab ->
                if (segmentTab.text.contains("Steady")) {
                    viewModel.selectedType = 0
                } else {
                    viewModel.selectedType = 1
                }
                typeChanged()
            }
            submitButton.setOnClickListener { submitPressed() }
            // The dialogs stay null if initDialogs threw, and then tapping does nothing.
            logCardioDateInputText.setOnClickListener { datePickerDialog?.show() }
            logCardioTimeInputText.setOnClickListener { timePickerDialog?.show() }
        }

    }

    /**
     * Shows the progress view and requires a name. It then reads every field for both cardio
     * types, whichever is selected, and sends them in one request. Numeric fields that are empty
     * or not numbers become 0, so "" or "12a" gives 0. Calories and notes are sent as text.
     */
    private fun submitPressed() {
        binding?.progressView?.visibility = View.VISIBLE
        val name = binding?.nameInputText?.text
        if (name.isNullOrEmpty()) {
            binding?.progressView?.visibility = View.GONE
            activity?.showFailureMessage("Please enter \"What cardio did you do?\"")
            return
        }
        // The date is sent as a UTC Unix timestamp of viewModel.selectedDate. When editing, that
        // value starts from the stored dateUtc and is updated once a picker is used.
        val selectedDate = DateTimeUtils.getUnixTimestampUtc(viewModel.selectedDate)
        val calories = binding?.caloriesInputText?.text.toString()
        val notes = binding?.notesInputText?.text.toString()

        // steady
        val steadyHeartRate = binding?.lissHeartRateInputText?.text?.toString()?.toIntOrNull() ?: 0
        val steadyMinutes = binding?.lissMinutesInputText?.text?.toString()?.toIntOrNull() ?: 0

        // interval
        val roundsCount = binding?.hiitRoundsInputText?.text?.toString()?.toIntOrNull() ?: 0

        val restHeartRate = binding?.hiitHeartRateInputText?.text?.toString()?.toIntOrNull() ?: 0
        val restMinutes = binding?.hiitRestMinutesInputText?.text?.toString()?.toIntOrNull() ?: 0
        val restSeconds = binding?.hiitRestSecInputText?.text?.toString()?.toIntOrNull() ?: 0

        val activeHeartRate = binding?.hiitActiveHeartRateInputText?.text?.toString()?.toIntOrNull() ?: 0
        val activeMinutes = binding?.hiitActiveMinutesInputText?.text?.toString()?.toIntOrNull() ?: 0
        val activeSeconds = binding?.hiitActiveSecInputText?.text?.toString()?.toIntOrNull() ?: 0

        // The uuid is null for a new log. The callback hides the progress view in both outcomes.
        ApiClient.logCardio(
            isEditRequest, selectedDate, loggedCardio?.uuid, viewModel.selectedType, name.toString(),
            notes, calories, steadyHeartRate, steadyMinutes, roundsCount, restHeartRate,
            restMinutes, restSeconds, activeHeartRate, activeMinutes, activeSeconds,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    binding?.progressView?.visibility = View.GONE
                    // The cache is cleared right after the alert is shown, not when it is
                    // dismissed. Navigation happens only when the Ok button is pressed.
                    activity?.showAlert("", "Cardio saved successfully", "Ok", { dialog, _ ->
                        dialog.dismiss()
                        // An edit returns to workoutLogbookFragment and keeps it on the stack
                        // (inclusive is false). A new log pops just this screen.
                        if (isEditRequest) {
                            context?.getActivity()?.topNavController()
                                ?.popBackStack(R.id.workoutLogbookFragment, false)
                        } else {
                            context?.getActivity()?.topNavController()?.popBackStack()
                        }
                    })
                    LogWorkoutViewModel.clearScreenCache()
                }

                // The server's message is shown as it is, which may be null.
                override fun onFailure(statusCode: Int?, message: String?, response: ApiResponse?) {
                    binding?.progressView?.visibility = View.GONE
                    activity?.showFailureMessage(message)
                }
            }
        )

    }

    /**
     * Type 0 shows only the steady panel. Any other value shows only the interval panel.
     */
    private fun typeChanged() {
        if (viewModel.selectedType == 0) { // Steady State (LISS)
            binding?.steadyView?.visibility = View.VISIBLE
            binding?.hiitView?.visibility = View.GONE
        } else {
            binding?.steadyView?.visibility = View.GONE
            binding?.hiitView?.visibility = View.VISIBLE
        }
    }

    /**
     * The accent color is applied only when the theme manager returns one. The title and back
     * action are always set.
     */
    fun setTheme() {
        val appColor = KIOThemeManager.shared.accentColor()
        if (appColor != null) {
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(appColor)
            binding?.submitButton?.setBackgroundColor(appColor)
        }

        binding?.headerView?.titleTextView?.setText("Log Cardio")

        binding?.headerView?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

    }

    /**
     * The stored cardio_type is mapped in reverse: 1 becomes selectedType 0 (steady), and any
     * other value becomes 1 (interval). If cardio_type is null, the current type is kept. Calories
     * come from the kcal field of the chosen type. All other fields are filled whatever the type,
     * and null values become empty text.
     */
    private fun populateFields(item: KIOLoggedCardio?) {
        item?.let { item ->
            item.cardio_type?.let {
                viewModel.selectedType = if (it.toInt() == 1) 0 else 1
            }
            if (viewModel.selectedType == 0){
                binding?.caloriesInputText?.setText(item.steady_kcal_burn?:"")
            } else {
                binding?.caloriesInputText?.setText(item.interval_kcal_burn?: "")
            }
            binding?.nameInputText?.setText(item.cardio_label?: "")
            binding?.lissHeartRateInputText?.setText(item.steady_heart_rate?: "")
            binding?.lissMinutesInputText?.setText(item.steady_time_minutes?: "")
            binding?.notesInputText?.setText(item.note ?: "")

            binding?.hiitHeartRateInputText?.setText(item.interval_rest_heart_rate?: "")
            binding?.hiitRestMinutesInputText?.setText(item.interval_rest_time_minutes?: "")
            binding?.hiitRestSecInputText?.setText(item.interval_rest_time_seconds?: "")

            binding?.hiitActiveHeartRateInputText?.setText(item.interval_intense_heart_rate?: "")
            binding?.hiitActiveMinutesInputText?.setText(item.interval_intense_time_minutes?: "")
            binding?.hiitActiveSecInputText?.setText(item.interval_intense_time_seconds?: "")
            binding?.hiitRoundsInputText?.setText(item.interval_number_of_rounds?: "")

            binding?.notesInputText?.setText(item.note?: "")
        }

    }

    // ------------------------- Date Time picker -------------------------
    private fun initDialogs() {
        // The stored dateUtc is used when editing, otherwise the view model's date. Copying
        // dateUtc into the view model means a submit without using the pickers sends the original
        // time. If anything throws, the stack trace is printed and both dialogs stay null.
        val cal = Calendar.getInstance()
        try {
            val dateTime: DateTime = loggedCardio?.dateUtc ?: viewModel.selectedDate
            loggedCardio?.dateUtc?.let { viewModel.selectedDate = it }
            cal.time = dateTime.toDate()
            selectedYear = dateTime.year
            selectedMonth = dateTime.monthOfYear
            selectedDay = dateTime.dayOfMonth
            selectedHour = dateTime.hourOfDay
            selectedMin = dateTime.minuteOfHour
            initDatePickerDialog(dateTime)
            initTimePickerDialog(dateTime)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Android's DatePicker counts months from 0, while Joda counts from 1. So the initial month is
     * passed as month - 1 and the callback adds 1: March (3) opens as 2, and picking 2 stores 3.
     */
    private fun initDatePickerDialog(date: DateTime) {
        datePickerDialog = DatePickerDialog(requireContext(), { view, year, monthOfYear, dayOfMonth ->
                selectedYear = year
                selectedMonth = monthOfYear + 1
                selectedDay = dayOfMonth
                // The new DateTime keeps the previously picked hour and minute, in the device's
                // default time zone. It is written to both selectedDate and selectedTime so the
                // two stay equal.
                val dateTimeWithTime = DateTime(
                    selectedYear ?: viewModel.selectedDate.year,
                    selectedMonth ?: viewModel.selectedDate.monthOfYear,
                    selectedDay ?: viewModel.selectedDate.dayOfMonth,
                    selectedHour ?: viewModel.selectedDate.hourOfDay,
                    selectedMin ?: viewModel.selectedDate.minuteOfHour,
                    DateTimeZone.getDefault()
                )
                viewModel.selectedDate = dateTimeWithTime
                viewModel.selectedTime = dateTimeWithTime
                setSelectedDate(DateTimeUtils.formatDateTime(viewModel.selectedDate, "d MMM, yyyy"))
            },
            date.year,
            date.monthOfYear - 1,
            date.dayOfMonth
        )
        // The current moment is the upper limit, so future dates cannot be picked.
        datePickerDialog!!.datePicker.maxDate = DateTimeUtils.getCurrentDateTime().millis
    }

    private fun initTimePickerDialog(date: DateTime) {
        // The picker uses the 24-hour format (the last argument is true), which matches the
        // "HH:mm" text. The picked time is combined with the last picked date parts.
        timePickerDialog = TimePickerDialog(requireContext(), { view, hourOfDay, minute ->
                selectedHour = hourOfDay
                selectedMin = minute
                val dateTimeWithTime = DateTime(
                    selectedYear ?: viewModel.selectedDate.year,
                    selectedMonth ?: viewModel.selectedDate.monthOfYear,
                    selectedDay ?: viewModel.selectedDate.dayOfMonth,
                    selectedHour ?: viewModel.selectedDate.hourOfDay,
                    selectedMin ?: viewModel.selectedDate.minuteOfHour,
                    DateTimeZone.getDefault()
                )
                viewModel.selectedDate = dateTimeWithTime
                viewModel.selectedTime = dateTimeWithTime
                setSelectedTime(DateTimeUtils.formatDateTime(viewModel.selectedTime, "HH:mm"))
            },
            date.hourOfDay,
            date.minuteOfHour,
            true
        )
    }

    /**
     * When editing, the text is formatted from dateUtc directly. If that is null, both fields stay
     * empty. A new log shows the view model's date and time.
     */
    private fun setStartDate() {
        binding?.logCardioDateContainer?.visibility = View.VISIBLE
        binding?.logCardioTimeContainer?.visibility = View.VISIBLE

        if (isEditRequest) {
            loggedCardio?.dateUtc?.let {
                binding?.logCardioDateInputText?.setText(
                    DateTimeUtils.formatDateTime(it, "d MMM, yyyy"))
                binding?.logCardioTimeInputText?.setText(
                    DateTimeUtils.formatDateTime(it, "HH:mm"))
            }
        } else {
            binding?.logCardioDateInputText?.setText(
                DateTimeUtils.formatDateTime(viewModel.selectedDate, "d MMM, yyyy")
            )
            binding?.logCardioTimeInputText?.setText(
                DateTimeUtils.formatDateTime(viewModel.selectedTime, "HH:mm")
            )
        }
    }

    private fun setSelectedDate(date: String) {
        binding?.logCardioDateInputText?.setText(date)
    }

    /**
     * A null time is shown as empty text.
     */
    private fun setSelectedTime(time: String?) {
        binding?.logCardioTimeInputText?.setText(time ?: "")
    }


}
