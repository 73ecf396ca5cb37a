/*
 * LogWorkoutProvider drives the workout-logging screen for a fragment and its view model. It
 * renders the current workout through a LogWorkoutPresenter and fetches the previous results for
 * the same plan from the API. It also attaches the screen's click handlers and applies exercise
 * changes that other screens leave in the saved-state handle, and it follows the stopwatch and
 * rest-countdown services through local broadcasts. Every change to the workout follows the same
 * path: mutate viewModel.currentWorkout in place, reassign it, save it, then hand it back to the
 * presenter. The constructor does all setup in a fixed order, and the fragment calls the public
 * register and unregister methods around it.
 */
package com.valterel.kahunas.logWorkout

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.valterel.kahunas.R
import com.valterel.kahunas.logWorkout.addExercise.ExerciseChangeResult
import com.valterel.kahunas.logWorkout.restTimer.RestTimerDialog
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchService
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchServiceUtils
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.localNotificaitons.LocalNotificationsHelper
import com.valterel.kahunas.supportingFiles.logWorkout.LogWorkoutBroadcastReceiver
import com.valterel.kahunas.supportingFiles.logWorkout.LogWorkoutCountdownBroadcastReceiver
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOLoggedExercise
import com.valterel.kahunas.supportingFiles.model.KIOLoggedWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.collections.ArrayList
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Creating an instance starts everything: the constructor renders data, requests network data,
 * wires the listeners and may start the stopwatch service.
 */
class LogWorkoutProvider(var controller: LogWorkoutFragment, var viewModel: LogWorkoutViewModel?) {
    var localBroadcastManager: LocalBroadcastManager? = null
    private var localNotificationsHelper: LocalNotificationsHelper? = null
    private var logWorkoutBroadcastReceiver: LogWorkoutBroadcastReceiver? = null
    private var logWorkoutCountdownBroadcastReceiver: LogWorkoutCountdownBroadcastReceiver? = null
    private var presenter: LogWorkoutPresenter? = null
    private var stopwatchServiceUtils: StopwatchServiceUtils? = null
    /**
     * Holds the latest elapsed time received from the stopwatch broadcast; completeWorkout reads
     * it when the workout is finished.
     */
    private var workoutTimerMillis: Long = 0

    // Edit date dialogs
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * The selected* fields hold the date and time currently chosen in edit mode. The picker
     * callbacks combine them, so changing the date keeps the chosen time and the reverse.
     */
    private var selectedMin = 0
    private var selectedDay = 0
    private var selectedYear = 0
    private var selectedHour = 0
    /**
     * The month is stored 1-based, as Joda gives it, while DatePickerDialog works 0-based; the
     * conversions happen when the dialog is created and in its callback.
     */
    private var selectedMonth = 0
    private var timePickerDialog: TimePickerDialog? = null

