/*
 * Loads one logged workout from the backend, shows it on the fragment's views through the
 * presenter, and handles the back, edit and delete actions. Construction first binds the click
 * listeners and then requests the log using the selected entry's log id and user id. A successful
 * response is parsed with Gson, stored on the view model, and rendered by setWorkoutData. That
 * method starts the volume calculation on a background coroutine and fills up to three exercise
 * lists. Editing serialises viewModel.workout, which this class sets only after a successful
 * fetch.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.getHoursAndMins
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showAlert
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOExerciseType
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLog
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A helper class responsable for workout loged data fatching and provide them to the ui layout.
 */
class LogedWorkoutProvider(var controller: LogedWorkoutFragment, var viewModel: LogedWorkoutViewModel?) {

    /**
     * Initialised before the init block runs, so initTargets can attach listeners to the
     * presenter's views.
     */
    internal var presenter: LogedWorkoutPresenter? = LogedWorkoutPresenter(controller)

    /**
     * Initialise views interract.
     */
    init {
        // Listeners and the provisional title are set first; the fetch goes second because its
        // callback renders through the presenter.
        initTargets()
        loadDate()
    }

    /**
     * Set views target actions.
     */
    private fun initTargets() {

        presenter?.headerBackBtn?.setOnClickListener {
            controller.activity?.onBackPressed()
        }

        presenter?.editButton?.setOnClickListener {
            presenter?.showAttachmentsMenu(LogedWorkoutProviderInitTargetsClosure2x1(this))
        }

        viewModel?.selectedWorkout?.workout_name?.let { presenter?.setTitile(it) }
    }

    /**
     * Delete loged workout whit it all data.
     */
    internal fun dellLogedWorkout() {
        // The backend delete runs only from the positive button, and both buttons dismiss the
        // dialog.
        controller.activity?.showAlert("Are you sure you want to delete this logged workout?", positiveTitle = "Delete", positiveCallback = { dialog, _ ->
            removeWorkoutLog()
            dialog.dismiss()
        }, negativeTitle = "Cancel", negativeCallback = { dialog, _ ->
            dialog.dismiss()
        })
    }

