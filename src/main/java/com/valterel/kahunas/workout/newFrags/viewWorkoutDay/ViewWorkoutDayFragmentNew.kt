/*
 * Shows one workout day as a page. The day comes from the constructor or, after the system
 * recreates the page, from the JSON saved in the instance state. onViewCreated then either shows
 * the rest-day view or fills the recycler with rows built by the shared WorkoutDayViewModel.
 * GeneralAdapter picks each row's layout and binding variable by the index that itemTypeIndex
 * returns, so variableId, layoutResource and that when must keep the same order. startWorkout
 * packs a day and a plan as JSON into one bundle and starts LogWorkoutActivity.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutDay

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valterel.kahunas.BR
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.base.common.adapter.GeneralAdapter
import com.valterel.kahunas.databinding.FragmentViewWorkoutDayNewBinding
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlan
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.handleVideoClick
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * One day page of ViewWorkoutPlanFragment: the day's exercises, or the rest-day text.
 */
class ViewWorkoutDayFragmentNew(var workoutDay: WorkoutDay? = null) :
    BaseFragment<FragmentViewWorkoutDayNewBinding>(FragmentViewWorkoutDayNewBinding::inflate) {

    /**
     * activityViewModel() returns the instance held by the hosting activity, so every day page and
     * the plan screen read and write the same object.
     */
    private val workoutDayViewModel: WorkoutDayViewModel by activityViewModel()

    /**
     * Pairs by index with layoutResource; itemTypeIndex returns that index.
     */
    private val variableId = listOf(BR.exerciseTitle, BR.exerciseData, BR.volumeTagData, BR.instructions, BR.none, BR.noneGrey, BR.noneLogEmpty)
    private val layoutResource = listOf(
        R.layout.view_exercise_title_item,
        R.layout.view_exercise_item,
        R.layout.view_volume_item,
        R.layout.view_workout_instructions_item,
        R.layout.view_exercise_empty,
        R.layout.view_exercise_grey_divider,
        R.layout.view_exercise_log_empty
    )
    /**
     * The last list names the view ids whose clicks reach the specific click listener set in
     * onViewCreated; only the video button is listed.
     */
    private val exerciseAdapter = GeneralAdapter(variableId, layoutResource, ExerciseViewHolderData.DIFF_CALLBACK, ::itemTypeIndex, listOf(R.id.new_video_button))
    private val workoutDayStateKey = "viewWorkoutDayState"

    /**
     * A fragment that the system recreates is built without constructor arguments, so workoutDay
     * is null and is read back from the saved JSON. A day that is already set is kept. If nothing
     * was saved it stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (workoutDay == null) savedInstanceState?.getString(workoutDayStateKey)?.let {
            workoutDay = Extensions.gsonWithNumberPolicy.fromJson(it, WorkoutDay::class.java)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only when a day is set. The same Gson instance reads it back in onCreate, so
        // numbers are handled the same way both times.
        workoutDay?.let { outState.putString(workoutDayStateKey, Extensions.gsonWithNumberPolicy.toJson(it)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null day does not count as a rest day, so the recycler shows, with no rows, because
        // mapWorkoutDay returns an empty list for null.
        val isRestDay = workoutDay?.isARestDay() == true
        binding?.restDayView?.visibility = if (isRestDay) View.VISIBLE else View.GONE
        binding?.exerciseRecyclerView?.visibility = if (isRestDay) View.GONE else View.VISIBLE
        binding?.exerciseRecyclerView?.adapter = exerciseAdapter
        exerciseAdapter.setClickListenerSpecific { data, clicked, _ ->
            if (data is ExerciseViewHolderData.Exercise && clicked.id == R.id.new_video_button) clicked.handleVideoClick(data.data)
        }
        // The rows are rebuilt each time the view is created, so they take the theme accent that
        // applies at that moment.
        exerciseAdapter.submitList(workoutDayViewModel.mapWorkoutDay(requireContext(), workoutDay))
    }

    /**
     * Cases are tested from top to bottom. GREY_DIVIDER and LAST_UI_LOGGED_WORKOUT match by
     * equality, and any other value falls to 4. Example: a VolumeTag gives 2, which selects
     * view_volume_item and BR.volumeTagData.
     */
    fun itemTypeIndex(data: ExerciseViewHolderData): Int = when (data) {
        is ExerciseViewHolderData.Title -> 0
        is ExerciseViewHolderData.Exercise -> 1
        is ExerciseViewHolderData.VolumeTag -> 2
        is ExerciseViewHolderData.Instructions -> 3
        ExerciseViewHolderData.GREY_DIVIDER -> 5
        ExerciseViewHolderData.LAST_UI_LOGGED_WORKOUT -> 6
        else -> 4
    }

    /**
     * Opens the log screen for this day; totalDaysSize and dayPosition let the complete screen
     * prepare the next day.
     */
    fun startWorkout(day: WorkoutDay, plan: WorkoutPlan?, activity: AppCompatActivity, totalDaysSize: Int, dayPosition: Int) {
        val intent = Intent(activity, LogWorkoutActivity::class.java)
        intent.putExtra("workoutNavigateTo", "navigateToLogWorkout")
        val bundle = Bundle()
        // What is serialized is getNoDaysPlan, not the whole plan; a null plan is written as the
        // JSON null.
        bundle.putString("currentWorkoutPlan", Extensions.gsonWithNumberPolicy.toJson(plan?.getNoDaysPlan()))
        bundle.putString("currentWorkoutDay", Extensions.gsonWithNumberPolicy.toJson(day))
        bundle.putInt("totalDaysSize", totalDaysSize)
        bundle.putInt("dayPosition", dayPosition)
        // All four values travel together in one bundle under argument_key, next to the
        // workoutNavigateTo extra.
        intent.putExtra("argument_key", bundle)
        activity.startActivity(intent)
    }
}