    /**
     * The presenter must exist before anything else, because every later step reaches the views
     * through it; initTargets in turn needs initDialogs to have built the pickers.
     */
    init {
        // Each new provider replaces the one held in the companion object, so the static reference
        // always points to the most recently built screen.
        instance = this
        presenter = LogWorkoutPresenter(controller)
        // The workout is drawn once straight away; the previous-data requests started next redraw
        // it when they answer.
        presenter?.setWorkoutData(viewModel?.currentWorkout?.value)
        loadPrevData()
        initTargets()
        initRestTimer()
        initTimerService()

        //result from AddExercise fragment
        controller.findNavController().currentBackStackEntry?.let {
            // The back stack entry is the lifecycle owner, so the observer lives as long as this
            // screen's entry. The key is removed as soon as a result arrives, so each stored
            // result is applied once.
            it.savedStateHandle.getLiveData<String>(RESULT_FROM_ADD_EXERCISE)?.observe(it, Observer { result ->
                it.savedStateHandle.remove<String>(RESULT_FROM_ADD_EXERCISE)

                try {
                    // A result that Gson cannot parse throws, and the catch below only prints it,
                    // leaving the workout unchanged.
                    val changeResult = Gson().fromJson(result, ExerciseChangeResult::class.java)
                    var workout = viewModel?.currentWorkout?.value
                    // When currentWorkout itself is null, every safe call below does nothing and
                    // only the save and redraw still run.
                    if (workout?.exercises_list == null) {
                        workout?.exercises_list = arrayListOf()
                    }

                    //top position is -1 when we are adding new top level exercise
                    if (changeResult.topPosition != null && changeResult.topPosition != -1 && (workout?.exercises_list?.size
                            ?: 0) > changeResult.topPosition!!) {
                        // The exercise becomes a superset child only when topPosition is a valid
                        // index. With 3 top-level exercises, topPosition 1 adds it under
                        // exercises_list[1]. A topPosition of -1, null or 3 falls through to the
                        // append below.
                        changeResult.exercise?.let { exercise ->
                            workout?.exercises_list?.get(changeResult.topPosition!!)?.addSubExercise(exercise)
                        }
                    } else {
                        changeResult.exercise?.let { exercise ->
                            workout?.exercises_list?.add(exercise)
                        }
                    }
                    // Assigning the same instance back still notifies the LiveData observers, then
                    // the change is persisted and redrawn.
                    viewModel?.currentWorkout?.value = workout
                    viewModel?.saveData()
                    presenter?.setWorkoutData(viewModel?.currentWorkout?.value)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            })
        }

        //result from SwapExercise fragment
        controller.findNavController().currentBackStackEntry?.let {
            it.savedStateHandle.getLiveData<String>(RESULT_FROM_SWAP_EXERCISE)?.observe(it, Observer { result ->
                it.savedStateHandle.remove<String>(RESULT_FROM_SWAP_EXERCISE)

                try {
                    val changeResult = Gson().fromJson(result, ExerciseChangeResult::class.java)
                    var workout = viewModel?.currentWorkout?.value
                    if (workout?.exercises_list == null) {
                        workout?.exercises_list = arrayListOf()
                    }

                    // A missing topPosition defaults to the first top-level exercise.
                    val topPosition: Int = (changeResult.topPosition ?: 0)
                    // position is shifted down by one: position 1 gives 0 and position 3 gives 2,
                    // and a missing position also gives 0.
                    val bottomPosition: Int = ((changeResult.position ?: 1) - 1)
                    changeResult.exercise?.let { exercise ->
                        workout?.replaceExercise(topPosition, bottomPosition, exercise)
                    }
                    viewModel?.currentWorkout?.value = workout
                    viewModel?.saveData()
                    presenter?.setWorkoutData(viewModel?.currentWorkout?.value)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            })
        }


        //result from ReorderExercise fragment
        controller.findNavController().currentBackStackEntry?.let {
            // The reorder result arrives as a Pair rather than JSON. Only its first element, the
            // new top-level list, replaces the workout's exercises.
            it.savedStateHandle.getLiveData<Pair<ArrayList<KIOExercise>, HashMap<Int, ArrayList<KIOExercise>>>>(RESULT_FROM_REORDER_EXERCISES)?.observe(it, Observer { result ->
                it.savedStateHandle.remove<String>(RESULT_FROM_REORDER_EXERCISES)

                try {
                    var workout = viewModel?.currentWorkout?.value
                    workout?.exercises_list = result.first
                    viewModel?.currentWorkout?.value = workout
                    viewModel?.saveData()
                    presenter?.setWorkoutData(viewModel?.currentWorkout?.value)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            })
        }

    }

    /**
     * The date and time fields open the pickers built by initDialogs. Outside edit mode, or when
     * parsing fails, the pickers stay null and tapping the fields does nothing.
     */
    private fun initTargets() {
        //date picker
        initDialogs()

        presenter?.getDateEditText()?.setOnClickListener { v -> datePickerDialog?.show() }
        presenter?.getTimeEditText()?.setOnClickListener { v -> timePickerDialog?.show() }




        //header buttons
        presenter?.getHeaderBackButton()?.setOnClickListener { v -> controller.activity?.onBackPressed() }
        // The play and pause buttons swap visibility and resume or pause the stopwatch service, so
        // exactly one of them shows at a time.
        presenter?.getHeaderPlayButton()?.setOnClickListener { v ->
            controller.binding?.logWorkoutMainHeader?.logWorkoutPlayBtn?.visibility = View.GONE
            controller.binding?.logWorkoutMainHeader?.logWorkoutPauseBtn?.visibility = View.VISIBLE
            stopwatchServiceUtils?.resumeTimerService()
        }
        presenter?.getHeaderPauseButton()?.setOnClickListener { v ->
            controller.binding?.logWorkoutMainHeader?.logWorkoutPlayBtn?.visibility = View.VISIBLE
            controller.binding?.logWorkoutMainHeader?.logWorkoutPauseBtn?.visibility = View.GONE
            stopwatchServiceUtils?.pauseTimerService()
        }
        presenter?.getHeaderMenuButton()?.setOnClickListener { v -> showRestTimerDialog() }
        // Leaving view-as-client mode stops the stopwatch, clears the cached screen state, ends
        // the mode in DataManager and pops the top navigation controller.
        presenter?.getHeaderViewAsClientButton()?.setOnClickListener { v ->
            stopwatchServiceUtils?.stopTimerService()

            //clear cache
            LogWorkoutViewModel.clearScreenCache()
            DataManager.shared.stopViewAsClient()
            controller.context?.let { Extensions.getActivity(it)?.let { activity -> Extensions.topNavController(activity)?.popBackStack() } }
        }
        controller.binding?.addExerciseButton?.setOnClickListener { v ->
            controller.context?.let { Extensions.getActivity(it)?.let { activity -> Extensions.topNavController(activity)?.let { navController -> Extensions.navigateTo(navController, R.id.addExerciseFragment) } } }
        }
        // The adapter reports a (top index, sub index) pair. Nothing is deleted until the user
        // confirms the alert.
        presenter?.adapter?.deleteExercise = {
            controller.activity?.let { activity ->
                Extensions.showAlert(activity, "", "Delete exercise?", "Delete",
                        {i: DialogInterface, j: Int ->
                    deleteExercise(it)
                    i.dismiss()
                }, "Cancel", { i: DialogInterface, j: Int ->
                    i.dismiss()
                })
            }
        }

        // The reorder screen receives the whole current workout as JSON under "workout" and
        // answers through RESULT_FROM_REORDER_EXERCISES.
        presenter?.adapter?.reorderCallback = {
            val bundle: Bundle = Bundle()
            val gson: Gson = Gson()
            bundle.putString("workout", gson.toJson(viewModel?.currentWorkout?.value))
            controller.context?.let { Extensions.getActivity(it)?.let { activity -> Extensions.topNavController(activity)?.let { navController -> Extensions.navigateTo(navController, R.id.reorderExercisesFragment, bundle) } } }
        }


        presenter?.getCompleteButton()?.setOnClickListener { v -> completeWorkout() }
        // The rest-timer pause and play buttons mirror the header buttons but control the
        // countdown service; close also stops the countdown and hides its panel.
        presenter?.getRestTimerPauseButton()?.setOnClickListener { v ->
            presenter?.getRestTimerPauseButton()?.visibility = View.GONE
            presenter?.getRestTimerPlayButton()?.visibility = View.VISIBLE
            stopwatchServiceUtils?.pauseCountdownTimerService()
        }
        presenter?.getRestTimerPlayButton()?.setOnClickListener { v ->
            stopwatchServiceUtils?.resumeCountdownTimerService()
            presenter?.getRestTimerPauseButton()?.visibility = View.VISIBLE
            presenter?.getRestTimerPlayButton()?.visibility = View.GONE
        }
        presenter?.getRestTimerCloseButton()?.setOnClickListener { v ->
            stopwatchServiceUtils?.stopCountdownTimerService()
            presenter?.getRestTimerView()?.root?.visibility = View.GONE
        }

        // Show edit date layout
        if (LogWorkoutFragment.isEditMode) {
            // In edit mode the stored created_date fills both fields. Until a picker fires,
            // selectedTime holds the full created_date string; the pickers later store only an
            // HH:mm value there.
            val date: String? = viewModel?.currentWorkout?.value?.created_date
            presenter?.getDateView()?.visibility = View.VISIBLE
            date?.let {
                viewModel?.selectedDate = it
                presenter?.getDateEditText()?.setText(Extensions.changeExtendedToShortFormat(it, it))
            }
            viewModel?.currentWorkout?.value?.created_date?.let {
                viewModel?.selectedTime = it
                presenter?.getTimeEditText()?.setText(Extensions.changeExtendedDateToTime(it, it))
            }
        }

    }

    /**
     * position.first is the top-level index. position.second is 0 for the top exercise itself, and
     * n > 0 for its sub_exercise at index n - 1. For example, (2, 3) removes
     * exercises_list[2].sub_exercise[2].
     */
    private fun deleteExercise(position: Pair<Int, Int>) {
        val workout: KIOWorkout? = viewModel?.currentWorkout?.value
        if (position.second > 0) {
            workout?.exercises_list?.get(position.first)?.sub_exercise?.removeAt(position.second - 1)
        } else {
            val topExercise: KIOExercise? = workout?.exercises_list?.get(position.first)
            // A top exercise without children is removed outright.
            if (topExercise?.sub_exercise.isNullOrEmpty()) {
                workout?.exercises_list?.removeAt(position.first)
            } else {
                // Deleting a top exercise that has children promotes its first child. For A with
                // children [B, C], removeFirstOrNull takes B off the list, then B gets the
                // remaining [C] and replaces A at the same index.
                topExercise?.sub_exercise?.removeFirstOrNull()?.let { newTopExercise ->
                    newTopExercise.sub_exercise = topExercise.sub_exercise
                    workout?.exercises_list?.set(position.first, newTopExercise)
                }

            }
        }

        viewModel?.currentWorkout?.value = workout
        saveWorkout()
        presenter?.setWorkoutData(viewModel?.currentWorkout?.value)
    }

    /**
     * Persists through the view model only; it does not redraw.
     */
    fun saveWorkout() {
        viewModel?.saveData()
    }

    /**
     * Hands the plan, the workout and the chosen date to the completion screen as JSON strings.
     * Navigation goes through the top navigation controller with the extra flag set to true.
     */
    private fun completeWorkout() {
        val bundle: Bundle = Bundle()
        val gson: Gson = Gson()
        bundle.putString("fullplan", gson.toJson(viewModel?.currentPlan?.value))
        bundle.putString("currentworkout", gson.toJson(viewModel?.currentWorkout?.value))
        bundle.putString("date", viewModel?.selectedDate)
        if (!LogWorkoutFragment.isEditMode) {
            // The "timemillis" entry carries whole minutes, truncated: 125000 ms gives 2. It is
            // added only outside edit mode, where the stopwatch runs.
            bundle.putLong("timemillis", TimeUnit.MILLISECONDS.toMinutes(workoutTimerMillis))
        }
        controller.context?.let { Extensions.getActivity(it)?.let { activity -> Extensions.topNavController(activity)?.let { navController -> Extensions.navigateTo(navController, R.id.completeWorkoutFragment, bundle, true) } } }
    }

    /**
     * Does nothing unless the current plan has a uuid.
     */
    private fun loadPrevData() {
        //check if data is available
        viewModel?.currentPlan?.value?.uuid?.let {
            val planUUID: String = it
            // dayName is the workout name only when the workout already has exercises.
            // loadPrevWorkout is reached only when the list is empty or null, so there it always
            // receives null.
            var dayName: String? = viewModel?.currentWorkout?.value?.let { workout ->
                if (workout.exercises_list?.isNotEmpty() == true) workout.name else null
            }
            if (viewModel?.currentWorkout?.value?.exercises_list?.isNotEmpty() == true) {
                loadPrevExercises(planUUID, dayName)
            } else {
                loadPrevWorkout(planUUID, dayName)
            }
        }

    }

    /**
     * Flattens the workout into one id list in display order, each top exercise followed by its
     * children. [A(B, C), D] gives A, B, C, D. Each entry uses uuid, else id, else an empty
     * string.
     */
    private fun loadPrevExercises(planId: String?, dayName: String?) {
        var exercises: ArrayList<String> = arrayListOf()
        val allExercises: ArrayList<KIOExercise> = arrayListOf()
        viewModel?.currentWorkout?.value?.exercises_list?.let { list ->
            list.forEach { exercise ->
                allExercises.add(exercise)
                exercise.sub_exercise?.let { subList ->
                    if (subList.isNotEmpty()) {
                        allExercises.addAll(subList)
                    }
                }
            }
        }


        allExercises.forEach { exercise ->
            exercises.add(exercise.uuid ?: (exercise.id ?: ""))
        }
        ApiClient.prevExercisesData(planId ?: "", dayName, exercises, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    val gson = Gson()
                    // The response data must be a JSON array of logged exercises; any parse
                    // failure is caught below and the screen keeps its first rendering.
                    val typeExercises: Array<KIOLoggedExercise> = gson.fromJson<Array<KIOLoggedExercise>>(response?.data?.asJsonArray, Array<KIOLoggedExercise>::class.java)
                    val prevWorkout = KIOLoggedWorkout(exercises_list = arrayListOf(*typeExercises))
                    var workout = viewModel?.currentWorkout?.value
                    // The previous data is merged into the live workout object and redrawn, but
                    // not reassigned or saved.
                    workout?.setPrevWorkoutData(prevWorkout)
                    presenter?.setWorkoutData(workout)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A failed request is only logged, so the previous-data columns simply stay empty.
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                Log.d("API", message ?: "")
            }
        })
    }

    private fun loadPrevWorkout(planId: String?, dayName: String?) {
        ApiClient.prevWorkoutData(planId ?: "", dayName, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    val gson = Gson()
                    val workouts: Array<KIOLoggedWorkout> = gson.fromJson<Array<KIOLoggedWorkout>>(response?.data?.asJsonArray, Array<KIOLoggedWorkout>::class.java)
                    // Only the first logged workout is used; an empty array leaves the workout as
                    // it was.
                    workouts.asList().firstOrNull()?.let {
                        var workout = viewModel?.currentWorkout?.value
                        workout?.setPrevWorkoutData(it)
                        presenter?.setWorkoutData(workout)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                Log.d("API", message ?: "")
            }
        })
    }


