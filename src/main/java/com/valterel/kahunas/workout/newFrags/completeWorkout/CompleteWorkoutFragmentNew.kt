/*
 * Shows the summary screen for a workout that has just ended or was logged before, and sends the
 * result to the server. onViewCreated decodes the day, plan, duration, date and day-position
 * arguments into fields, then the init steps fill the title, difficulty slider, duration, notes,
 * achievements list and save-template toggle. User edits change the shared fields diffLevel,
 * timeMillis and saveTemplateIsChecked, which callApi reads when Finish is pressed. A new workout
 * is posted as a multipart map and, on success, the active-workout state is cleared and the next
 * day to train is stored; a logged workout goes through the update call instead.
 */
package com.valterel.kahunas.workout.newFrags.completeWorkout

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentCompleteWorkoutBinding
import com.valterel.kahunas.databinding.ItemAchievementBinding
import com.valterel.kahunas.extensions.isViewReady
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchServiceUtils
import com.valterel.kahunas.supportingFiles.BitmapUtils
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.DividerItemDecorator
import com.valterel.kahunas.supportingFiles.DurationPickerDialog
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiClient.toRequestBody
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOAchievementTypes
import com.valterel.kahunas.supportingFiles.newModels.KIOPlanType
import com.valterel.kahunas.supportingFiles.newModels.PreparedNextWorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import com.google.gson.Gson
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

/**
 * Everything here runs against the binding's views, so each view access is null-safe and does
 * nothing once the binding is gone.
 */
