/*
 * Drives the workout-logging screen: it wires the views exposed by a presenter to edits on the
 * view model's current workout day, to date and time pickers, to navigation, and to a stopwatch
 * and rest-countdown service. Construction does the setup: it builds the presenter, schedules
 * loading of the previous log, and attaches every listener. It then either starts the timers or
 * hides them when the workout is already logged. Timer ticks arrive as local broadcasts to two
 * receivers, which the fragment must register and unregister in pairs once setup has created them.
 * The in-progress workout is stored under five "active_" keys in DataManager, and deleting or
 * completing the workout removes those keys.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.BaseActivity
import com.valterel.kahunas.R
import com.valterel.kahunas.extensions.isViewReady
import com.valterel.kahunas.logWorkout.LogWorkoutFragment.Companion.isEditMode
import com.valterel.kahunas.logWorkout.restTimer.RestTimerDialog
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchService
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchServiceUtils
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper
import com.valterel.kahunas.supportingFiles.logWorkout.LogWorkoutBroadcastReceiver
import com.valterel.kahunas.supportingFiles.logWorkout.LogWorkoutCountdownBroadcastReceiver
import com.valterel.kahunas.supportingFiles.logWorkoutNew.ScheduleAlarmPermissionHandler
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseGroupTypeStr
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.workout.newFrags.achievements.AchievementDialog
import com.valterel.kahunas.workout.newFrags.achievements.AchievementInfo
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutFragmentNew.Companion.isLoggedWorkout
import com.google.gson.Gson
import java.io.File
import java.lang.reflect.Type
import java.util.Calendar
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Takes the fragment as controller and an optional view model, and does all of its setup in init.
 * Every view is reached through safe calls on the presenter or binding, so a missing view or a
 * null view model turns the matching step into a no-op rather than a crash.
 */
