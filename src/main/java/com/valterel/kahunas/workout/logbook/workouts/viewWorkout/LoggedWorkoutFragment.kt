/*
 * Shows one logged workout. The user and workout arrive as JSON strings in the fragment arguments
 * and are parsed into LoggedWorkoutViewModel, which holds the state. setWorkout draws the header,
 * exercise list, volume, time and difficulty from that state, and it runs again after loadData
 * merges the server's log details into the same workout. The header menu offers two actions: edit
 * rebuilds the log as a KIOWorkout and plan for LogWorkoutViewModel.startWorkout, and delete sends
 * the log id and then pops the top navigation stack.
 */
package com.valterel.kahunas.workout.logbook.workouts.viewWorkout

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.LoggedWorkoutFragmentBinding
import com.valterel.kahunas.logWorkout.LogWorkoutViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.supportingFiles.model.KIOExerciseSet
import com.valterel.kahunas.supportingFiles.model.KIOLoggedWorkout
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.google.gson.Gson

class LoggedWorkoutFragment : BaseFragment<LoggedWorkoutFragmentBinding>(
    LoggedWorkoutFragmentBinding::inflate
) {
    /**
     * Created once with the fragment; setWorkout replaces its items on every redraw.
     */
    val adapter = LoggedExercisesAdapter()
    companion object {
        fun newInstance() = LoggedWorkoutFragment()
    }

    private var viewModel: LoggedWorkoutViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTheme()

        viewModel = ViewModelProvider(this).get(LoggedWorkoutViewModel::class.java)
        viewModel?.let { viewModel ->
            val gson = Gson()
            // currentUser is re-read from the "user" argument on every view creation; a missing
            // argument gives a null user.
            viewModel.currentUser = gson.fromJson(arguments?.getString("user"), KIOUser::class.java)
        }

         // The workout is parsed from arguments only when the view model has none, so a workout
         // already filled in by loadData survives view recreation.
         if(viewModel?.currentWorkout == null){
            arguments?.getString("workout")?.let { viewModel?.currentWorkout = Gson().fromJson(it, KIOLoggedWorkout::class.java) }
        }

        // This only starts the request. The first draw comes from setWorkout at the end of this
        // method, using the argument data.
        loadData()

        binding?.headerView?.dotMenu?.visibility = View.VISIBLE
        binding?.headerView?.dotMenu?.setOnClickListener { view ->
            val context = requireContext()
            val popupMenu = PopupMenu(context, view)

            // Item ids 1 and 2 must match the branches in the click listener below.
            popupMenu.menu.add(Menu.NONE, 1, 1, "Edit")
            popupMenu.menu.add(Menu.NONE, 2, 2, "Delete")

            popupMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    1 -> {
                        startLogWorkoutInEditMode()
                    }
                    2 -> {
                        // Deletion runs only from the alert's "Delete" button; "Cancel" just
                        // closes the dialog.
                        Extensions.showAlert(requireActivity(), "", "Delete workout log?", "Delete", { dialog, _ ->
                            deleteLogWorkout()
                            dialog.dismiss()
                        }, "Cancel", { dialog, _ ->
                            dialog.dismiss()
                        })
                    }
                }
                // Returning true marks every click as handled, including ids not matched above.
                true
            }

            popupMenu.show()
        }

        binding?.headerView?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.recyclerView?.adapter = adapter
        setWorkout()




    }

    private fun setWorkout(){
        val workout = viewModel?.currentWorkout

        // The day title wins over the workout title; with neither, the header is blank.
        binding?.headerView?.titleTextView?.text = workout?.day_title ?: workout?.workout_title ?: ""
        adapter.updateItems(workout?.exercises_list)

        // Shows "-" when there is no workout or getTotalWeight gives null.
        binding?.totalVolumeText?.text = "Total Volume: ${viewModel?.currentWorkout?.getTotalWeight() ?: "-"}"

        // Hidden by default and shown only for a whole number above zero. "3600" shows the text,
        // while "0" or "abc" keeps it hidden. The third element of getHoursAndMins' result is
        // displayed.
        binding?.totalTimeText?.visibility = View.GONE
        workout?.total_time?.let {
            if(it.toIntOrNull() != null && it.toInt() > 0){
                binding?.totalTimeText?.visibility = View.VISIBLE
                binding?.totalTimeText?.text = "Total Time: ${ Extensions.getHoursAndMins(it.toLong(), it.toLong())?.get(2) }"
            }
        }
        // Hidden by default and shown whenever difficulty_level is non-null. A parsed value
        // outside 0..4 leaves the container visible without setting an image.
        binding?.difficultyLevelContainer?.visibility = View.GONE

        // Difficulty levels 0..4 map to emoji_1..emoji_5
        workout?.difficulty_level?.let {
            binding?.difficultyLevelContainer?.visibility = View.VISIBLE
            when (Integer.parseInt(it)) {
                0 -> {
                    binding?.difficultyLevelImage?.setImageResource(
                        R.drawable.emoji_1
                    )
                }

                1 -> {
                    binding?.difficultyLevelImage?.setImageResource(
                        R.drawable.emoji_2
                    )
                }

                2 -> {
                    binding?.difficultyLevelImage?.setImageResource(
                        R.drawable.emoji_3
                    )
                }

                3 -> {
                    binding?.difficultyLevelImage?.setImageResource(
                        R.drawable.emoji_4
                    )
                }

                4 -> {
                    binding?.difficultyLevelImage?.setImageResource(
                        R.drawable.emoji_5
                    )
                }
            }
        }


    }

    fun loadData() {
        // The view model's user is preferred, with the DataManager's current user as fallback.
        val userId =
            viewModel?.currentUser?.uuid ?: DataManager.shared.getCurrentUser()?.uuid
        // id is preferred over uuid, the same order startLogWorkoutInEditMode uses. If either id
        // is null, no request is sent.
        val workoutId = viewModel?.currentWorkout?.id ?: viewModel?.currentWorkout?.uuid

        if (userId != null && workoutId != null) {
            ApiClient.viewWorkoutLogDetails(
                userId,
                workoutId,object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        try {
                            val gson = Gson()
                            // The response data is read as an array of logged workouts, and only
                            // its first element is used. Null or non-array data throws into the
                            // catch below and leaves the fields unchanged.
                            val result = ArrayList(gson.fromJson(
                                response?.data?.asJsonArray, Array<KIOLoggedWorkout>::class.java
                            ).asList())

                            // Fields are copied onto the existing workout instead of replacing it,
                            // so its id and uuid stay. An empty result sets each copied field to
                            // null.
                            viewModel?.currentWorkout?.exercises_list = result.firstOrNull()?.exercises_list
                            viewModel?.currentWorkout?.total_time = result.firstOrNull()?.total_time
                            viewModel?.currentWorkout?.difficulty_level = result.firstOrNull()?.difficulty_level
                            viewModel?.currentWorkout?.day_title = result.firstOrNull()?.day_title

                            viewModel?.currentWorkout?.workout_form_uuid = result.firstOrNull()?.workout_form_uuid
                            viewModel?.currentWorkout?.workout_title = result.firstOrNull()?.workout_title
                            // Keep the existing creation date, otherwise take it from the first logged exercise
                            viewModel?.currentWorkout?.created_on = viewModel?.currentWorkout?.created_on ?: result.firstOrNull()?.exercises_list?.firstOrNull()?.created_on
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Redraws after both a successful merge and a caught parse error.
                        setWorkout()
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        // The failure message is shown only while the fragment is attached to an
                        // activity.
                        activity?.let {
                            Extensions.showFailureMessage(it, message)
                        }
                    }
                })
        }
    }

    fun setTheme(){
        // When an accent color exists, it is converted to an Int and tints the back and menu
        // icons; otherwise their default tint stays.
        KIOThemeManager.shared.accentColor()?.let {
            val colorInt = it.toInt()
            binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(colorInt)
            binding?.headerView?.dotMenu?.imageTintList = ColorStateList.valueOf(colorInt)
        }
    }

    /**
     * Builds a new KIOWorkout flagged toEdit and a KIOWorkoutPlan from the logged workout, then
     * starts the logging flow with them.
     */
    private fun startLogWorkoutInEditMode(){
        val workout = KIOWorkout()
        val plan = KIOWorkoutPlan()
        workout.toEdit = true

        val exercises = arrayListOf<KIOExercise>()
        // The log date is formatted as "yyyy-MM-dd HH:mm:ss"; a null date leaves created_date
        // null.
        workout.created_date = viewModel?.currentWorkout?.getDate()?.toString("yyyy-MM-dd HH:mm:ss")
        workout.total_time = viewModel?.currentWorkout?.total_time
        workout.difficulty_level = viewModel?.currentWorkout?.difficulty_level

        viewModel?.currentWorkout?.exercises_list?.forEach { exercise ->
            val ex = exercise.getExercise()
            ex.userNotes = exercise.notes
            // The set count is stored as text. Null workout_data gives the string "null", because
            // Kotlin's toString on null returns "null".
            ex.sets = exercise.workout_data?.size.toString()
            // Each logged entry becomes a KIOExerciseSet, with reps and weight converted through
            // Extensions.floatOrNull.
            exercise.workout_data?.forEachIndexed { index, e ->
                val set = KIOExerciseSet(
                    null,
                    e.reps?.let { Extensions.floatOrNull(it) },
                    e.weight?.let { Extensions.floatOrNull(it) },
                    e.weight_unit,
                    e.bodyweight,
                    false
                )
                // This is reassigned for every set, so the last set decides. "0" gives false,
                // while "1", null or non-numeric text gives true.
                ex.bodyweight = e.bodyweight?.toIntOrNull() != 0
                // When logged_sets is null, the set is not stored.
                ex.logged_sets?.add(set)
            }

            exercises.add(ex)
        }

        // Plan uuid and title fall back to the user's plan when the log has none.
        plan.uuid = viewModel?.currentWorkout?.workout_form_uuid ?: viewModel?.currentUser?.workout_plan_id
        plan.title = viewModel?.currentWorkout?.workout_title ?: viewModel?.currentUser?.workoutplanName
        // Same id order as loadData, so the edit refers to the log loaded here; empty when both
        // are null.
        workout.uuid = viewModel?.currentWorkout?.id ?: viewModel?.currentWorkout?.uuid ?: ""
        workout.exercises_list = exercises
        workout.name = viewModel?.currentWorkout?.day_title ?: (viewModel?.currentWorkout?.workout_title ?: "")

        // Hands the rebuilt workout and plan to LogWorkoutViewModel.startWorkout along with the
        // activity found from this context.
        LogWorkoutViewModel.startWorkout(workout, plan, Extensions.getActivity(requireContext()))
    }

    private fun deleteLogWorkout(){
        val params = HashMap<String, okhttp3.RequestBody>()
        // Only id is sent, never uuid, and a null id becomes an empty string.
        params["workout_log_id"] =  ApiClient.toRequestBody(viewModel?.currentWorkout?.id ?: "")
        ApiClient.deleteWorkoutLog(params,object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                // If the fragment is already detached, the success alert is skipped.
                val host = activity ?: return
                Extensions.showAlert(host, "", "Logged workout deleted successfully", "Ok", { dialog, _ ->
                    dialog.dismiss()
                    // The back stack is popped only after the user taps "Ok", through the
                    // activity's top nav controller.
                    context?.let { Extensions.getActivity(it) }?.let { act -> Extensions.topNavController(act)?.popBackStack() }
                })

            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                // Nothing is shown if the fragment has been detached before the request
                // fails.
                activity?.let { Extensions.showFailureMessage(it, message) }
            }
        })
    }



}
