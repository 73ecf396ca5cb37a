/*
 * Holds the state of a workout-logging screen (the plan, the day being logged, and the chosen date
 * and time) and stores the plan and day as JSON through DataManager so logging can be picked up
 * again. saveData clears all three cache keys and then writes the plan, the day and a date string.
 * fetchData reads the plan and day back, maps logged data onto the day and rebuilds its logged
 * exercise lists. setDataEndTime keeps the selected date and the day's UTC timestamp in step, in
 * whichever direction the day's state calls for.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.logLargeString
import com.valterel.kahunas.supportingFiles.logWorkoutNew.LogDataHelper
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.supportingFiles.newModels.WorkoutPlanNoDays
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.reflect.TypeToken
import org.joda.time.DateTime

class LogWorkoutViewModelNew : ViewModel() {
    var dayPosition: Int? = null
    var currentWorkoutPlan :WorkoutPlanNoDays? = null
    var currentWorkoutDay :WorkoutDay? = null
    var loggingEmptySimplePlan = false
    var resumingFromNotification = false
    var havePreviousLoggedData = false
    var selectedDate: DateTime = DateTimeUtils.getCurrentDateTime()
    var selectedTime: DateTime = DateTimeUtils.getCurrentDateTime()
    var totalDaysSize :Int? = null
    fun setDataEndTime() {
        // Use the logged timestamp if the day has one, otherwise store the selected date on the day
        val timeStampNullable = currentWorkoutDay?.log_date_utc
        if (timeStampNullable != null) {
            val currentTimeStamp = DateTimeUtils.convertUnixTimestampToLocalDateTime(timeStampNullable)
            selectedTime = currentTimeStamp
            selectedDate = currentTimeStamp
        }else{
            // If the timestamp string does not parse as a Long, log_date_utc becomes null; only
            // selectedDate is written here, and selectedTime is left unchanged.
            currentWorkoutDay?.log_date_utc = DateTimeUtils.getUnixTimestampUtc(selectedDate).toLongOrNull()
        }
    }

    /**
     * Every exercise config in the workout, warmup and cooldown sections is converted before the
     * list-level steps run. After the cooldown/warmup conversion, the logged lists are cleared and
     * then rebuilt, with true passed to both prepare calls, unlike in fetchData.
     */
    fun convertDataInModel(){
        currentWorkoutDay?.exercise_list?.workout?.forEach { ex ->
            ex?.list?.forEach { log_exercise_config ->
                log_exercise_config?.convertFromEditToLogWorkout()
            }
        }
        currentWorkoutDay?.exercise_list?.warmup?.forEach { ex ->
            ex?.list?.forEach { log_exercise_config ->
                log_exercise_config?.convertFromEditToLogWorkout()
            }
        }

        currentWorkoutDay?.exercise_list?.cooldown?.forEach { ex ->
            ex?.list?.forEach { log_exercise_config ->
                log_exercise_config?.convertFromEditToLogWorkout()
            }
        }
        currentWorkoutDay?.exercise_list?.convertFromEditToLogCoolDownWarmUp()
        currentWorkoutDay?.exercise_list?.clearAllLoggedLists()
        currentWorkoutDay?.exercise_list?.prepareLoggedExerciseListSimple(true)
        currentWorkoutDay?.exercise_list?.prepareLoggedExerciseList(true)
    }

    fun addDefaultSets() {
        currentWorkoutDay?.exercise_list?.addDetaultSets()
    }

    fun addDefaultSetForNewExercise(workoutExercise: WorkoutExercise?) {
        currentWorkoutDay?.exercise_list?.addDefaultSetForNewWorkoutExercise(workoutExercise)
    }


    /**
     * Deleting the old keys first means no value from an earlier save survives. The TypeToken
     * types set the declared type Gson serializes against, so a null plan or day is written as
     * JSON null.
     */
    fun saveData() {
        clearScreenCache()
        val gson = Extensions.getGsonWithNumberPolicy()
        val myTypeWorkoutPlan = object : TypeToken<WorkoutPlanNoDays?>() {}.type
        val myTypeWorkoutDay = object : TypeToken<WorkoutDay?>() {}.type

        DataManager.shared.saveString(
            gson.toJson(
                currentWorkoutPlan,
                myTypeWorkoutPlan
            ), currentWorkoutPlanKey
        )

        DataManager.shared.saveString(
            gson.toJson(
                currentWorkoutDay,
                myTypeWorkoutDay
            ), currentWorkoutDayKey
        )
        // This stores the current wall-clock date, for example "5 Mar", not selectedDate.
        DataManager.shared.saveString(
            DateTime().toString("d MMM"),
            currentWorkoutDateKey
        )
    }

    /**
     * Each key is read on its own, and a missing string leaves that field as it was. The day is
     * deserialized into a local, passed through LogDataHelper, and only then assigned. Its logged
     * lists are cleared and rebuilt using the prepare methods' default arguments.
     */
    fun fetchData() {

        val gson = Extensions.getGsonWithNumberPolicy()
        val myTypeWorkoutPlan = object : TypeToken<WorkoutPlanNoDays?>() {}.type
        val myTypeWorkoutDay = object : TypeToken<WorkoutDay?>() {}.type

        var savedString: String? = DataManager.shared.getSavedString(currentWorkoutPlanKey)

        if (savedString != null) {
            currentWorkoutPlan = gson.fromJson(savedString, myTypeWorkoutPlan)
        }

        savedString = DataManager.shared.getSavedString(currentWorkoutDayKey)

        if (savedString != null) {
            val currentWorkoutDay = gson.fromJson<WorkoutDay>(savedString, myTypeWorkoutDay)
            LogDataHelper.mapWorkoutDayLoggedData(currentWorkoutDay)
            this.currentWorkoutDay = currentWorkoutDay
            this.currentWorkoutDay?.exercise_list?.clearAllLoggedLists()
            this.currentWorkoutDay?.exercise_list?.prepareLoggedExerciseListSimple()
            this.currentWorkoutDay?.exercise_list?.prepareLoggedExerciseList()

            savedString.logLargeString(savedString)

        }
    }

    /**
     * Returns null when no plan has been loaded or set.
     */
    fun getDefaultWeightUnitForClient(): Int? {
        return currentWorkoutPlan?.default_weight_unit
    }

    /**
     * The keys are shared by saveData, fetchData and clearScreenCache. Because clearScreenCache
     * sits in the companion, it can wipe the cache without a view model instance.
     */
    companion object {
        @JvmField
        val currentWorkoutPlanKey: String = "LogWorkoutNew.currentPlan"
        const val currentWorkoutDayKey: String = "LogWorkoutNew.currentWorkout"
        @JvmField
        val currentWorkoutDateKey: String = "LogWorkoutNew.currentWorkout.date"

        fun clearScreenCache() {
            DataManager.shared.deleteSavedStringCommit(currentWorkoutPlanKey)
            DataManager.shared.deleteSavedStringCommit(currentWorkoutDayKey)
            DataManager.shared.deleteSavedStringCommit(currentWorkoutDateKey)
        }
    }


}
