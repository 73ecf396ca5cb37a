/*
 * Shows the results screen after a workout is logged or edited, lets the user adjust the total
 * time and difficulty, and sends the log to the server. onViewCreated decodes the plan and the
 * workout from JSON fragment arguments, then themes the view, wires the slider, fills in the time
 * and attaches click handlers. Duration state lives in timeMillis and the picker fields, which
 * setTotalTime, the duration picker and callApi all share. The static
 * LogWorkoutFragment.isEditMode flag decides whether callApi edits an existing log or submits a
 * new one, and each success path ends by navigating back.
 */
package com.valterel.kahunas.logWorkout.completeWorkout

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCompleteWorkoutBinding
import com.valterel.kahunas.logWorkout.LogWorkoutFragment
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchServiceUtils
import com.valterel.kahunas.supportingFiles.DurationPickerDialog
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiClient.toRequestBody
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.RequestBody

class CompleteWorkoutFragment :
    BaseFragment<FragmentCompleteWorkoutBinding>(FragmentCompleteWorkoutBinding::inflate) {

    /**
     * Starting hours and minutes for DurationPickerDialog. They are set only in setTotalTime, and
     * only when getHoursAndMins returns three entries; otherwise they stay 0.
     */
    private var pickerHours = 0
    private var pickerMins = 0
    private var currentWorkout: KIOWorkout? = null
    private var fullPlan: KIOWorkoutPlan? = null
    /**
     * Total workout duration in milliseconds, written into currentWorkout.total_time as a string
     * by callApi; for example, 1 h 30 min is 5,400,000.
     */
    private var timeMillis: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.completeWorkoutMainHeader?.titleTextView?.text =
            getString(R.string.workout_completed)
        binding?.completeWorkoutMainHeader?.secondaryTitleTextView?.text =
            getString(R.string.check_your_results_here)

        // requireArguments throws if the fragment has no arguments, while Gson returns null for a
        // null JSON string, so a missing key leaves the field null and later calls on it are
        // skipped.
        fullPlan =
            Gson().fromJson(requireArguments().getString("fullplan"), KIOWorkoutPlan::class.java)
        currentWorkout =
            Gson().fromJson(
                requireArguments().getString("currentworkout"),
                KIOWorkout::class.java
            )
        // These steps must run after the two decodes because setTotalTime reads currentWorkout in
        // edit mode.
        setTheme()
        initSlider()
        setTotalTime()
        initTargets()
    }

    private fun setTheme() {
        // Colors change only when the theme manager returns an accent color. The cancel button
        // gets the same color with alpha 25 out of 255, a faint tint of the accent.
        KIOThemeManager.shared.accentColor()?.let {
            binding?.completeWorkoutMainHeader?.backButton?.imageTintList =
                ColorStateList.valueOf(it)
            binding?.completeWorkoutFinish?.setBackgroundColor(it)
            binding?.completeWorkoutCancel?.backgroundTintList =
                ColorStateList.valueOf(ColorUtils.setAlphaComponent(it, 25))

        }
    }

    private fun initSlider() {
        binding?.workoutDifficultyEmojiSlider?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                val selectedValue = seekParams?.progress
                // Progress values 1 to 5 each swap the thumb for the matching emoji drawable; any
                // other value, including null when seekParams is null, leaves the current thumb in
                // place.
                when {
                    selectedValue == 1 -> {
                        val newThumbDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_1)
                        newThumbDrawable?.let { binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(it) }
                    }
                    selectedValue == 2 -> {
                        val newThumbDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_2)
                        newThumbDrawable?.let { binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(it) }
                    }
                    selectedValue == 3 -> {
                        val newThumbDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_3)
                        newThumbDrawable?.let { binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(it) }
                    }
                    selectedValue == 4 -> {
                        val newThumbDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_4)
                        newThumbDrawable?.let { binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(it) }
                    }
                    selectedValue == 5 -> {
                        val newThumbDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_5)
                        newThumbDrawable?.let { binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(it) }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

            }

        })
    }

    /**
     * Index 0 of the getHoursAndMins result is parsed as hours, index 1 as minutes and index 2 is
     * shown as the display text; the size check skips all three if the shape differs.
     */
    private fun setTotalTime() {
        if (!LogWorkoutFragment.isEditMode) {
            // New logs start at the first difficulty step, which callApi later sends as
            // difficulty_level "0".
            binding?.workoutDifficultyEmojiSlider?.setProgress(1f)

            // Bundle.getLong returns 0 when "timemillis" is absent, which gives a zero duration.
            timeMillis = requireArguments().getLong("timemillis")
            val timeList = Extensions.getHoursAndMins(timeMillis, timeMillis)
            if (timeList.size == 3) {
                pickerHours = timeList[0].toInt()
                pickerMins = timeList[1].toInt()
                binding?.workoutTimeTextview?.setText(timeList[2])
            }
        } else {
            currentWorkout?.total_time?.let {
                // total_time is stored as a string of milliseconds, so toLong throws if it holds
                // anything other than a whole number.
                timeMillis = it.toLong()
                val timeList = Extensions.getHoursAndMins(timeMillis, timeMillis)
                if (timeList.size == 3) {
                    pickerHours = timeList[0].toInt()
                    pickerMins = timeList[1].toInt()
                    binding?.workoutTimeTextview?.setText(timeList[2])
                }
            }

            // The stored difficulty_level gets back the +1 that callApi subtracts on save, so an
            // edited workout reopens at the same slider step.
            currentWorkout?.difficulty_level?.let { difficulty ->
                binding?.workoutDifficultyEmojiSlider?.setProgress(difficulty.toFloat() + 1)
            }
        }
    }

    private fun initTargets() {
        // Back and cancel both pop the top nav controller without calling callApi, so the adjusted
        // time and difficulty are discarded.
        binding?.completeWorkoutMainHeader?.backButton?.setOnClickListener {

            context?.let {
                Extensions.getActivity(it)
                    ?.let { it1 -> it1.topNavController()?.popBackStack() }
            }
        }

        binding?.completeWorkoutFinish?.setOnClickListener {
            callApi()
        }

        binding?.completeWorkoutCancel?.setOnClickListener {
            context?.let {
                Extensions.getActivity(it)
                    ?.let { it1 -> it1.topNavController()?.popBackStack() }
            }
        }

        binding?.workoutTimePickerContainer?.setOnClickListener {
            showTimerPicker()
        }
    }

    /**
     * Sends the workout, either as an edit or as a new log. The progress bar is hidden only inside
     * the request callbacks.
     */
    private fun callApi() {
        binding?.completeWorkoutProgressBar?.visibility = View.VISIBLE

        // The current time and slider step are written into currentWorkout before getLogDict runs,
        // so the sent dictionary carries the user's edits. For example, slider step 3 becomes
        // difficulty_level "2", and a missing binding falls back to 1, giving "0".
        currentWorkout?.total_time = timeMillis.toString()
        currentWorkout?.difficulty_level =
            (((binding?.workoutDifficultyEmojiSlider?.progress ?: 1) - 1).toString())

        currentWorkout?.getLogDict()?.let { dict ->
            val apiParams = HashMap<String, RequestBody>()
            // workout_data is sent as a JSON array that holds this one workout dictionary.
            val workoutBodyData = arrayOf(dict)
            val requestString: String = Gson().toJson(workoutBodyData).toString()

            apiParams["title"] = fullPlan?.title.toRequestBody()
            apiParams["workout_form_uuid"] = fullPlan?.uuid.toRequestBody()
            apiParams["workout_data"] = requestString.toRequestBody()

            if (LogWorkoutFragment.isEditMode) {
                apiParams["workout_log_id"] = currentWorkout?.uuid.toRequestBody()
                var date = requireArguments().getString("date")
                // Convert the local date to UTC before sending
                try {
                    // The parse uses the device's default time zone, and the zone is switched to
                    // UTC only before formatting. For example, 10:00:00 on a device at UTC+2 goes
                    // out as 08:00:00.
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val parsedDate = format.parse(date)
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    date = format.format(parsedDate)

                } catch (e: Exception) {
                    // If parsing fails, including when the "date" argument is null, date keeps its
                    // original value and is sent unconverted.
                    e.printStackTrace()
                }
                apiParams["date"] = date.toRequestBody()

                ApiClient.editWorkoutLog(
                    apiParams,
                    object : ApiHelper.ApiRequestCallback {
                        override fun onResponse(response: ApiResponse?) {
                            binding?.completeWorkoutProgressBar?.visibility = View.GONE

                            LogWorkoutViewModel.clearScreenCache()
                            // Edit mode is cleared on success; a failed edit keeps it, so a retry
                            // edits the same log.
                            LogWorkoutFragment.isEditMode = false

                            activity?.showAlert(
                                "",
                                "Workout saved successfully",
                                "Ok",
                                { dialog, _ ->
                                    dialog.dismiss()
                                    // Dismissing the success alert returns to the previous screen.
                                    context?.let {
                                        Extensions.getActivity(it)
                                            ?.let { it1 -> it1.topNavController()?.popBackStack() }
                                    }
                                }
                            )
                        }

                        override fun onFailure(
                            code: Int?,
                            message: String?,
                            response: ApiResponse?
                        ) {
                            binding?.completeWorkoutProgressBar?.visibility = View.GONE
                            // Forcing the flag back to true keeps the next Finish tap on the edit
                            // path.
                            LogWorkoutFragment.isEditMode = true
                            activity?.showFailureMessage(message)
                        }
                    })
            } else {
                // The application context is captured before the request because requireContext
                // would throw if the fragment were detached when the callback runs.
                val appContext = requireContext().applicationContext
                ApiClient.submitWorkoutLog(apiParams, object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        binding?.completeWorkoutProgressBar?.visibility = View.GONE
                        runDelayedJobOfTransition(500) { LogWorkoutViewModel.clearScreenCache() }
                        // Saving a new log ends the running stopwatch service and cancels the
                        // local notification scheduled under the log workout id.
                        StopwatchServiceUtils(appContext).stopTimerService()
                        LocalNotificationsHelper().removeScheduledNotification(
                            context?.let {
                                Extensions.getActivity(
                                    it
                                )
                            },
                            LocalNotificationsHelper.LogWorkoutNotificationId
                        )
                        // The alert and the navigation both depend on the fragment still having a
                        // context; without one, the save succeeds silently.
                        val activity = context?.let { Extensions.getActivity(it) }
                        if (activity != null) {
                            activity.showAlert(
                                "",
                                "Workout saved successfully",
                                "Ok",
                                { dialog, _ ->
                                    dialog.dismiss()
                                    // After a new log is saved, the stack is popped back to
                                    // viewPlanContainerFragment when it is present, keeping that
                                    // screen (inclusive false). Otherwise it pops to the entry for
                                    // the nav graph's own id.
                                    if (Extensions.isFragmentInBackStack(
                                            activity.topNavController(), R.id.viewPlanContainerFragment
                                        )
                                    ) {
                                        activity.topNavController()
                                            .popBackStack(R.id.viewPlanContainerFragment, false)
                                    } else {
                                        activity.topNavController().popBackStack(
                                            activity.topNavController().graph.id,
                                            false
                                        )
                                    }
                                }
                            )
                        }
                    }

                    override fun onFailure(
                        code: Int?,
                        message: String?,
                        response: ApiResponse?
                    ) {
                        // Unlike the edit path, a failed submit leaves isEditMode untouched, so a
                        // retry submits a new log again.
                        binding?.completeWorkoutProgressBar?.visibility = View.GONE
                        context?.let {
                            Extensions.getActivity(it)?.let { it1 ->
                                it1.showFailureMessage(
                                    message
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Opens the duration dialog preset to pickerHours and pickerMins and applies the chosen
     * duration to timeMillis and the time label.
     */
    private fun showTimerPicker() {
        DurationPickerDialog(
            requireContext(),
            pickerHours,
            pickerMins,
            object : DurationPickerDialog.DurationPickerCallback {
                override fun onDurationSelected(hours: Int, mins: Int) {
                    // Hours and minutes are summed in milliseconds, so 1 h 15 min gives 3,600,000
                    // + 900,000 = 4,500,000. This value replaces any earlier time and is what
                    // callApi sends.
                    timeMillis = TimeUnit.HOURS.toMillis(hours.toLong())
                    timeMillis += TimeUnit.MINUTES.toMillis(mins.toLong())
                    binding?.workoutTimeTextview?.setText(
                        Extensions.getHoursAndMins(
                            timeMillis,
                            timeMillis
                        )[2]
                    )
                }
            }).show()
    }
}