    /**
     * The pickers exist only in edit mode. created_date must match yyyy-MM-dd HH:mm:ss; if parsing
     * throws, the exception is printed and both dialogs stay null.
     */
    private fun initDialogs() {
        if (!LogWorkoutFragment.isEditMode) return
        val c = Calendar.getInstance()
        try {
            val date: DateTime = DateTime.parse(viewModel?.currentWorkout?.value?.created_date, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
            c.time = date.toDate()
            selectedYear = date.year
            // Joda months run 1 to 12.
            selectedMonth = date.monthOfYear
            selectedDay = date.dayOfMonth
            selectedHour = date.hourOfDay
            selectedMin = date.minuteOfHour
            initDatePickerDialog(date)
            initTimePickerDialog(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initDatePickerDialog(dateTime: DateTime) {
        // The picker callback returns a 0-based month. For March it returns 2, which is stored as
        // 3. The stored hour and minute are combined with the new date, and the result is written
        // in the same pattern that initDialogs parses.
        datePickerDialog = DatePickerDialog(controller.requireContext(), { view, year, monthOfYear, dayOfMonth ->
            selectedYear = year
            selectedMonth = monthOfYear + 1
            selectedDay = dayOfMonth
            val pickedDate = DateTime(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin)
            val selectedDate: String = pickedDate.toString("yyyy-MM-dd HH:mm:ss")
            viewModel?.selectedDate = selectedDate
            viewModel?.selectedTime = pickedDate.toLocalTime().toString("HH:mm")

            presenter?.setSelectedDate(viewModel?.selectedDate)
        }, dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth)
    }

    private fun initTimePickerDialog(dateTime: DateTime) {
        // The time picker runs in 24-hour mode and rebuilds the full timestamp from the stored
        // date plus the new time, so selectedDate and selectedTime always describe the same
        // moment.
        timePickerDialog = TimePickerDialog(controller.requireContext(), { view, hourOfDay, minute ->
            selectedHour = hourOfDay
            selectedMin = minute
            val pickedDate = DateTime(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMin)
            val selectedDate: String = pickedDate.toString("yyyy-MM-dd HH:mm:ss")
            viewModel?.selectedDate = selectedDate
            viewModel?.selectedTime = pickedDate.toLocalTime().toString("HH:mm")

            presenter?.setSelectedTime(viewModel?.selectedTime)
        }, dateTime.hourOfDay, dateTime.minuteOfHour, true)
    }

    /**
     * The reminder is scheduled only for a live (non-edit) workout and only when the rest-timer
     * notification switch is on.
     */
    fun initLocalNotification() {
        if (LogWorkoutFragment.isEditMode) return
        if (DataManager.shared.notificationRestTimerSwitchStatus) {
            // The same id is used here and in removeLocalNotification, so both calls must
            // keep the same value for the reminder to be cancelled.
            LocalNotificationsHelper.shared.scheduleRepeatingNotification(controller.context, "👋 Are you still working out?", "Your workout is not finished and the timer is still running.", LocalNotificationsHelper.LogWorkoutNotificationId)
        }
    }

    /**
     * The reminder is cancelled through the activity that hosts the fragment's context.
     */
    fun removeLocalNotification() {
        LocalNotificationsHelper().removeScheduledNotification(controller.context?.let { Extensions.getActivity(it) }, LocalNotificationsHelper.LogWorkoutNotificationId)
    }

    /**
     * This builds the service helper and both receivers; the receivers only start listening when
     * the register methods are called. The service is started only if it is not already running
     * and the screen is not in edit mode. A running service is reset only when
     * StopwatchService.resetTimers is set.
     */
    private fun initTimerService() {
        stopwatchServiceUtils = StopwatchServiceUtils(controller.requireActivity().applicationContext)
        localBroadcastManager = LocalBroadcastManager.getInstance(controller.requireContext())
        logWorkoutBroadcastReceiver = LogWorkoutBroadcastReceiver(object : LogWorkoutBroadcastReceiver.LogWorkoutBroadcastCallback {
            override fun onGetTimeValue(time: String, mills: Long) {
                try {
                    controller.binding?.logWorkoutMainHeader?.logWorkoutTimerTextview?.text = time
                    // Keeps the latest elapsed milliseconds for completeWorkout, alongside the
                    // text shown in the header.
                    workoutTimerMillis = mills
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        })
        logWorkoutCountdownBroadcastReceiver = LogWorkoutCountdownBroadcastReceiver(object : LogWorkoutCountdownBroadcastReceiver.LogWorkoutCountdownBroadcastCallback {
            // A countdown-start broadcast starts the countdown service with the given rest period;
            // the panel is shown only outside edit mode.
            override fun onCountdownTimerStart(restPeriod: String?) {
                stopwatchServiceUtils?.startCountdownTimerService(restPeriod)
                if (!LogWorkoutFragment.isEditMode) {
                    presenter?.getRestTimerView()?.root?.visibility = View.VISIBLE
                }
            }

            override fun onCountdownTimerCompleted() {
                stopwatchServiceUtils?.stopCountdownTimerService()
                presenter?.getRestTimerView()?.root?.visibility = View.GONE
            }

            override fun onGetCountdownTimeValue(time: String) {
                // Each countdown tick rewrites the panel text with a "REST: " prefix.
                presenter?.getRestTimerTextView()?.text = "REST: $time"
            }
        })
        if (!Extensions.isServiceRunning(controller.requireContext(), controller.requireContext(), StopwatchService::class.java)) {
            if(!LogWorkoutFragment.isEditMode)
                stopwatchServiceUtils?.startTimerService()
        } else {
            if (StopwatchService.resetTimers) stopwatchServiceUtils?.resetAll()
        }
        // Timer-only mode forces the stopwatch out of the paused state and starts it again outside
        // edit mode. The rest panel is then shown or hidden from the service's countdown flags.
        if (DataManager.shared.isTimerOnly) {
            StopwatchService.isTimerPaused = false
            if(!LogWorkoutFragment.isEditMode)
                stopwatchServiceUtils?.startTimerService()
            if (StopwatchService.isCountDownTimerRunning) {
                presenter?.getRestTimerView()?.root?.visibility = View.VISIBLE
            } else if (StopwatchService.isCountDownTimerPaused) {
                presenter?.getRestTimerView()?.root?.visibility = View.GONE
            }
        }


        // The header buttons are set after the fragment's 500 delay so they reflect the service
        // flags once the transition is done. A paused stopwatch shows the saved time with the play
        // button; otherwise the pause button shows.
        controller.runDelayedJobOfTransition(500) {
            if (StopwatchService.isTimerPaused) {
                val savedTimerValue = DataManager.shared.savedTimerValue
                // With no saved value, a paused timer leaves the header text and buttons
                // untouched.
                if (!savedTimerValue.isNullOrEmpty()) {
                    controller.binding?.logWorkoutMainHeader?.logWorkoutTimerTextview?.text = savedTimerValue
                    controller.binding?.logWorkoutMainHeader?.logWorkoutPlayBtn?.visibility = View.VISIBLE
                    controller.binding?.logWorkoutMainHeader?.logWorkoutPauseBtn?.visibility = View.GONE
                }
            } else {
                controller.binding?.logWorkoutMainHeader?.logWorkoutPauseBtn?.visibility = View.VISIBLE
                controller.binding?.logWorkoutMainHeader?.logWorkoutPlayBtn?.visibility = View.GONE
            }
        }
    }

    /**
     * The paused branch sets the play button and the last rest value, but the running check that
     * follows alone decides whether the panel shows. If the countdown is paused and not running,
     * the panel gets the play button and the text yet ends up hidden.
     */
    private fun initRestTimer() {
        if (StopwatchService.isCountDownTimerPaused) {
            presenter?.getRestTimerPauseButton()?.visibility = View.GONE
            presenter?.getRestTimerPlayButton()?.visibility = View.VISIBLE
            if (!LogWorkoutFragment.isEditMode)
                presenter?.getRestTimerView()?.root?.visibility = View.VISIBLE
            presenter?.getRestTimerTextView()?.text = "REST: " + DataManager.shared.lastRestTimerValue
        } else {
            presenter?.getRestTimerView()?.root?.visibility = View.GONE
        }
        if (!StopwatchService.isCountDownTimerRunning) {
            presenter?.getRestTimerView()?.root?.visibility = View.GONE
        } else {
            presenter?.getRestTimerView()?.root?.visibility = View.VISIBLE
        }
    }

    /**
     * Registered through LocalBroadcastManager, so the receiver gets only in-process intents
     * carrying this action; unRegisterStopwatchBroadcastReceiver undoes it.
     */
    fun registerStopwatchBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.valterel.kahunas.timer.action")
        logWorkoutBroadcastReceiver?.let { localBroadcastManager?.registerReceiver(it, intentFilter) }
    }

    fun unRegisterStopwatchBroadcastReceiver() {
        logWorkoutBroadcastReceiver?.let { localBroadcastManager?.unregisterReceiver(it) }
    }

    /**
     * The three actions cover countdown ticks, countdown start and countdown completion, matching
     * the three callbacks given to the countdown receiver.
     */
    fun registerCountdownBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.valterel.kahunas.countdown.timer.action")
        intentFilter.addAction("com.valterel.kahunas.countdown.start.timer.action")
        intentFilter.addAction("com.valterel.kahunas.countdown.completed.timer.action")
        logWorkoutCountdownBroadcastReceiver?.let { localBroadcastManager?.registerReceiver(it, intentFilter) }
    }

    fun unRegisterCountdownBroadcastReceiver() {
        logWorkoutCountdownBroadcastReceiver?.let { localBroadcastManager?.unregisterReceiver(it) }
    }

    /**
     * A coach sees the view-as-client button; a client sees the workout title. An active
     * view-as-client uuid overrides both and shows the button. The timer block is shown only
     * outside edit mode and is not hidden here.
     */
    fun updateHeaderView() {
        if (DataManager.shared.currentUser?.isCoach == true) {
            presenter?.getHeaderViewAsClientButton()?.visibility = View.VISIBLE
            presenter?.getHeaderWorkoutTitle()?.visibility = View.GONE
        } else if (DataManager.shared.currentUser?.isClient == true) {
            presenter?.getHeaderViewAsClientButton()?.visibility = View.GONE
            presenter?.getHeaderWorkoutTitle()?.visibility = View.VISIBLE
            presenter?.getHeaderWorkoutTitle()?.text = viewModel?.currentWorkout?.value?.name
        }
        if (DataManager.shared.viewAsClientUUID != null) {
            presenter?.getHeaderWorkoutTitle()?.visibility = View.GONE
            presenter?.getHeaderViewAsClientButton()?.visibility = View.VISIBLE
        }
        if (!LogWorkoutFragment.isEditMode) {
            presenter?.getHeaderViewTimerBlock()?.visibility = View.VISIBLE
        }
    }

    fun showViewingAsClientBtn() {}

    // * REST TIMER DIALOG *
    fun showRestTimerDialog() {
        // Any open rest-timer dialog is dismissed first, so only one is ever shown, and a fresh
        // dialog is built each time.
        if (presenter?.restTimerDialog != null) presenter?.restTimerDialog?.dismiss()
        presenter?.restTimerDialog = RestTimerDialog(controller.requireContext())
        presenter?.restTimerDialog?.show()
    }

    /**
     * If the service reports the countdown as no longer running, its service is stopped and the
     * panel is hidden.
     */
    fun checkIfRestTimerIsCompleted() {
        if (!StopwatchService.isCountDownTimerRunning) {
            stopwatchServiceUtils?.stopCountdownTimerService()
            presenter?.getRestTimerView()?.root?.visibility = View.GONE
        }
    }


    /**
     * These keys must match the ones the add, swap and reorder screens write into the saved-state
     * handle.
     */
    companion object {
        var instance: LogWorkoutProvider? = null
        const val RESULT_FROM_ADD_EXERCISE = "RESULT_FROM_ADD_EXERCISE"
        const val RESULT_FROM_SWAP_EXERCISE = "RESULT_FROM_SWAP_EXERCISE"
        const val RESULT_FROM_REORDER_EXERCISES = "RESULT_FROM_REORDER_EXERCISES"
    }


}