class CompleteWorkoutFragmentNew :
    BaseFragment<FragmentCompleteWorkoutBinding>(FragmentCompleteWorkoutBinding::inflate) {

    var currentWorkoutPlan : WorkoutPlanNoDays? = null
    var currentWorkoutDay : WorkoutDay? = null
    /**
     * Set only when a "loggedWorkout" argument is present; it picks the duration source, which
     * request is sent on Finish, and whether the active-workout cleanup runs on success.
     */
    var isLoggedWorkout: Boolean = false
    /**
     * Filled from the arguments and advanced by preparedNextDay after a new workout is saved; it
     * is an index into the plan's workout_days.
     */
    private var dayPosition: Int? = null
    private var totalDaysSize: Int? = null

    /**
     * pickerHours and pickerMins are seeded from the formatted duration and passed as the picker's
     * starting values; choosing a duration does not write them back.
     */
    private var pickerHours = 0
    private var pickerMins = 0
    /**
     * Holds the duration that is sent as total_time; after the picker it is hours times 60 plus
     * minutes, so 1 h 30 m gives 90.
     */
    private var timeMillis : Long = 0
    /**
     * Toggled by the save-template button; when true the request asks the server to save the
     * workout under the typed name.
     */
    private var saveTemplateIsChecked = false
    private var bitmapUtils: BitmapUtils? = null
    /**
     * Kept in the range 0 to 4 by the slider listener, one below the slider's 1 to 5 progress.
     */
    private var diffLevel = 0
    /**
     * Created on first use and filled from the day's exercises; it feeds the achievements adapter.
     */
    private var achiementsList: ArrayList<AchievementInfo>? = null
    /**
     * Sent as log_date_utc for new workouts and used as the fallback date when a logged workout
     * has none.
     */
    private var selectedDate: String = ""
    private var selectedTime: String = ""

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.completeWorkoutMainHeader?.titleTextView?.text = getString(R.string.workout_completed)
        binding?.completeWorkoutMainHeader?.secondaryTitleTextView?.text = getString(R.string.check_your_results_here)
        bitmapUtils = BitmapUtils(requireContext())

        // A "loggedWorkout" argument marks the screen as editing a logged entry; because
        // "currentworkoutday" is read afterwards, it replaces the decoded day whenever both keys
        // are present.
        this.arguments?.getString("loggedWorkout")?.let { intentString ->
            currentWorkoutDay = Extensions.gsonWithNumberPolicy.fromJson(intentString, WorkoutDay::class.java)
            isLoggedWorkout = true
        }

        this.arguments?.getString("currentworkoutday")?.let { intentString ->
            currentWorkoutDay = Extensions.gsonWithNumberPolicy.fromJson(intentString, WorkoutDay::class.java)
        }

        this.arguments?.getString("currentworkoutplan")?.let { intentString ->
            currentWorkoutPlan = Extensions.gsonWithNumberPolicy.fromJson(intentString, WorkoutPlanNoDays::class.java)
        }

        // Bundle.getLong returns 0 for a missing key, so a new workout with no "timemillis"
        // argument ends up with a zero duration, which the Finish button then rejects.
        if (!isLoggedWorkout) {
            this.arguments?.getLong("timemillis")?.let {
                timeMillis = Extensions.getRoundedMins(it)
            }
        } else {
            // A logged workout takes its duration from the stored day and falls back to 0 when
            // that is absent.
            timeMillis = currentWorkoutDay?.total_time?.toLong() ?: 0L
        }

        // Bundle.getInt returns 0 for a missing key, so whenever arguments exist both values
        // become non-null, which is what preparedNextDay checks for.
        this@CompleteWorkoutFragmentNew.arguments?.let {
            totalDaysSize = it.getInt("totalDaysSize")
            println("COMPLEATE_TOTSL_DAYS $totalDaysSize")
        }
        this@CompleteWorkoutFragmentNew.arguments?.let {
            dayPosition = it.getInt("dayPosition")
            println("COMPLEATE_DAY_POSITION $dayPosition")
        }

        this@CompleteWorkoutFragmentNew.arguments?.getString("selecteddate")?.let {
            selectedDate = it
        }
        this@CompleteWorkoutFragmentNew.arguments?.getString("selectedtime")?.let {
            selectedTime = it
        }

        // The day's title wins; the plan title is used only when the day or its title is null.
        binding?.workoutTitle?.text = currentWorkoutDay?.title ?: currentWorkoutPlan?.title

        // These steps read the fields filled above, so they have to run after the arguments are
        // parsed.
        setTheme()
        initSlider()
        setTotalTime()
        initTargets()
        initAchievementsRecyclerview()
        initSaveTemplate()

    }

    private fun setTheme() {

        // When the theme has no accent color nothing is recolored and the layout's own colors
        // stay; the cancel button gets the same color with the theme's alpha.
        KIOThemeManager.shared.accentColor()?.let { color ->
            val colorWithAlpha = ColorUtils.setAlphaComponent(
                color,
                KIOThemeManager.shared.alphaValue
            )
            binding?.completeWorkoutFinish?.setBackgroundColor(color)
            binding?.completeWorkoutCancel?.backgroundTintList = ColorStateList.valueOf(colorWithAlpha)
            binding?.workoutTimeTextview?.setTextColor(color)
            binding?.completeWorkoutMainHeader?.shareBtn?.imageTintList = ColorStateList.valueOf(color)
        }
    }

    private fun getDate(): Long {
        val workoutDuration = currentWorkoutDay?.total_time ?: 0
        return workoutDuration * 1000L
    }

    private fun initSlider() {
        this.binding?.workoutDifficultyEmojiSlider?.setOnSeekChangeListener(object :
            OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // Slider progress 1 to 5 maps to diffLevel 0 to 4 and swaps the thumb to the
                // matching emoji; e.g. progress 3 gives diffLevel 2 and emoji_3. Any other
                // progress leaves diffLevel as it was.
                when(seekParams?.progress) {
                    1 -> {
                        diffLevel = 0
                        AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_1)?.let {
                            this@CompleteWorkoutFragmentNew.binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(
                                it
                            )
                        }
                    }

                    2 -> {
                        diffLevel = 1
                        AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_2)?.let {
                            this@CompleteWorkoutFragmentNew.binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(
                                it
                            )
                        }

                    }

                    3 -> {
                        diffLevel = 2
                        AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_3)?.let {
                            this@CompleteWorkoutFragmentNew.binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(
                                it
                            )
                        }

                    }

                    4 -> {
                        diffLevel = 3
                        AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_4)?.let {
                            this@CompleteWorkoutFragmentNew.binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(
                                it
                            )
                        }
                    }

                    5 -> {
                        diffLevel = 4
                        AppCompatResources.getDrawable(requireContext(), R.drawable.emoji_5)?.let {
                            this@CompleteWorkoutFragmentNew.binding?.workoutDifficultyEmojiSlider?.setThumbDrawable(
                                it
                            )
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

        })
    }

    private fun setTotalTime() {
        // The stored difficulty is moved up by one to reach the slider's 1-based scale, so level 2
        // becomes progress 3 and a missing level becomes progress 1.
        binding?.workoutDifficultyEmojiSlider?.setProgress((( currentWorkoutDay?.difficulty_level ?: 0 ) + 1).toFloat())
        println("Timev: passing value to func: $timeMillis")
        // The list is used only when it has three entries: hours, minutes and the text shown; any
        // other size leaves the picker values at 0 and the label as laid out.
        val timeValuesList = Extensions.getHoursAndMins(timeMillis, timeMillis)
        println("Timev: values from func: $timeValuesList")

        if (timeValuesList.size == 3) {
            pickerHours = timeValuesList[0].toInt()
            pickerMins = timeValuesList[1].toInt()
            binding?.workoutTimeTextview?.text = timeValuesList[2]
        }

        binding?.coachNotesEdittext?.setText(currentWorkoutDay?.notes ?: "")
    }

    private fun initTargets() {
        // Back pops the top navigation stack, while Cancel below closes the whole activity.
        binding?.completeWorkoutMainHeader?.backButton?.setOnClickListener {
            context?.let {
                it.getActivity()?.topNavController()?.popBackStack()
            }
        }

        // A zero duration shows the error dialog and sends nothing; any other value starts the
        // request.
        binding?.completeWorkoutFinish?.setOnClickListener {
            if (timeMillis.toInt() == 0) {
                showTimeErrorDialog()
            } else {
                callApi()
            }
        }

        binding?.completeWorkoutCancel?.setOnClickListener {
            context?.let {
                it.getActivity()?.finish()
            }
        }

        binding?.workoutTimePickerContainer?.setOnClickListener {
            showTimerPicker()
        }

        // Each tap flips the flag, shows or hides the name field, and restyles the checkmark to
        // match the new state.
        binding?.saveTemplateCompleteButton?.setOnClickListener {

            if (saveTemplateIsChecked) {
                binding?.saveTemplateEdittext?.visibility = View.GONE
                saveTemplateIsChecked = false
                updateCheckmarkButton(binding?.saveTemplateBackgroundView, binding?.saveTemplateCompleteCheckmark, saveTemplateIsChecked)
            }
            else {
                binding?.saveTemplateEdittext?.visibility = View.VISIBLE
                saveTemplateIsChecked = true
                updateCheckmarkButton(binding?.saveTemplateBackgroundView, binding?.saveTemplateCompleteCheckmark, saveTemplateIsChecked)
            }
        }

        // The share button is made visible here, and each tap captures and saves a screenshot of
        // the summary.
        binding?.completeWorkoutMainHeader?.shareBtn?.visibility = View.VISIBLE
        binding?.completeWorkoutMainHeader?.shareBtn?.setOnClickListener {
            shareWorkout()
        }

    }

    /**
     * When accentColor is true the filled circle is tinted with the theme accent and the check
     * turns white; when false the outlined circle and the plain icon tint are used.
     */
    private fun updateCheckmarkButton(backgroundView: View?, checkmark: ImageView?, accentColor: Boolean) {
        if (accentColor) {
            backgroundView?.setBackgroundResource(R.drawable.new_circular_background_no_stroke)
            KIOThemeManager.shared.accentColor()?.let {
                backgroundView?.let { backgoundView1 ->
                    Extensions.changeDrawableBackgroundColor(backgoundView1, backgoundView1, it)
                }
            }
            checkmark?.imageTintList = ColorStateList.valueOf(
                requireContext().resources.getColor(R.color.white, requireContext().theme)
            )
        } else {
            backgroundView?.setBackgroundResource(R.drawable.new_circular_background)
            checkmark?.imageTintList = ColorStateList.valueOf(
                requireContext().resources.getColor(R.color.iconTintColor, requireContext().theme)
            )
        }
    }

    private fun initSaveTemplate() {
        // The save-template option is shown only for Simple and PDF plans; for any other type, or
        // no plan, the container keeps its layout visibility.
        if (currentWorkoutPlan?.type?.id==KIOPlanType.Simple.value || currentWorkoutPlan?.type?.id==KIOPlanType.PDF.value) {
            binding?.saveTemplateContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the multipart fields from the fields and views, then sends either a new log or an
     * update, with one callback shared by both paths.
     */
    private fun callApi() {
        binding?.completeWorkoutProgressBar?.visibility = View.VISIBLE

        val postParamsMap = HashMap<String, RequestBody>()

        val gson = Gson()
        // The exercise list is serialized once and used both in the multipart map and in the
        // update call.
        val json_exercise_list = gson.toJson(currentWorkoutDay?.exercise_list?.getLogDict())

        // With the toggle on, the typed name is sent and save_workout is 1; otherwise save_workout
        // is 0 and the name falls back from the day title to the plan title to an empty string.
        if (saveTemplateIsChecked) {
            postParamsMap["save_workout"] = 1.toString().toRequestBody()
            postParamsMap["workout_name"] = binding?.saveTemplateEdittext?.text.toString().toRequestBody()
        }
        else {
            postParamsMap["save_workout"] = 0.toString().toRequestBody()
            postParamsMap["workout_name"] = (currentWorkoutDay?.title ?: currentWorkoutPlan?.title ?:"").toRequestBody()
        }

        when {
            // Only these three plan types set program_type; any other id, or a null plan, leaves
            // the key out of the request.
            currentWorkoutPlan?.type?.id == KIOPlanType.Simple.value -> {
                println("plan type: Simple -> ${currentWorkoutPlan?.type?.id}")
                postParamsMap["program_type"] = KIOPlanType.Simple.value.toString().toRequestBody()
            }
            currentWorkoutPlan?.type?.id == KIOPlanType.PDF.value -> {
                println("plan type: PDF -> ${currentWorkoutPlan?.type?.id}")
                postParamsMap["program_type"] = KIOPlanType.PDF.value.toString().toRequestBody()
            }
            currentWorkoutPlan?.type?.id == KIOPlanType.Detailed.value -> {
                println("plan type: Detailed -> ${currentWorkoutPlan?.type?.id}")
                postParamsMap["program_type"] = KIOPlanType.Detailed.value.toString().toRequestBody()
            }
        }

        postParamsMap["total_time"] = timeMillis.toString().toRequestBody()
        postParamsMap["log_date_utc"] = selectedDate.toRequestBody()
        // workout_uuid comes from the day's uuid, while the update call below uses the day's
        // workout_uuid field instead.
        postParamsMap["workout_uuid"] = currentWorkoutDay?.uuid.toRequestBody()
        postParamsMap["difficulty_level"] = diffLevel.toString().toRequestBody()
        postParamsMap["notes"] = binding?.coachNotesEdittext?.text.toString().toRequestBody()
        postParamsMap["plan_uuid"] = currentWorkoutPlan?.uuid.orEmpty().toRequestBody()
        postParamsMap["exercise_list"] = json_exercise_list.toRequestBody()

        // The user token and platform name travel as form fields next to the workout data.
        postParamsMap["token"] = DataManager.shared.currentUser?.user_token.toRequestBody()
        postParamsMap["user_device"] = "android".toRequestBody()

        val callback = object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {

                // When the cancel button's isViewReady check fails the response is ignored, so no
                // view or activity call is made after the screen is gone.
                if (binding?.completeWorkoutCancel?.isViewReady() != true) return

                binding?.completeWorkoutProgressBar?.visibility = View.GONE
                // The stored achievement list is cleared on every success, both for new and for
                // logged workouts.
                DataManager.shared.deleteSavedString("achievementlist")
                // Only a new workout ends a live session: the stopwatch service stops, the
                // log-workout notification is removed, the active keys are deleted, and the plan
                // uuid is kept for the dashboard before the next day is prepared.
                if (!isLoggedWorkout) {
                    StopwatchServiceUtils(requireActivity().applicationContext).stopTimerService()
                    runDelayedJobOfTransition(500) {}
                    LocalNotificationsHelper().removeScheduledNotification(context?.getActivity(), LocalNotificationsHelper.LogWorkoutNotificationId)

                    DataManager.shared.deleteSavedString("active_currentworkoutday")
                    DataManager.shared.deleteSavedString("active_is_simple_plan")
                    DataManager.shared.deleteSavedString("active_currentworkoutplan")
                    DataManager.shared.saveString(currentWorkoutPlan?.uuid.orEmpty(), "active_currentworkoutplan_for_dashboard")
                    preparedNextDay()
                }
                // The success alert's text depends on whether an entry was saved or updated, and
                // pressing OK closes the hosting activity.
                this@CompleteWorkoutFragmentNew.requireContext().getActivity()?.apply {
                    showAlert(
                        "",
                        "${getString(if (!isLoggedWorkout) R.string.workout_saved_successfully else R.string.workout_update_successfully)}",
                        getString(R.string.ok_title),
                        { dialog, _ ->
                            dialog.dismiss()
                            this@CompleteWorkoutFragmentNew.requireActivity().finish()
                        }
                    )
                }
            }

            // On failure the progress bar is hidden and the server message shown; the fields keep
            // their values, so Finish can be pressed again.
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                binding?.completeWorkoutProgressBar?.visibility = View.GONE
                context?.getActivity()?.apply {
                    showFailureMessage(message)
                }
            }
        }
        // New workouts post the multipart map; logged workouts use the update call with their own
        // ids, and only when logid is set.
        if (!isLoggedWorkout) {
            ApiClient.logWorkout(postParamsMap, callback)
        } else {
            if (currentWorkoutDay?.logid != null) {
                ApiClient.updateLogWorkout(currentWorkoutDay!!.logid.toString(), currentWorkoutDay?.workout_uuid ?: "", currentWorkoutDay?.log_date_utc?.toString() ?: selectedDate, currentWorkoutDay?.user_uuid ?: "",
                    DataManager.shared.currentUser?.uuid ?: "", if (DataManager.shared.currentUser?.isCoach == true) "1" else "0",
                    diffLevel, timeMillis.toInt(),
                    binding?.coachNotesEdittext?.text.toString(), json_exercise_list, callback)
            }
        }
        Extensions.logLargeString(json_exercise_list, json_exercise_list)
    }

    /**
     * Moves to the next day of the plan and stores it per plan so it can be offered next time; it
     * runs only when both the position and the day count are known.
     */
    private fun preparedNextDay() {

        println("PREPARED_NEXT_DAY_IN_COMPLEATE $totalDaysSize || $dayPosition")
        if (totalDaysSize!=null && dayPosition!=null) {
            dayPosition = dayPosition?.plus(1)
            println("DAY_POSITION $dayPosition")

            // Wraps past the last day; e.g. with 4 days, position 3 becomes 4, which is not below
            // 4, so it resets to 0.
            if ((dayPosition ?: 0) >= (totalDaysSize ?: 0)) {
                dayPosition = 0
            }

            println("DAY_POSITION_ENDED $dayPosition")

            // The stored day must exist in the plan's workout_days; if that list is shorter than
            // the position or missing, nothing is saved.
            if ((currentWorkoutPlan?.workout_days?.size ?: 0) > (dayPosition ?: 0)) {

                val preparedDay = PreparedNextWorkoutDay(
                    currentWorkoutPlan?.uuid,
                    currentWorkoutPlan?.workout_days?.get(dayPosition ?: 0)?.title,
                    dayPosition ?: 0,
                    currentWorkoutPlan?.title ?: ""
                )
                // The key includes the plan uuid, so each plan keeps one prepared day and a later
                // save replaces it.
                DataManager.shared.saveString(Gson().toJson(preparedDay), "preparedDay${preparedDay.plan_uuid}")
            }
        }
    }

    /**
     * Opens the picker at the current hours and minutes and, on confirm, replaces the duration and
     * its label.
     */
    private fun showTimerPicker() {
        DurationPickerDialog(
            context = requireContext(),
            hours = pickerHours,
            mins = pickerMins,
            durationPickerCallback = object : DurationPickerDialog.DurationPickerCallback {
                override fun onDurationSelected(hours: Int, mins: Int) {
                    // The hours are turned into minutes and the minutes added as they are, so 2 h
                    // 15 m gives 135.
                    timeMillis = TimeUnit.HOURS.toMinutes(hours.toLong())
                    timeMillis += TimeUnit.MINUTES.toMinutes(mins.toLong())

                    // Unlike setTotalTime, the returned list is indexed here without checking its
                    // size.
                    binding?.workoutTimeTextview?.text = Extensions.getHoursAndMins(timeMillis, timeMillis)[2]
                }
            }
        ).show()
    }

    /**
     * Hides the whole achievements section when the day has no new records; otherwise it fills a
     * vertical list with dividers.
     */
    private fun initAchievementsRecyclerview() {

        prepareAchievementsList()

        if (achiementsList.isNullOrEmpty()) {
            binding?.achievementsContainer?.visibility = View.GONE
            return
        }
        else {
            binding?.achievementsRecyclerview?.apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                adapter = AchievementsAdapter(achiementsList)
                addItemDecoration(DividerItemDecorator(this.context, true))
            }
        }
    }

    /**
     * Displays one row per achievement from the list given at construction; a null list shows no
     * rows.
     */
    class AchievementsAdapter(private var achievementsList: ArrayList<AchievementInfo>?) : RecyclerView.Adapter<AchievementsAdapter.AchievementsViewHolder>() {

        class AchievementsViewHolder(private val itemBinding: ItemAchievementBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            fun bind(achievementInfo: AchievementInfo?) {

                // Set-volume records are shown as reps; every other type, and a null item, uses
                // the record's weight unit as the suffix.
                if (achievementInfo?.achievementType == KIOAchievementTypes.MAX_SET_VOLUME.value) {
                    itemBinding.exerciseTitle.text = achievementInfo.title
                    itemBinding.exerciseOldRecord.text = "${achievementInfo.oldData}Reps"
                    itemBinding.exerciseNewRecord.text = "${achievementInfo.newData}Reps"
                }
                else {
                    itemBinding.exerciseTitle.text = achievementInfo?.title
                    itemBinding.exerciseOldRecord.text = "${achievementInfo?.oldData}${achievementInfo?.weightUnit}"
                    itemBinding.exerciseNewRecord.text = "${achievementInfo?.newData}${achievementInfo?.weightUnit}"
                }

                KIOThemeManager.shared.accentColor()?.let { color ->
                    itemBinding.circleIcon.imageTintList = ColorStateList.valueOf(color)
                }
                // The old record is struck through so the row reads as old value replaced by new
                // value.
                Extensions.showStrikeThrough(itemBinding.exerciseOldRecord, true)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                AchievementsViewHolder {
            val binding: ItemAchievementBinding = ItemAchievementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AchievementsViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return achievementsList?.size ?: 0
        }

        override fun onBindViewHolder(holder: AchievementsViewHolder, position: Int) {
            holder.bind(achievementsList?.get(position))
        }
    }

    /**
     * The title and screenshot views are shown first so they appear in the captured bitmap, which
     * is then saved to the gallery with a watermark.
     */
    private fun shareWorkout() {
        binding?.workoutTitle?.visibility = View.VISIBLE
        binding?.screenshotView?.visibility = View.VISIBLE

        // The capture runs after a short delay so the views just made visible have been laid out.
        runDelayedJobOfTransition(200) {
            bitmapUtils?.getBitmapfromViewWithWatermark(binding?.screenshotContainer)?.let { bitmap ->
                bitmapUtils?.saveBitmapToGallery(bitmap, true)
            }
        }

        // Hide the screenshot-only views again after the capture
        binding?.workoutTitle?.postDelayed({
            // The hide is posted at 300 ms, later than the 200 passed to the capture job, and is
            // skipped when the title view is no longer ready.
            if (binding?.workoutTitle?.isViewReady() != true) return@postDelayed
            binding?.workoutTitle?.visibility = View.GONE
            binding?.screenshotView?.visibility = View.GONE
        }, 300)
    }

    /**
     * Shown when Finish is pressed with a zero duration; the only action dismisses the dialog.
     */
    private fun showTimeErrorDialog() {
        context?.getActivity()?.apply {
            showAlert(
                "Error",
                "Client cannot log a workout in under one minute",
                "Ok",
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
    }

    /**
     * Collects the new achievements of every exercise across warm-up, workout and cool-down, in
     * that order. The list is created only when null and is appended to, so entries already
     * present stay.
     */
    private fun prepareAchievementsList() {
        if (achiementsList == null) {
            achiementsList = ArrayList()
        }

        // Null sections, groups, exercises and achievement lists are skipped rather than failing.
        currentWorkoutDay?.exercise_list?.warmup?.forEach {
            it?.list?.forEach { workoutExercise ->
                workoutExercise?.new_achievements_list?.let { list -> achiementsList?.addAll(list) }
            }
        }
        currentWorkoutDay?.exercise_list?.workout?.forEach {
            it?.list?.forEach { workoutExercise ->
                workoutExercise?.new_achievements_list?.let { list -> achiementsList?.addAll(list) }
            }
        }
        currentWorkoutDay?.exercise_list?.cooldown?.forEach {
            it?.list?.forEach { workoutExercise ->
                workoutExercise?.new_achievements_list?.let { list -> achiementsList?.addAll(list) }
            }
        }
    }

}
