/*
 * Keeps the plan and workout being logged as LiveData and mirrors them as JSON strings in
 * DataManager under three fixed keys, so an unfinished session can be restored later. The
 * companion's startWorkout first looks for a saved workout. If it finds one, it asks the user to
 * continue, cancel or start fresh. Otherwise it calls openWorkoutLog, which serializes the plan
 * and day into a Bundle for the log-workout destination. On the screen, fetchData reloads the
 * cache through the two setters, saveData writes current values back, and clearScreenCache removes
 * all three keys.
 */
package com.valterel.kahunas.logWorkout

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.R
import com.valterel.kahunas.logWorkout.stopwatch.StopwatchService
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.model.KIOWorkout
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.DateTime

class LogWorkoutViewModel: ViewModel() {
    var currentPlan = MutableLiveData<KIOWorkoutPlan>()
    var currentWorkout = MutableLiveData<KIOWorkout>()

    /**
     * Lazy, but the selectedDate initializer below uses it during construction anyway.
     */
    private val simpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    private val simpleTimeFormat by lazy {
        SimpleDateFormat("HH:mm")
    }

    /**
     * Both selections default to the moment the view model is created: selectedDate to the second,
     * selectedTime to hours and minutes only.
     */
    var selectedDate = simpleDateFormat.format(Date())
    var selectedTime = simpleTimeFormat.format(Date().time)

    companion object {
        // startWorkout reads the same workout key that the instance methods write, which is how it
        // detects an unfinished session.
        const val currentPlanKey = "LogWorkout.currentPlan"
        const val currentWorkoutKey = "LogWorkout.currentWorkout"
        const val currentWorkoutDateKey = "LogWorkout.currentWorkout.date"

        fun clearScreenCache() {
            DataManager.shared.deleteSavedString(currentPlanKey)
            DataManager.shared.deleteSavedString(currentWorkoutKey)
            DataManager.shared.deleteSavedString(currentWorkoutDateKey)
        }

        fun startWorkout(workout: KIOWorkout?, plan: KIOWorkoutPlan?, activity: AppCompatActivity?) {
            // A null or empty string counts as no session in progress, and the else branch opens
            // the log directly.
            val savedWorkout = DataManager.shared.getSavedString(currentWorkoutKey)
            if (!savedWorkout.isNullOrEmpty()) {
                val date = DataManager.shared.getSavedString(currentWorkoutDateKey)
                // The date is the day-and-month text written by saveData; without it the alert
                // simply shows no date.
                val dateString = if (date != null) " $date" else ""
                // With a null activity no dialog is shown and nothing is opened. Continue passes
                // no plan or workout, so the Bundle carries no arguments. Start new workout flags
                // the stopwatch to reset, clears its stored timer value and this screen's cache,
                // then opens with the given workout and plan. Cancel only dismisses.
                activity?.let {
                    Extensions.showAlert(it,
                        message = "You have a workout in progress (saved on $dateString).\n\nDo you want to cancel it and start new one instead?",
                        positiveTitle = "Continue",
                        positiveCallback = { dialogInterface, _ ->
                            // continue
                            openWorkoutLog(null, null, activity)
                            dialogInterface.dismiss()
                        },
                        negativeTitle = "Cancel",
                        negativeCallback = { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() },
                        neutralTitle = "Start new workout",
                        neutralCallback = { dialogInterface, i ->
                            // reset timer values
                            StopwatchService.resetTimers = true
                            DataManager.shared.clearLogWorkoutTimerValue()
                            clearScreenCache()
                            openWorkoutLog(workout, plan, activity)
                            dialogInterface.dismiss()
                        })
                }
            } else {
                openWorkoutLog(workout, plan, activity)
            }
        }

        private fun openWorkoutLog(workout: KIOWorkout?, plan: KIOWorkoutPlan?, activity: AppCompatActivity?) {
            val bundle = Bundle()
            // Without a plan the Bundle stays empty even if a workout was passed. With a plan but
            // no workout, an empty workout titled after the plan is sent as the day.
            plan?.let { p ->
                bundle.putString("workoutPlan", Gson().toJson(p))
                if (workout == null) {
                    val w = KIOWorkout(ArrayList(), p.title)
                    bundle.putString("workoutDay", Gson().toJson(w))
                } else {
                    bundle.putString("workoutDay", Gson().toJson(workout))
                }
            }
            activity?.let {
                // If the activity yields no top nav controller, navigation is skipped silently.
                val controller = Extensions.topNavController(it)
                controller?.let {
                    Extensions.navigateTo(controller, R.id.logWorkoutFragment, bundle)
                }
            }

        }
    }

    fun setCurrentPlanFromJson(jsonString: String) {
        val plan = Gson().fromJson(jsonString, KIOWorkoutPlan::class.java)
        currentPlan.value = plan
        // Stores the raw input string rather than re-serializing the parsed plan.
        DataManager.shared.saveString(jsonString, currentPlanKey)
    }

    fun setCurrentWorkoutFromJson(jsonString: String) {
        val workout = Gson().fromJson(jsonString, KIOWorkout::class.java)
        // The stored string is the input, so anything setDefaultSets changes reaches storage only
        // when saveData serializes the LiveData value.
        workout?.setDefaultSets()
        currentWorkout.value = workout
        DataManager.shared.saveString(jsonString, currentWorkoutKey)
    }

    fun saveData() {
        val planJson = Gson().toJson(currentPlan.value)
        DataManager.shared.saveString(planJson, currentPlanKey)
        val workoutJsonString = Gson().toJson(currentWorkout.value)
        DataManager.shared.saveString(workoutJsonString, currentWorkoutKey)
        // Day and short month name only, with no year or time.
        val date = DateTime().toString("d MMM")
        DataManager.shared.saveString(date, currentWorkoutDateKey)
    }

    fun fetchData() {
        // Each key is restored on its own; a missing string leaves that LiveData untouched, and
        // the setters re-save the same string.
        val currentPlanJson = DataManager.shared.getSavedString(currentPlanKey)
        currentPlanJson?.let {
            setCurrentPlanFromJson(it)
        }
        val currentWorkoutJson = DataManager.shared.getSavedString(currentWorkoutKey)
        currentWorkoutJson?.let {
            setCurrentWorkoutFromJson(it)
        }
    }
}