class LogWorkoutProviderNew(
    var controller: LogWorkoutFragmentNew,
    var viewModel: LogWorkoutViewModelNew?
    ) {
    /**
     * Assigned in init before initTargets runs, because initTargets attaches listeners to views
     * that the presenter holds.
     */
    var presenter: LogWorkoutPresenterNew? = null
    /**
     * Set only by initTimerService. When the screen opens on an already-logged workout it stays
     * null, so the register and unregister methods below do nothing.
     */
    var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Created in initTimerService with a callback that writes the stopwatch text and updates
     * stopwatchMillis.
     */
    private var logWorkoutBroadcastReceiver: LogWorkoutBroadcastReceiver? = null
    /**
     * Created in initTimerService with a callback that starts, stops and updates the rest
     * countdown view.
     */
    private var logWorkoutCountdownBroadcastReceiver: LogWorkoutCountdownBroadcastReceiver? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Date parts behind both pickers, kept so each picker can rebuild a full DateTime. The month
     * is stored 1-based, as in Joda's monthOfYear, not 0-based as in DatePicker.
     */
    private var selectedYear: Int? = null
    private var selectedMonth: Int? = null
    private var selectedDay: Int? = null
    private var selectedHour: Int? = null
    private var selectedMin: Int? = null
    /**
     * Last elapsed value received from the stopwatch broadcast and passed to the complete screen.
     * It stays 0 if no tick has arrived, for example on a logged workout where the service is
     * never started here.
     */
    private var stopwatchMillis: Long = 0
    /**
     * Only created in initTimerService, so on a logged workout the stopwatch and rest-timer
     * buttons call nothing.
     */
    private var stopwatchServiceUtils: StopwatchServiceUtils? = null
    /**
     * Null until initAlarmPermisisonHandler runs. Until then the permission check yields null
     * rather than true, so both notification methods do nothing.
     */
    private var alarmPermissionHandler: ScheduleAlarmPermissionHandler? = null

    companion object {
        /**
         * Overwritten by each new provider, so it always refers to the most recently constructed
         * one.
         */
        var instance: LogWorkoutProviderNew? = null
        const val RESULT_FROM_ADD_EXERCISE = "RESULT_FROM_ADD_EXERCISE"
        const val RESULT_FROM_SWAP_EXERCISE = "RESULT_FROM_SWAP_EXERCISE"
        /**
         * Key of a one-shot boolean in DataManager that initAlarmPermisisonHandler reads and then
         * clears.
         */
        const val SCHEDULT_ALARM_PERMISSION_FLAG = "SCHEDULE_ALARM_PERMISSION"
    }

    /**
     * Order matters here: the presenter must exist before initTargets binds listeners, and the
     * timer setup reads presenter views that initTargets has already configured.
     */
    init {
        instance = this
        presenter = LogWorkoutPresenterNew(controller)
        loadPreviousWorkoutLog()
        initTargets()
        // An already-logged workout gets no rest timer and no stopwatch service, only a hidden
        // timer area.
        if (!LogWorkoutFragmentNew.isLoggedWorkout) {
            initRestTimer()
            initTimerService()
        } else {
            presenter?.hideTimer(true)
        }
        if (viewModel?.loggingEmptySimplePlan == true) {
            presenter?.simplePlanLogging(viewModel?.currentWorkoutPlan)
        }
    }
    /**
     * Handles at most one pending result from the current back stack entry's savedStateHandle per
     * call. The checks run in a fixed priority: the add-exercise result first, then the swap
     * bundle, then the PDF path. If none is present, the day's data is simply rebound. The method
     * returns early while the title view exists but is not yet ready.
     */
    internal fun checkingBackstack(){
        val workoutContentTitle = controller.binding?.workoutContentTitle
        if (workoutContentTitle != null && !workoutContentTitle.isViewReady()) {
            return
        }
        val backStackEntry = controller.findNavController().currentBackStackEntry
        val savedStateHandle = backStackEntry?.savedStateHandle
                // The observer is tied to the back stack entry's lifecycle, and the work is done
                // by a closure that receives the savedStateHandle and this provider.
                if (savedStateHandle?.contains("RESULT_FROM_ADD_EXERCISE") == true) {
                    savedStateHandle.getLiveData<String>("RESULT_FROM_ADD_EXERCISE")
                        .observe(backStackEntry!!, LogWorkoutProviderNewSamAndroidxLifecycleObserverClosure0(
                            LogWorkoutProviderNewCheckingBackstackClosure(savedStateHandle, this)))
                } else if (savedStateHandle?.contains("swapbundle") == true) {
                    println("BACKSTACK_SWAPBUNDLE")
                    savedStateHandle.getLiveData<Bundle>("swapbundle")
                        .observe(backStackEntry!!, LogWorkoutProviderNewSamAndroidxLifecycleObserverClosure0(
                            LogWorkoutProviderNewCheckingBackstackClosure2(savedStateHandle, this)))
                } else if (savedStateHandle?.contains("RESULT_FROM_PDF_FRAGMENT") == true) {
                    // The key is removed inside the observer, so a later call to checkingBackstack
                    // no longer matches it and falls through to the other branches. The data is
                    // then rebound before the returned file is opened.
                    savedStateHandle.getLiveData<String>("RESULT_FROM_PDF_FRAGMENT")
                        .observe(controller.viewLifecycleOwner, Observer { path: String ->
                            savedStateHandle.remove<String>("RESULT_FROM_PDF_FRAGMENT")
                            presenter?.setAllWorkoutData(viewModel?.currentWorkoutDay ?: null, isLoggedWorkout!!)
                            openDocFile(path)
                        })
                } else {
                    // No pending result: rebind the whole current day through the presenter.
                    presenter?.setAllWorkoutData(viewModel?.currentWorkoutDay ?: null, isLoggedWorkout!!)
                }
    }

    /**
     * True only when a view model exists and none of its three flags is set. For example, if
     * havePreviousLoggedData, loggingEmptySimplePlan and resumingFromNotification are all false,
     * the result is true. If any one of them is true, or the view model is null, the result is
     * false.
     */
    internal fun needToGetPrevLoggedData(): Boolean {
        return viewModel != null && !viewModel!!.havePreviousLoggedData
                && viewModel != null && !viewModel!!.loggingEmptySimplePlan
                && viewModel != null && !viewModel!!.resumingFromNotification
    }

    /**
     * The load waits for the fragment's delayed transition job and then runs in the view's
     * lifecycleScope, so the coroutine is cancelled when the view is destroyed.
     */
    private fun loadPreviousWorkoutLog() {
        controller.runDelayedJobOfTransition {
            controller.viewLifecycleOwner.lifecycleScope.launch(
                block = LogWorkoutProviderNewLoadPreviousWorkoutLogClosure1x1(this@LogWorkoutProviderNew)
            )
        }
    }

    /**
     * Turns the callback-based ApiClient request into a suspend call. The coroutine stays
     * suspended until the continuation handed to the closure is resumed. The user and day uuids
     * are passed as they are, even when null.
     */
    suspend fun getPrevWorkoutLogSuspend(): ApiResponse? {
        return suspendCoroutine { continuation ->
            ApiClient.getPreviousWorkoutLog(
                DataManager.shared.currentUser?.uuid, viewModel?.currentWorkoutDay?.uuid,
                LogWorkoutProviderNewGetPrevWorkoutLogSuspendClosure2x1(
                    continuation
                )
            )
        }
    }

    /**
     * Shows a three-choice close dialog. Save stops the timer through stopTimerOnlyService, clears
     * the logged flag and the scheduled notification, then leaves the active_ keys in place.
     * Delete removes the saved state before leaving. Cancel only dismisses the dialog.
     */
    private fun navigateBackAndInitTimer() {
        controller.activity?.apply {
            Extensions.showAlert(
                this,
                controller.getString(R.string.close_workout),
                controller.getString(R.string.save_workout_for_later),
                "Save",
                positiveCallback = { dialogInterface: DialogInterface, i: Int ->
                    //stopping timer and reset static var then go back
                    val stopwatchServiceUtils =
                        StopwatchServiceUtils(controller.requireContext())
                    stopwatchServiceUtils.stopTimerOnlyService()
                    isLoggedWorkout = false
                    LocalNotificationsHelper().removeScheduledNotification(controller.activity as AppCompatActivity, LocalNotificationsHelper.LogWorkoutNotificationId)
                    var navigated: Boolean? = null
                    controller.context?.let { Extensions.getActivity(it)?.let { Extensions.topNavController(it)?.let { navigated = it.navigateUp() } } }
                    if (navigated == false) {
                        // navigated stays null when there is no context, activity or nav
                        // controller. The activity is finished only when navigateUp actually
                        // returned false.
                        controller.activity?.finish()
                    }
                    dialogInterface.dismiss()
                },
                controller.getString(R.string.cancel),
                negativeCallback = { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() },
                neutralTitle = "Delete",
                neutralCallback = { dialogInterface: DialogInterface, i: Int ->
                    if (!isLoggedWorkout) {
                        // A logged workout has no running service started by this screen, so only
                        // a workout in progress stops the service and its notification.
                        val stopwatchServiceUtils =
                            StopwatchServiceUtils(controller.requireContext())
                        stopwatchServiceUtils.stopTimerService()
                        LocalNotificationsHelper().removeScheduledNotification(controller.activity as AppCompatActivity, LocalNotificationsHelper.LogWorkoutNotificationId)
                    }
                    DataManager.shared.deleteSavedString("active_is_simple_plan")
                    DataManager.shared.deleteSavedString("active_currentworkoutday")
                    DataManager.shared.deleteSavedString("active_currentworkoutplan")
                    DataManager.shared.deleteSavedString("active_totalDaysSize")
                    DataManager.shared.deleteSavedString("active_dayPosition")
                    controller.runDelayedJobOfTransition { LogWorkoutProviderNewNavigateBackAndInitTimerClosure2x1() }
                    var navigated: Boolean? = null
                    controller.context?.let { Extensions.getActivity(it)?.let { Extensions.topNavController(it)?.let { navigated = it.navigateUp() } } }
                    if (navigated == false) {
                        controller.activity?.finish()
                    }
                    dialogInterface.dismiss()
                }
            )
        }
    }

    /**
     * Binds every button and adapter callback held by the presenter. It must run after the
     * presenter exists.
     */
    private fun initTargets() {
        // Data is saved before leaving on both paths. A BaseActivity handles back itself; any
        // other host shows the close dialog.
        presenter?.backBtn?.setOnClickListener {
            viewModel?.saveData()
            if (controller.activity is BaseActivity) {
                (controller.activity as? BaseActivity)?.backAction()
            } else {
                navigateBackAndInitTimer()
            }
        }
        presenter?.addExerciseBtn?.setOnClickListener {
            // Both flags are read by the exercise screen that the navigation action opens.
            val bundle = bundleOf(
                "addtolist" to true,
                "requestfromaddexercise" to true
            )
            controller.context?.let { Extensions.getActivity(it)?.let { Extensions.topNavController(it)?.let { ctr -> Extensions.navigateTo( ctr,
                R.id.action_logWorkoutFragmentNew_to_exercisefragment, bundle, true) } } }
        }
        // Pause and play swap visibility, so only one of the two buttons shows at a time while the
        // service call does the actual pausing or resuming.
        presenter?.stopWatchPauseBtn?.setOnClickListener {
            presenter?.stopWatchPlayBtn?.visibility = View.VISIBLE
            presenter?.stopWatchPauseBtn?.visibility = View.GONE
            stopwatchServiceUtils?.pauseTimerService()
        }
        presenter?.stopWatchPlayBtn?.setOnClickListener {
            presenter?.stopWatchPlayBtn?.visibility = View.GONE
            presenter?.stopWatchPauseBtn?.visibility = View.VISIBLE
            stopwatchServiceUtils?.resumeTimerService()
        }
        // Creates the pickers before the click listeners can use them. If selectedDate is null the
        // dialogs are never created, and tapping the fields does nothing.
        initDialogs()
        presenter?.dateEditText?.setOnClickListener { datePickerDialog?.show() }
        presenter?.timeEditText?.setOnClickListener { timePickerDialog?.show() }
        // The date is shown as day, short month and four-digit year; the time uses a 24-hour hour
        // and minute, e.g. 14:05.
        val selectedDate = viewModel?.selectedDate?.let { DateTimeUtils.formatDateTime(it, "d MMM, yyyy") }
        val selectedTime = viewModel?.selectedTime?.let { DateTimeUtils.formatDateTime(it, "HH:mm") }
        presenter?.setSelectedDate(selectedDate)
        presenter?.setSelectedTime(selectedTime)
        // The same reps-text dialog is used for all three sections.
        presenter?.warmupAdapter?.setRepsLongTextCallback { title: String?, fullDescription: String? ->
            Extensions.showRepsDialog(
                controller.context,
                title,
                fullDescription
            )
        }
        presenter?.workoutAdapter?.setRepsLongTextCallback { title: String?, fullDescription: String? ->
            Extensions.showRepsDialog(
                controller.context,
                title,
                fullDescription
            )
        }
        presenter?.cooldownAdapter?.setRepsLongTextCallback { title: String?, fullDescription: String? ->
            Extensions.showRepsDialog(
                controller.context, title,
                fullDescription
            )
        }
        // Deleting a warmup exercise removes it from the list by position and then from the logged
        // data. A null position skips both removals but still dismisses the dialog. When the list
        // becomes empty the section is hidden; otherwise it is rebound.
        presenter?.warmupAdapter?.setExerciseDeteleRequest { exerciseType, directPosition, position ->
            controller.activity?.apply {
                Extensions.showAlert(
                    this, "Delete Exercise?", "This action cannot be undone!", "Delete",
                    positiveCallback = { dialogInterface: DialogInterface, i: Int ->
                        if (position != null) {
                            viewModel?.currentWorkoutDay?.exercise_list?.warmup?.removeAt(position)
                            viewModel?.currentWorkoutDay?.exercise_list?.deleteLoggedExercise(
                                exerciseType, directPosition, position
                            )
                            if (viewModel?.currentWorkoutDay?.exercise_list?.warmup?.size == 0) {
                                presenter?.warmupTitle?.visibility = View.GONE
                                presenter?.warmupRecyclerView?.visibility = View.GONE
                                presenter?.warmupRecyclerView?.adapter?.notifyDataSetChanged()
                            } else {
                                presenter?.setWarmupData(viewModel?.currentWorkoutDay)
                            }
                        }
                        dialogInterface.dismiss()
                    },
                    "Cancel",
                    negativeCallback = { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
                )
            }
        }
        // Same flow as the warmup delete, applied to the cooldown list and the cooldown views.
        presenter?.cooldownAdapter?.setExerciseDeteleRequest { exerciseType, directPosition, position ->
            controller.activity?.apply {
                Extensions.showAlert(
                    this,
                    "Delete Exercise?",
                    "This action cannot be undone!",
                    "Delete",
                    positiveCallback = { dialogInterface: DialogInterface, i: Int ->
                        if (position != null) {
                            viewModel?.currentWorkoutDay?.exercise_list?.cooldown?.removeAt(position)
                            viewModel?.currentWorkoutDay?.exercise_list?.deleteLoggedExercise(
                                exerciseType, directPosition, position)
                            if (viewModel?.currentWorkoutDay?.exercise_list?.cooldown?.size == 0) {
                                presenter?.cooldownTitle?.visibility = View.GONE
                                presenter?.cooldownRecyclerView?.visibility = View.GONE
                                presenter?.cooldownRecyclerView?.adapter?.notifyDataSetChanged()
                            } else {
                                presenter?.setCooldownData(viewModel?.currentWorkoutDay)
                            }
                        }
                        dialogInterface.dismiss()
                    },
                    "Cancel",
                    negativeCallback = { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
                )
            }
        }
        // A circuit is deleted as a whole group at directPosition. Because no single member is
        // targeted, -1 is passed as the position together with the isCircuit flag.
        presenter?.workoutAdapter?.setCircuitDeleteCallback { directPosition ->
            controller.activity?.apply {
                Extensions.showAlert(
                    this,
                    "Delete Exercise?",
                    "This action cannot be undone!",
                    "Delete",
                    positiveCallback = { dialogInterface: DialogInterface, i: Int ->
                        if (directPosition != null) {
                            viewModel?.currentWorkoutDay?.exercise_list?.workout?.removeAt(
                                directPosition
                            )
                            viewModel?.currentWorkoutDay?.exercise_list?.deleteLoggedExercise(
                                KIOExerciseType.WORKOUT.value,
                                directPosition,
                                -1,
                                isSuperSet = false,
                                isCircuit = true
                            )
                            presenter?.workoutRecyclerView?.adapter?.notifyDataSetChanged()
                        }
                    },
                    "Cancel",
                    negativeCallback = { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
                )
            }
        }

        // Inside a superset only the member at position is removed. With one member left the group
        // becomes a normal group, and with none left the group itself is removed. For example,
        // deleting one of two superset exercises leaves a normal group of one. Any other group
        // type is removed whole at directPosition.
        presenter?.workoutAdapter?.setExerciseDeteleRequest { exerciseType, directPosition, position ->
            controller.activity?.apply {
                Extensions.showAlert(
                    this,
                    "Delete Exercise?",
                    "This action cannot be undone!",
                    "Delete",
                    positiveCallback = { dialogInterface: DialogInterface, i: Int ->
                        if (directPosition != null && position != null) {
                            val exerciseGroup = viewModel?.currentWorkoutDay?.exercise_list?.workout?.getOrNull(directPosition)
                            if (exerciseGroup != null && exerciseGroup.type == "superset") {
                                exerciseGroup.list?.removeAt(position)
                                if (exerciseGroup.list?.size == 1) {
                                    exerciseGroup.type = KIOExerciseGroupTypeStr.NORMAL.value
                                }
                                if (exerciseGroup.list?.size == 0) {
                                    viewModel?.currentWorkoutDay?.exercise_list?.workout?.removeAt(directPosition)
                                }
                                viewModel?.currentWorkoutDay?.exercise_list?.deleteLoggedExercise(
                                    exerciseType, directPosition, position, true
                                )
                            } else {
                                viewModel?.currentWorkoutDay?.exercise_list?.workout?.removeAt(directPosition)
                                viewModel?.currentWorkoutDay?.exercise_list?.deleteLoggedExercise(
                                    exerciseType, directPosition, position,false
                                )
                            }
                            presenter?.workoutRecyclerView?.adapter?.notifyDataSetChanged()
                        }
                        dialogInterface.dismiss()
                    },
                    "Cancel",
                    negativeCallback = { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
                )
            }
        }

        // All three sections open the same achievement dialog for the tapped item.
        presenter?.workoutAdapter?.setAchievementRequest { achievementInfo: AchievementInfo ->
            AchievementDialog(controller.requireContext(), achievementInfo).show()
        }
        presenter?.warmupAdapter?.setAchievementRequest { achievementInfo: AchievementInfo ->
            AchievementDialog(controller.requireContext(), achievementInfo).show()
        }
        presenter?.cooldownAdapter?.setAchievementRequest { achievementInfo: AchievementInfo ->
            AchievementDialog(controller.requireContext(), achievementInfo).show()
        }

        // Each section opens the same reorder sheet, which always receives the whole day.
        presenter?.warmupAdapter?.setReorderExercisesCallback {navigateToReorderExercises()}
        presenter?.cooldownAdapter?.setReorderExercisesCallback{navigateToReorderExercises()}
        presenter?.workoutAdapter?.setReorderExercisesCallback{navigateToReorderExercises()}

        presenter?.completeWorkoutBtn?.setOnClickListener { completeWorkout() }
        // The rest-timer buttons mirror the stopwatch buttons but drive the countdown service.
        presenter?.restTimerPauseBtn?.setOnClickListener {
            presenter?.restTimerPauseBtn?.visibility = View.GONE
            presenter?.restTimerPlayBtn?.visibility = View.VISIBLE
            stopwatchServiceUtils?.pauseCountdownTimerService()
        }
        presenter?.restTimerPlayBtn?.setOnClickListener {
            presenter?.restTimerPauseBtn?.visibility = View.VISIBLE
            presenter?.restTimerPlayBtn?.visibility = View.GONE
            stopwatchServiceUtils?.resumeCountdownTimerService()
        }
        // Closing stops the countdown service and hides the panel, without waiting for the
        // completion broadcast.
        presenter?.restTimerCloseBtn?.setOnClickListener {
            stopwatchServiceUtils?.stopCountdownTimerService()
            presenter?.restTimerView?.visibility = View.GONE
        }
        // The header rest-timer button is shown even on a logged workout, because this runs before
        // the logged check in init.
        presenter?.headerRestTimerBtn?.visibility = View.VISIBLE
        presenter?.headerRestTimerBtn?.setOnClickListener { showRestTimerDialog() }
    }

    /**
     * The whole current day is sent to the reorder sheet as JSON, built with the number-policy
     * Gson, under the key "currentWorkoutDay".
     */
    private fun navigateToReorderExercises() {
        Bundle().let { bundle ->
            bundle.putString("currentWorkoutDay", Extensions.getGsonWithNumberPolicy().toJson(viewModel?.currentWorkoutDay))
            controller.context?.let { Extensions.getActivity(it)?.let { Extensions.topNavController(it)?.let { ctr -> Extensions.navigateTo(ctr,
                R.id.action_logWorkoutFragmentNew_to_reorderExerciseBottomSheetFragment, bundle, true) } } }
        }
    }

    /**
     * Persists the in-progress workout under the five active_ keys. The type tokens give Gson the
     * generic types of the day and the plan. With a null view model the simple-plan flag is stored
     * as the text "null". totalDaysSize and dayPosition are written only when they are non-null.
     */
    fun saveWorkoutState() {
        val previousWorkoutDayTypeToken: Type = LogWorkoutProviderNewSaveWorkoutStateDayTypeClosure().type
        val previousWorkoutPlanTypeToken: Type = LogWorkoutProviderNewSaveWorkoutStatePlanTypeClosure().type
        val currentWorkoutDay= "TO_SAVE_DAY ${viewModel?.currentWorkoutDay.toString()}"
        println(currentWorkoutDay)
        DataManager.shared.saveString(viewModel?.loggingEmptySimplePlan.toString(), "active_is_simple_plan")
        DataManager.shared.saveString(Extensions.getGsonWithNumberPolicy().toJson(viewModel?.currentWorkoutDay, previousWorkoutDayTypeToken), "active_currentworkoutday")
        DataManager.shared.saveString(Extensions.getGsonWithNumberPolicy().toJson(viewModel?.currentWorkoutPlan, previousWorkoutPlanTypeToken), "active_currentworkoutplan")
        viewModel?.totalDaysSize?.let { DataManager.shared.saveString(it.toString(), "active_totalDaysSize") }
        viewModel?.dayPosition?.let { DataManager.shared.saveString(it.toString(), "active_dayPosition") }
    }

    /**
     * Refuses to complete when warmup, workout and cooldown are all null or empty. Otherwise it
     * clears the saved active state and navigates to the completion screen with the day, plan,
     * elapsed millis, simple-plan flag, UTC timestamp of the selected date and the time field's
     * text.
     */
    private fun completeWorkout() {
        if (viewModel?.currentWorkoutDay?.exercise_list?.warmup.isNullOrEmpty()
            && viewModel?.currentWorkoutDay?.exercise_list?.workout.isNullOrEmpty()
            && viewModel?.currentWorkoutDay?.exercise_list?.cooldown.isNullOrEmpty()) {
            controller.activity?.apply { Extensions.showAlert(this, "Complete Workout", "No exercises to log, please add an exercise", "Ok",
                positiveCallback = { _: DialogInterface, _: Int -> }) }
        } else {
            DataManager.shared.deleteSavedString("active_is_simple_plan")
            DataManager.shared.deleteSavedString("active_currentworkoutday")
            DataManager.shared.deleteSavedString("active_currentworkoutplan")
            DataManager.shared.deleteSavedString("active_totalDaysSize")
            DataManager.shared.deleteSavedString("active_dayPosition")
            val bundle = Bundle().apply {
                putString("currentworkoutday", Gson().toJson(viewModel?.currentWorkoutDay))
                putString("currentworkoutplan", Gson().toJson(viewModel?.currentWorkoutPlan))
                putLong("timemillis", stopwatchMillis)
                putBoolean("logsimplepplan", viewModel?.loggingEmptySimplePlan ?: false)
                putString("selecteddate", viewModel?.selectedDate?.let { DateTimeUtils.getUnixTimestampUtc(it) })
                putString("selectedtime", presenter?.timeEditText?.text?.toString())
            }
            // Only an already-logged workout gets the extra "loggedWorkout" entry.
            if (isLoggedWorkout) {
                bundle.putString("loggedWorkout", Gson().toJson(viewModel?.currentWorkoutDay))
            }
            bundle.putLong("timemillis", stopwatchMillis)
            viewModel?.totalDaysSize?.let { bundle.putInt("totalDaysSize", it) }
            viewModel?.dayPosition?.let { bundle.putInt("dayPosition", it) }
            controller.context?.let { Extensions.getActivity(it)?.let { Extensions.topNavController(it)?.let { ctr -> Extensions.navigateTo(ctr, R.id.action_logWorkoutFragmentNew_to_completeWorkoutFragmentNew, bundle, true) } } }
        }
    }

    fun saveWorkout() {
        viewModel?.saveData()
    }

    /**
     * Needs initAlarmPermisisonHandler to have run first; otherwise the permission check yields
     * null and nothing is scheduled.
     */
    fun initLocalNotification() {
        // The notification is scheduled only when the alarm permission is granted, the workout is
        // not already logged, and the user setting is on. The same id is used again everywhere
        // for removal.
        if (alarmPermissionHandler?.checkAlarmPermission() == true && !isLoggedWorkout == true && DataManager.shared.notificationRestTimerSwitchStatus) {
            LocalNotificationsHelper.shared.scheduleRepeatingNotification(
                controller.context,
                "\uD83D\uDC4B Are you still working out?",
                "Your workout is not finished and the timer is still running.",
                LocalNotificationsHelper.LogWorkoutNotificationId
            )
        }
    }

    /**
     * Removal also depends on the permission check and uses the same notification id that
     * initLocalNotification schedules.
     */
    fun removeLocalNotification() {
        if (alarmPermissionHandler?.checkAlarmPermission() == true) {
            LocalNotificationsHelper().removeScheduledNotification(
                controller.context?.let { Extensions.getActivity(it) }, LocalNotificationsHelper.LogWorkoutNotificationId
            )
        }
    }

    /**
     * Restores the rest-timer panel from the service's static flags. The second check always sets
     * the panel's final visibility: with paused true and running false, the panel ends up hidden,
     * but the play button and the last saved value are still set.
     */
    private fun initRestTimer() {
        if (StopwatchService.isCountDownTimerPaused == true) {
            presenter?.restTimerPauseBtn?.visibility = View.GONE
            presenter?.restTimerPlayBtn?.visibility = View.VISIBLE
            if (!isEditMode) {
                presenter?.restTimerView?.visibility = View.VISIBLE
            }
            presenter?.restTimerValue?.text = DataManager.shared.lastRestTimerValue
        } else {
            presenter?.restTimerView?.visibility = View.GONE
        }
        if (StopwatchService.isCountDownTimerRunning == true) {
            presenter?.restTimerView?.visibility = View.VISIBLE
        } else {
            presenter?.restTimerView?.visibility = View.GONE
        }
    }

    /**
     * The service helper uses the application context, which is not bound to this fragment's
     * activity, while the broadcast manager is taken from the fragment's context.
     */
    private fun initTimerService() {
        val appContext = controller.requireActivity().applicationContext
        stopwatchServiceUtils = StopwatchServiceUtils(appContext)
        localBroadcastManager = LocalBroadcastManager.getInstance(controller.requireContext())
        val callback = object : LogWorkoutBroadcastReceiver.LogWorkoutBroadcastCallback {
            override fun onGetTimeValue(time: String, mills: Long) {
                try {
                    controller.binding?.headerView?.logWorkoutTimerTextview?.text = time
                    stopwatchMillis = mills
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
        logWorkoutBroadcastReceiver = LogWorkoutBroadcastReceiver(callback)
        val countdownCallback = object : LogWorkoutCountdownBroadcastReceiver.LogWorkoutCountdownBroadcastCallback {
            // A countdown start broadcast starts the countdown service with the received value.
            // The panel is revealed only outside edit mode.
            override fun onCountdownTimerStart(timeTicked: String?) {
                stopwatchServiceUtils?.startCountdownTimerService(timeTicked)
                if (!isEditMode) {
                    presenter?.restTimerView?.visibility = View.VISIBLE
                    presenter?.restTimerPauseBtn?.visibility = View.VISIBLE
                    presenter?.restTimerPlayBtn?.visibility = View.GONE
                }
            }
            // Completion stops the countdown service and hides the panel whether or not edit mode
            // is on.
            override fun onCountdownTimerCompleted() {
                stopwatchServiceUtils?.stopCountdownTimerService()
                presenter?.restTimerView?.visibility = View.GONE
            }
            override fun onGetCountdownTimeValue(timeToTick: String) {
                presenter?.restTimerValue?.text = timeToTick
            }
        }
        logWorkoutCountdownBroadcastReceiver = LogWorkoutCountdownBroadcastReceiver(countdownCallback)
        // A stopped service is started for an unlogged workout. A service that is already running
        // is reset only when StopwatchService.resetTimers is true.
        if (!Extensions.isServiceRunning(controller.requireContext(), controller.requireContext(), StopwatchService::class.java)) {
            if (isLoggedWorkout == false) {
                stopwatchServiceUtils?.startTimerService()
            }
        } else if (StopwatchService.resetTimers == true) {
            stopwatchServiceUtils?.resetAll()
        }
        // In timer-only mode the paused flag is cleared and the service is started again for an
        // unlogged workout, and the rest panel follows the countdown flags.
        if (DataManager.shared.getIsTimerOnly() == true) {
            StopwatchService.isTimerPaused = false
            if (isLoggedWorkout == false) {
                stopwatchServiceUtils?.startTimerService()
            }
            if (StopwatchService.isCountDownTimerRunning == true) {
                presenter?.restTimerView?.visibility = View.VISIBLE
            } else if (StopwatchService.isCountDownTimerPaused == true) {
                presenter?.restTimerView?.visibility = View.GONE
            }
        }
        // The header play and pause state is decided only after the delayed job. A paused timer
        // shows its saved text and the play button, but only when a saved value exists; otherwise
        // the header is left as it is.
        controller.runDelayedJobOfTransition(500) {
            if (StopwatchService.isTimerPaused == true) {
                val timerValue = DataManager.shared.savedTimerValue
                if (!timerValue.isNullOrEmpty()) {
                    controller.binding?.headerView?.logWorkoutTimerTextview?.text = timerValue
                    controller.binding?.headerView?.logWorkoutPlayBtn?.visibility = View.VISIBLE
                    controller.binding?.headerView?.logWorkoutPauseBtn?.visibility = View.GONE
                }
            } else {
                controller.binding?.headerView?.logWorkoutPauseBtn?.visibility = View.VISIBLE
                controller.binding?.headerView?.logWorkoutPlayBtn?.visibility = View.GONE
            }
        }
        presenter?.stopWatchTimerView?.visibility = View.VISIBLE
    }

    /**
     * Listens for the single stopwatch action. Calls must be paired with
     * unRegisterStopwatchBroadcastReceiver, and both do nothing when the receiver or manager was
     * never created.
     */
    fun registerStopwatchBroadcastReceiver() {
        val filter = IntentFilter("com.valterel.kahunas.timer.action")
        logWorkoutBroadcastReceiver?.let { localBroadcastManager?.registerReceiver(it, filter) }
    }

    fun unRegisterStopwatchBroadcastReceiver() {
        logWorkoutBroadcastReceiver?.let { localBroadcastManager?.unregisterReceiver(it) }
    }

    /**
     * One receiver handles the tick, start and completed countdown actions, and its callback tells
     * them apart.
     */
    fun registerCountdownBroadcastReceiver() {
        val filter = IntentFilter().apply {
            addAction("com.valterel.kahunas.countdown.timer.action")
            addAction("com.valterel.kahunas.countdown.start.timer.action")
            addAction("com.valterel.kahunas.countdown.completed.timer.action")
        }
        logWorkoutCountdownBroadcastReceiver?.let { localBroadcastManager?.registerReceiver(it, filter) }
    }

    fun unRegisterCountdownBroadcastReceiver() {
        logWorkoutCountdownBroadcastReceiver?.let { localBroadcastManager?.unregisterReceiver(it) }
    }

    /**
     * Acts only when the running flag is exactly false; a null flag leaves the panel as it is.
     */
    fun checkIfRestTimerIsCompleted() {
        if (StopwatchService.isCountDownTimerRunning == false) {
            stopwatchServiceUtils?.stopCountdownTimerService()
            presenter?.restTimerView?.visibility = View.GONE
        }
    }

    /**
     * Any existing dialog is dismissed first, so the presenter only ever references one open
     * rest-timer dialog.
     */
    fun showRestTimerDialog() {
        if (presenter?.restTimerDialog != null) {
            presenter?.restTimerDialog?.dismiss()
        }
        presenter?.restTimerDialog = RestTimerDialog(controller.requireContext())
        presenter?.restTimerDialog?.show()
    }

    /**
     * Seeds the stored date parts from selectedDate, each null when it is absent, and creates the
     * pickers only when a date exists. The picker callbacks then rely on those seeded parts.
     */
    private fun initDialogs() {
        val calendar = Calendar.getInstance()
        calendar.time = viewModel?.selectedDate?.toDate()
        selectedYear = viewModel?.selectedDate?.year
        selectedMonth = viewModel?.selectedDate?.monthOfYear
        selectedDay = viewModel?.selectedDate?.dayOfMonth
        selectedHour = viewModel?.selectedDate?.hourOfDay
        selectedMin = viewModel?.selectedDate?.minuteOfHour
        viewModel?.selectedDate?.let {
            initDatePickerDialog(it)
            initTimePickerDialog(it)
        }
    }

    /**
     * The dialog opens at monthOfYear - 1 because DatePicker months are 0-based, and the callback
     * adds 1 back: picking March gives month 2, which is stored as 3. The new DateTime keeps the
     * stored hour and minute in the default zone. log_date_utc becomes null if the timestamp
     * string is not numeric, and both selectedDate and selectedTime receive the same value.
     */
    private fun initDatePickerDialog(dateTime: DateTime) {
        datePickerDialog = DatePickerDialog(controller.requireContext(), { datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
            // Month is 0 based so add 1 to month
            selectedYear = year
            selectedMonth = month + 1
            selectedDay = dayOfMonth
            val dt = DateTime(
                selectedYear!!,
                selectedMonth!!,
                selectedDay!!,
                selectedHour!!,
                selectedMin!!,
                DateTimeZone.getDefault()
            )
            viewModel?.currentWorkoutDay?.log_date_utc =
                DateTimeUtils.getUnixTimestampUtc(dt)?.toLongOrNull()
            viewModel?.selectedDate = dt
            viewModel?.selectedTime = dt
            val formatterDate = viewModel?.selectedDate?.let { DateTimeUtils.formatDateTime(it, "d MMM, yyyy") }
            presenter?.setSelectedDate(formatterDate)
        }, dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth)
    }

    /**
     * Opens in 24-hour mode at the current hour and minute. It rebuilds the DateTime from the
     * stored year, month and day with the picked time, and updates the same fields as the date
     * picker.
     */
    private fun initTimePickerDialog(dateTime: DateTime) {
        timePickerDialog = TimePickerDialog(controller.requireContext(), { _: TimePicker?, i: Int, i1: Int ->
            selectedHour = i
            selectedMin = i1
            val dt = DateTime(selectedYear!!, selectedMonth!!, selectedDay!!, selectedHour!!, selectedMin!!, DateTimeZone.getDefault())
            viewModel?.currentWorkoutDay?.log_date_utc = DateTimeUtils.getUnixTimestampUtc(dt)?.toLongOrNull()
            viewModel?.selectedDate = dt
            viewModel?.selectedTime = dt
            presenter?.setSelectedTime(viewModel?.selectedTime?.let { DateTimeUtils.formatDateTime(it, "HH:mm") })
        }, dateTime.hourOfDay, dateTime.minuteOfHour, true)
    }

    /**
     * The authority is the package name plus ".provider", which has to match a FileProvider
     * declared for the app. The file is opened as a Word document with a read grant. Only
     * startActivity is inside the try, so an error there, such as no app able to open the file,
     * shows an alert.
     */
    private fun openDocFile(path: String) {
        val file = File(path)
        val uri = FileProvider.getUriForFile(controller.requireContext(), "${controller.context?.packageName}.provider", file)
        val intent = Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Intent.ACTION_VIEW
            setDataAndType(uri, "application/msword")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            controller.context?.startActivity(intent)
        } catch (e: Exception) {
            controller.context?.let {
                Extensions.getActivity(it)?.apply {
                    Extensions.showAlert(this, "Error", "Unable to open the file", "Ok",
                        positiveCallback = { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                        }
                    )
                }
            }
        }
    }

    /**
     * The permission prompt is one-shot: when the flag is set, the prompt is scheduled after the
     * transition and only if permission is missing. The flag is cleared at once, before the
     * delayed job runs, so a later call does not ask again until the flag is set anew.
     */
    fun initAlarmPermisisonHandler() {
        alarmPermissionHandler =
            ScheduleAlarmPermissionHandler(controller.requireContext())
        if (DataManager.shared.getBoolean(SCHEDULT_ALARM_PERMISSION_FLAG)) {
            controller.runDelayedJobOfTransition {
                if (alarmPermissionHandler?.checkAlarmPermission() == false) {
                    alarmPermissionHandler?.askForScheduleAlarmPermission()
                }
            }
            DataManager.shared.saveBoolean(SCHEDULT_ALARM_PERMISSION_FLAG, false)
        }
    }
}
