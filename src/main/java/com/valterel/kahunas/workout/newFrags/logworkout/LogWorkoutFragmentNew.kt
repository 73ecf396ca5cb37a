/*
 * Runs the workout logging screen. On first view creation it fills a LogWorkoutViewModelNew from
 * JSON and primitive arguments, then prepares the day's logged sets in one of three ways: resumed
 * from a notification, reopening an already logged workout, or starting a fresh log. Presentation
 * is handed to a LogWorkoutProviderNew built from this fragment and the view model. Resume and
 * pause register and unregister timer receivers, swap the rest notification and save data. A
 * fragment-attach listener lets a reorder screen push a reordered day back in, which rebuilds the
 * logged lists and redraws.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.FragmentLogWorkoutNewBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.clientFragment.FragmentDragCallback
import com.valterel.kahunas.supportingFiles.logWorkoutNew.LogDataHelper
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays
import com.valterel.kahunas.workout.newFrags.exerciseActions.reorderExercises.ReorderExercisesFragmentNew

class LogWorkoutFragmentNew :
    BaseFragment<FragmentLogWorkoutNewBinding>(FragmentLogWorkoutNewBinding::inflate) {
    // View models
    var viewModel: LogWorkoutViewModelNew? = null

    /**
     * Created at the end of onViewCreated, so the lifecycle methods reach it through safe calls.
     */
    var provider: LogWorkoutProviderNew? = null

    private var fragmentAttachListener: FragmentOnAttachListener? = null

    /**
     * Nothing is written to the bundle, so screen state across configuration changes relies on the
     * retained view model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize inner view models
        viewModel = ViewModelProvider(this)[LogWorkoutViewModelNew::class.java]

        // ViewModelProvider returns the retained model after a configuration change, so this guard
        // skips re-parsing the arguments and keeps already logged data.
        if (viewModel?.currentWorkoutPlan == null && viewModel?.currentWorkoutDay == null) {
            if (arguments?.getString("loggedWorkout") != null) {
                viewModel?.currentWorkoutDay = Extensions.gsonWithNumberPolicy.fromJson(
                    arguments?.getString("loggedWorkout").toString(),
                    WorkoutDay::class.java
                )
                Extensions.logLargeString(arguments?.getString("loggedWorkout").toString(),arguments?.getString("loggedWorkout").toString())
                // The flag lives in the companion object, so it is shared by every instance and is
                // set again on each first initialisation.
                isLoggedWorkout = true
            }else{
                isLoggedWorkout = false
            }

            if (arguments?.getString("currentWorkoutPlan") != null) {
                viewModel?.currentWorkoutPlan = Extensions.gsonWithNumberPolicy.fromJson(
                    arguments?.getString("currentWorkoutPlan").toString(),
                    WorkoutPlanNoDays::class.java
                )
            }

            // If both loggedWorkout and currentWorkoutDay are supplied, this later parse replaces
            // the logged day.
            if (arguments?.getString("currentWorkoutDay") != null) {
                viewModel?.currentWorkoutDay = Extensions.gsonWithNumberPolicy.fromJson(
                    arguments?.getString("currentWorkoutDay").toString(),
                    WorkoutDay::class.java
                )
            }
            // Bundle.getBoolean and getInt return false and 0 for absent keys, so a missing
            // totalDaysSize or dayPosition becomes 0.
            arguments?.let {
                viewModel?.loggingEmptySimplePlan = it.getBoolean(
                    "logsimplepplan"
                )
            }
            arguments?.let {
                viewModel?.totalDaysSize = it.getInt(
                    "totalDaysSize"
                )
            }

            arguments?.let {
                viewModel?.dayPosition = it.getInt(
                    "dayPosition"
                )
            }

            // On resume the logged data is mapped first. The lists are then cleared before the
            // simple and full logged lists are prepared again, so the lists are rebuilt rather
            // than added to.
            if (arguments?.getBoolean("resumingFromNotification") == true) {
                LogDataHelper.mapWorkoutDayLoggedData(viewModel?.currentWorkoutDay)
                viewModel?.resumingFromNotification = true
                viewModel?.currentWorkoutDay?.exercise_list?.clearAllLoggedLists()
                viewModel?.currentWorkoutDay?.exercise_list?.prepareLoggedExerciseListSimple()
                viewModel?.currentWorkoutDay?.exercise_list?.prepareLoggedExerciseList()
            } else {
                if (!isLoggedWorkout) {
                    viewModel?.addDefaultSets()
                } else {
                    viewModel?.convertDataInModel()
                }
            }

            // Remote fetching happens only when no plan or day argument produced a model.
            if (viewModel?.currentWorkoutPlan == null && viewModel?.currentWorkoutDay == null) {
                viewModel?.fetchData()
            }

            viewModel?.setDataEndTime()
        }

        // Handle on back pressed
        registerBackPressed()

        // Initialize provider to handle the presentation logic
        provider = LogWorkoutProviderNew(this, viewModel)
    }

    /**
     * Receivers are registered before the rest timer check, so the check runs while the screen can
     * receive updates again.
     */
    override fun onResume() {
        super.onResume()

        // Register receivers to handle notification receiving
        provider?.registerStopwatchBroadcastReceiver()
        provider?.registerCountdownBroadcastReceiver()

        // Check whether the rest timer has completed
        provider?.checkIfRestTimerIsCompleted()

        // Remove local notification
        provider?.removeLocalNotification()
    }

    /**
     * The notification is shown before the receivers are dropped, and the data is saved on every
     * pause.
     */
    override fun onPause() {
        super.onPause()

        // Show rest timer notification on screen minimize
        provider?.initLocalNotification()

        // Un register receivers as user not on screen
        provider?.unRegisterStopwatchBroadcastReceiver()
        provider?.unRegisterCountdownBroadcastReceiver()

        // Save all data
        viewModel?.saveData()
    }


    /**
     * Clears the notification that onPause may have left behind when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Remove local notification
        provider?.removeLocalNotification()
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed with the view. Because it is
     * always enabled, back is consumed even when the provider is still null.
     */
    private fun registerBackPressed() {
        // Listener will handle the back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Routing through the presenter's back button keeps hardware back on the same
                    // path as the on-screen button.
                    provider?.presenter?.backBtn?.performClick()
                }
            })
    }

    /**
     * Only ReorderExercisesFragmentNew attaches are acted on; any other fragment passes through
     * the when unchanged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is added on every attach and is removed on detach.
        val listener = FragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is ReorderExercisesFragmentNew -> {
                    fragment.fragmentDragCallback = (object : FragmentDragCallback {
                        override fun onGotDragData(currentDay: String?) {

                            // A null payload is ignored, so the current day and screen stay as
                            // they are.
                            currentDay?.let {
                                val currentWorkoutDayDraggedData: WorkoutDay? =
                                    Extensions.gsonWithNumberPolicy.fromJson(
                                        currentDay,
                                        WorkoutDay::class.java
                                    )


                                LogDataHelper.mapWorkoutDayLoggedData(
                                    currentWorkoutDayDraggedData
                                )
                               // if we receive new data from the other fragment then reset all lists
                                // to null and reinitialize them
                                viewModel?.currentWorkoutDay = currentWorkoutDayDraggedData

                                // The order matches the resume path: clear first, then prepare the
                                // simple list, then the full list.
                                viewModel?.currentWorkoutDay?.exercise_list?.clearAllLoggedLists()
                                viewModel?.currentWorkoutDay?.exercise_list?.prepareLoggedExerciseListSimple()
                                viewModel?.currentWorkoutDay?.exercise_list?.prepareLoggedExerciseList()

                                provider?.presenter?.setAllWorkoutData(
                                    viewModel?.currentWorkoutDay ?: null,
                                    false
                                )

                            }

                        }
                    })
                }
            }
        }
        parentFragmentManager.addFragmentOnAttachListener(listener)
        fragmentAttachListener = listener
    }

    /**
     * The listener is removed before super and the reference is cleared, so a later attach
     * registers a fresh one without leaving a stale listener.
     */
    override fun onDetach() {
        fragmentAttachListener?.let { parentFragmentManager.removeFragmentOnAttachListener(it) }
        fragmentAttachListener = null
        super.onDetach()
    }

    companion object {
        /**
         * Read elsewhere as global state, so it reflects the most recent fragment initialised.
         */
        var isLoggedWorkout = false
    }


}