    /**
     * Remove workout log whit provided data.
     */
    private fun removeWorkoutLog() {
        // If either the log id or the user uuid is null, nothing is sent and no message is shown.
        viewModel?.selectedWorkout?.logid?.let { removedLogId->
            viewModel?.selectedWorkout?.user_uuid?.let { useruuid->
                ApiClient.removeWorkoutLog(useruuid, removedLogId, object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        println("RESPONS_OF_REMOVE_WORKOUT_LOG $response")
                        // On success the screen pops back, so the deleted log is no longer on
                        // display.
                        controller.activity?.onBackPressed()
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        println("ERROR_OF_REMOVE_WORKOUT_LOG $message")
                        // On failure the screen stays open and shows the backend's message.
                        controller.activity?.showFailureMessage(message)
                    }
                })
            }
        }
    }

    /**
     * Navigate to edit loged workkout screen whit data passed as parameters.
     */
    internal fun editLogedWorkout() {
        var bundle = Bundle()
        println("WORKOUy_LOG_TO_EDIT ${viewModel?.selectedWorkout} || ${viewModel?.workout}")
        var gson = Gson()
        // The log travels as a JSON string (a String is Serializable); if the fetch has not stored
        // a workout, Gson writes the text "null".
        bundle.putSerializable("loggedWorkout", gson.toJson(viewModel?.workout))
        // If the context, the activity or the nav controller is null, no navigation happens.
        controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.logWorkoutFragmentNew,
                bundle)
    }

    /**
     * Fatch data from backend.
     */
    fun loadDate() {
        println("USER_UUID ${viewModel?.selectedWorkout?.user_uuid} ||  LOG_WORKOUT_UUID ${viewModel?.selectedWorkout?.logid}")
        // The fetch needs both ids; without either one, the screen keeps only the provisional
        // title.
        viewModel?.selectedWorkout?.logid?.let { logid->
            viewModel?.selectedWorkout?.user_uuid?.let { user_uuid->
                ApiClient.getWorkoutLog(user_uuid, logid, object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        // If the response data is null, Gson returns a null log, and the views
                        // below stay empty.
                        var workout = Gson().fromJson(response?.data, KIOWorkoutLog::class.java)
                        println("RESPONS_WORKOUT_LOG $workout")
                        // Stored before rendering, because getDate and the header code read
                        // viewModel.workout rather than the argument.
                        viewModel?.workout = workout
                        setWorkoutData(viewModel?.workout)
                    }

                    override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                        println("ERROR_OF_HISTORY $message")
                        controller.activity?.showFailureMessage(message)
                    }
                })
            }
        }
    }

    /**
     * Set total volum of the passed workout.
     */
    private fun getVolume(warmupExercises: MutableList<Workout?>?, workoutExercises: MutableList<Workout?>?, cooldownExercises: MutableList<Workout?>?) {
        // Each call launches in a new scope on the IO dispatcher, and the closure receives the
        // three lists and this provider.
        CoroutineScope(Dispatchers.IO).launch(block = LogedWorkoutProviderGetVolumeClosure(warmupExercises, workoutExercises, cooldownExercises, this))
    }

    /**
     * Prepare workout data for disply on ui widgets.
     */
    private fun getDate(): String {
        println("GET_TIME ${viewModel?.workout?.total_time}")
        // total_time is converted to a Long and passed as both the receiver and the argument; only
        // the third entry of the result is shown.
        viewModel?.workout?.total_time?.toLong()?.let { totalTime ->
            val hoursAndMins = totalTime.getHoursAndMins(totalTime)
            // A result of any other size, or a null time, falls back to "0 m".
            if (hoursAndMins.size == 3) {
                return hoursAndMins[2]
            }
        }
        return "0 m"
    }

    /**
     * Converts milliseconds to minutes, rounding up only when more than 30 seconds remain. For
     * example, 150000 ms is 2 min 30 s and gives 2, while 151000 ms is 2 min 31 s and gives 3.
     * Integer division drops any part of a second.
     */
    fun getRoundedMins(millis: Long): Long {
        val seconds = millis / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        return if (remainingSeconds > 30) {
            minutes + 1
        } else {
            minutes
        }
    }


    /**
     * Stamp workout data on ui widgets.
     */
    fun setWorkoutData(currentWorkoutDay: KIOWorkoutLog?) {

        // The header fields come from viewModel.workout, which loadDate has just set to the same
        // object as the argument.
        viewModel?.workout?.workout_name?.let { presenter?.setTitile(it) }

        viewModel?.workout?.difficulty_level?.toInt()?.let { presenter?.setDifficulty(it) }

        presenter?.setTime(getDate())

        // Notes count as present only when they are longer than one character; a null note is
        // passed as an empty string.
        presenter?.setNotes(viewModel?.workout?.notes != null && viewModel?.workout?.notes!!.length > 1, viewModel?.workout?.notes ?: "")

        // The volume is calculated at the same time as the lists are built below.
        getVolume(currentWorkoutDay?.exercise_list?.warmup, currentWorkoutDay?.exercise_list?.workout, currentWorkoutDay?.exercise_list?.cooldown)

        // Each section becomes visible only when its list is non-empty; otherwise it keeps its
        // layout visibility.
        currentWorkoutDay?.exercise_list?.warmup?.let { warmUp ->
            if (warmUp.isNotEmpty()) {
                presenter?.let {
                    presenter?.warmupTitle?.visibility = View.VISIBLE
                    presenter?.warmupRecycler?.visibility = View.VISIBLE
                    var setsList: ArrayList<WorkoutExercise> = ArrayList<WorkoutExercise>()
                    warmUp.forEach {
                        // Merges every warmup entry's inner list into one flat list of sets,
                        // skipping null entries and null lists.
                        it?.list?.let { it1 -> setsList.addAll(it1) }
                    }
                    // Warmup passes only the flattened sets, workout passes only the grouped list,
                    // and cooldown passes both.
                    val lean = LogedExerciseAdapterNew(currentWorkoutDay?.exercise_list,null, setsList, KIOExerciseType.WARMUP.value, loggable = true)
                    // Each section gets a vertical, non-reversed list tied to the fragment's
                    // context.
                    presenter?.warmupRecycler?.layoutManager = LinearLayoutManager(presenter?.controller?.context, LinearLayoutManager.VERTICAL,false)
                    presenter?.warmupRecycler?.adapter = lean
                }
            }
        }

        currentWorkoutDay?.exercise_list?.workout?.let { workOut ->
            if (workOut.isNotEmpty()) {
                presenter?.let {
                    presenter?.workoutTitle?.visibility = View.VISIBLE
                    presenter?.workoutRecycler?.visibility = View.VISIBLE
                    val lean = LogedExerciseAdapterNew(currentWorkoutDay?.exercise_list, workOut,null, KIOExerciseType.WORKOUT.value, loggable = true)
                    presenter?.workoutRecycler?.layoutManager = LinearLayoutManager(presenter?.controller?.context, LinearLayoutManager.VERTICAL,false)
                    presenter?.workoutRecycler?.adapter = lean
                }
            }
        }

        currentWorkoutDay?.exercise_list?.cooldown?.let { coolDown ->
            if (coolDown.isNotEmpty()) {
                presenter?.let {
                    presenter?.cooldownTitle?.visibility = View.VISIBLE
                    presenter?.cooldownRecycler?.visibility = View.VISIBLE
                    var setsList: ArrayList<WorkoutExercise> = ArrayList<WorkoutExercise>()
                    coolDown.forEach {
                        it?.list?.let { it1 -> setsList.addAll(it1) }
                    }
                    val lean = LogedExerciseAdapterNew(currentWorkoutDay?.exercise_list, coolDown,setsList, KIOExerciseType.COOLDOWN.value, loggable = true)
                    presenter?.cooldownRecycler?.layoutManager = LinearLayoutManager(presenter?.controller?.context, LinearLayoutManager.VERTICAL,false)
                    presenter?.cooldownRecycler?.adapter = lean
                }
            }
        }
    }
}
