/*
 * Normalises the logged sets of workout exercises. mapWorkoutDayLoggedData walks a loaded
 * WorkoutDay's warmup, cooldown and workout groups. It rewrites each exercise's workoutLoggedSets
 * entries in place through SetMapper according to exercise_type, then assigns those lists to
 * logged_item_workout.logged_data. The two filter entry points drop logged sets whose fields are
 * all blank and put "0" into a blank weight on the sets they keep. They use
 * filterSetAndRepsLoggedData for SetsReps exercises and filterRepsLoggedData for Reps exercises.
 * The object holds no state, so its calls need no particular order.
 */
package com.valterel.kahunas.supportingFiles.logWorkoutNew

import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetReps
import com.valterel.kahunas.supportingFiles.newModels.ExerciseSetSetsAndReps
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.LoggedExerciseWorkout
import com.valterel.kahunas.supportingFiles.newModels.Workout
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise

object LogDataHelper {
    /**
     * Mutates the given day in place and returns nothing; a null day or any null group, list or
     * exercise is skipped by the safe calls. Conversion runs over all three groups before any
     * logged_data is assigned, so logged_data always receives the already-converted entries.
     */
    fun mapWorkoutDayLoggedData(loaded: WorkoutDay?) {

        loaded?.exercise_list?.warmup?.forEach { exerciseList ->
            exerciseList?.list?.forEach { exercise ->
                if (exercise?.exercise_type == KIOSingleExerciseType.SetsReps.value) {
                    // In warmup only SetsReps exercises are converted; each entry is replaced at
                    // its own index, so the list keeps its size and order.
                    exercise.workoutLoggedSets?.forEachIndexed { index, setItemSetReps ->
                        exercise.workoutLoggedSets?.set(
                            index,
                            SetMapper.getExcerciseSetSetsAndReps(setItemSetReps)
                        )
                    }
                }
            }
        }

        // Cooldown follows the same SetsReps-only rule as warmup.
        loaded?.exercise_list?.cooldown?.forEach { exerciseList ->
            exerciseList?.list?.forEach { exercise ->
                if (exercise?.exercise_type == KIOSingleExerciseType.SetsReps.value) {
                    exercise.workoutLoggedSets?.forEachIndexed { index, setItemSetReps ->
                        exercise.workoutLoggedSets?.set(
                            index,
                            SetMapper.getExcerciseSetSetsAndReps(setItemSetReps)
                        )
                    }
                }
            }
        }

        loaded?.exercise_list?.workout?.forEach { exerciseList ->
            exerciseList?.list?.forEach { exercise ->
                when (exercise?.exercise_type) {
                    KIOSingleExerciseType.SetsReps.value -> {
                        exercise.workoutLoggedSets?.forEachIndexed { index, setItemSetReps ->
                            exercise.workoutLoggedSets?.set(
                                index,
                                SetMapper.getExcerciseSetSetsAndReps(setItemSetReps)
                            )
                        }
                    }

                    KIOSingleExerciseType.Reps.value -> {
                        exercise.workoutLoggedSets?.forEachIndexed { index, setItemSetReps ->
                            exercise.workoutLoggedSets?.set(
                                index,
                                SetMapper.getExcerciseSetReps(setItemSetReps)
                            )
                        }
                    }

                    KIOSingleExerciseType.Kcal.value -> {
                        exercise.workoutLoggedSets?.forEachIndexed { index, setItemSetReps ->
                            exercise.workoutLoggedSets?.set(
                                index,
                                SetMapper.getExcerciseSetKcal(setItemSetReps)
                            )
                        }
                    }

                    KIOSingleExerciseType.Time.value -> {
                        exercise.workoutLoggedSets?.forEachIndexed { index, setItemSetReps ->
                            exercise.workoutLoggedSets?.set(
                                index,
                                SetMapper.getExcerciseSetTime(setItemSetReps)
                            )
                        }
                    }

                    KIOSingleExerciseType.Distance.value -> {
                        exercise.workoutLoggedSets?.forEachIndexed { index, setItemSetReps ->
                            exercise.workoutLoggedSets?.set(
                                index,
                                SetMapper.getExcerciseSetDistance(setItemSetReps)
                            )
                        }
                    }
                }
            }
        }

        // Every main workout exercise with a non-null logged_item_workout gets its
        // workoutLoggedSets assigned to logged_data, whatever its type; warmup and cooldown below
        // do this only for SetsReps exercises.
        loaded?.exercise_list?.workout?.forEach { exerciseList ->
            exerciseList?.list?.forEach { exercise ->
                exercise?.logged_item_workout?.logged_data = exercise?.workoutLoggedSets
            }
        }

        loaded?.exercise_list?.warmup?.forEach { exerciseList ->
            exerciseList?.list?.forEach { exercise ->
                if (exercise?.exercise_type == KIOSingleExerciseType.SetsReps.value) {
                    exercise.logged_item_workout?.logged_data = exercise.workoutLoggedSets
                }
            }
        }

        loaded?.exercise_list?.cooldown?.forEach { exerciseList ->
            exerciseList?.list?.forEach { exercise ->
                if (exercise?.exercise_type == KIOSingleExerciseType.SetsReps.value) {
                    exercise.logged_item_workout?.logged_data = exercise.workoutLoggedSets
                }
            }
        }

        loaded?.exercise_list?.workout?.forEach { exerciseList ->
            exerciseList?.list?.forEach { exercise ->
                exercise?.logged_item_workout?.logged_data?.forEach { setItemSetReps ->
                }
            }
        }

    }

    /**
     * Puts "0" into a blank (null or empty) weight on whichever argument is non-null; a null
     * argument is skipped, and callers pass only one of the two.
     */
    private fun setWeightFieldValue(
        loggedSetSetsAndReps: ExerciseSetSetsAndReps?,
        loggedSetReps: ExerciseSetReps?
    ) {
        if (loggedSetSetsAndReps?.weight.isNullOrEmpty()) {
            loggedSetSetsAndReps?.weight = "0"
        }
        if (loggedSetReps?.weight.isNullOrEmpty()) {
            loggedSetReps?.weight = "0"
        }
    }

    /**
     * Returns the set converted to ExerciseSetSetsAndReps, or null when it carries no data.
     * Example: weight "" with reps "8" is kept with weight "0"; weight "60" with reps "" is kept
     * unchanged; weight, reps, rir and rpe all blank is dropped.
     */
    private fun filterSetAndRepsLoggedData(loggedSet: LoggedSet): ExerciseSetSetsAndReps? {
        val loggedSetSetAndReps = SetMapper.getExcerciseSetSetsAndReps(loggedSet)
        if (loggedSetSetAndReps?.weight.isNullOrEmpty().and(loggedSetSetAndReps?.reps.isNullOrEmpty())
                .and(loggedSetSetAndReps?.rir.isNullOrEmpty()).and(loggedSetSetAndReps?.rpe.isNullOrEmpty())) {
            return null
        }
        // A bodyweight set (bodyweight == 1) is kept with a blank weight turned into "0", whatever
        // reps, rir or rpe hold.
        if (loggedSetSetAndReps?.bodyweight == 1) {
            setWeightFieldValue(loggedSetSetAndReps, loggedSetReps = null)
            return loggedSetSetAndReps
        }

        if (loggedSetSetAndReps?.weight.isNullOrEmpty().not()) {
            return loggedSetSetAndReps
        }

        // Reaching here means weight is blank, so a set with reps, rir or rpe filled gets weight
        // "0" before it is returned.
        if (loggedSetSetAndReps?.reps.isNullOrEmpty().not()) {
            setWeightFieldValue(loggedSetSetAndReps, loggedSetReps = null)
        } else if (loggedSetSetAndReps?.rir.isNullOrEmpty().not() || loggedSetSetAndReps?.rpe.isNullOrEmpty().not()) {
            setWeightFieldValue(loggedSetSetAndReps, loggedSetReps = null)
        } else {
            return null
        }

        return loggedSetSetAndReps
    }

    /**
     * Same rules as the sets-and-reps version, but only weight and reps count: both blank drops
     * the set, while weight "" with reps "12" gives weight "0" and reps "12".
     */
    private fun filterRepsLoggedData(loggedSet: LoggedSet): ExerciseSetReps? {
        val loggedSetReps = SetMapper.getExcerciseSetReps(loggedSet)
        if (loggedSetReps?.weight.isNullOrEmpty().and(loggedSetReps?.reps.isNullOrEmpty())) {
            return null
        }
        if (loggedSetReps?.bodyweight == 1) {
            setWeightFieldValue(loggedSetSetsAndReps = null, loggedSetReps = loggedSetReps)
            return loggedSetReps
        }


        if (loggedSetReps?.weight.isNullOrEmpty().not()) {
            return loggedSetReps
        }
        if (loggedSetReps?.reps.isNullOrEmpty().not()) {
            setWeightFieldValue(loggedSetSetsAndReps = null, loggedSetReps = loggedSetReps)
        } else {
            return null
        }
        return loggedSetReps
    }

    /**
     * Each item is round-tripped through JSON with Extensions.gsonWithNumberPolicy so it can be
     * read as a LoggedExerciseWorkout. Items that are not SetsReps go into the result as the
     * original object. Each SetsReps item is replaced by the parsed copy, with logged_data reduced
     * to the sets filterSetAndRepsLoggedData keeps. An empty input gives an empty list.
     */
    fun filterSimpleListForEmptyLoggedSets(list: ArrayList<LoggedSet>): ArrayList<LoggedSet> {
        val finalListWithFilteredLoggedSets = mutableListOf<LoggedSet>()
        list.forEach {
            val temp = Extensions.gsonWithNumberPolicy.toJson(it)
            val finalObj =
                Extensions.gsonWithNumberPolicy.fromJson(temp, LoggedExerciseWorkout::class.java)

            if (finalObj.exercise_type != KIOSingleExerciseType.SetsReps.value) {
                finalListWithFilteredLoggedSets.add(it)
                return@forEach
            }
            val filteredLoggedSets = mutableListOf<LoggedSet?>()
            finalObj?.logged_data?.forEach { loggedSet ->
                filterSetAndRepsLoggedData(loggedSet)?.let {
                    filteredLoggedSets.add(it)
                }
            }
            finalObj.logged_data = filteredLoggedSets as ArrayList<LoggedSet>
            finalListWithFilteredLoggedSets.add(finalObj)
        }
        return finalListWithFilteredLoggedSets as ArrayList<LoggedSet>
    }

    /**
     * Keeps the outer grouping and the order of exercises, and changes each exercise object in
     * place rather than copying it.
     */
    fun filterWorkoutListForEmptyLoggedSets(list: ArrayList<ArrayList<LoggedExerciseWorkout>>): ArrayList<ArrayList<LoggedExerciseWorkout>> {
        val finalListWithFilteredLoggedWorkouts =
            mutableListOf<ArrayList<LoggedExerciseWorkout>>()

        list.forEach { loggedSetWorkoutList ->
            val finalObjList = mutableListOf<LoggedExerciseWorkout>()
            loggedSetWorkoutList.forEach { finalObj ->

                if (finalObj.exercise_type == KIOSingleExerciseType.SetsReps.value) {
                    val filteredLoggedSets = mutableListOf<LoggedSet?>()
                    // For SetsReps exercises a null rest_period becomes an empty string before the
                    // sets are filtered.
                    finalObj.rest_period = finalObj.rest_period.orEmpty()
                    finalObj.logged_data?.forEach { loggedSet ->
                        filterSetAndRepsLoggedData(loggedSet)?.let {
                            filteredLoggedSets.add(it)
                        }
                    }
                    finalObj.logged_data = filteredLoggedSets as ArrayList<LoggedSet>
                    finalObjList.add(finalObj)
                    return@forEach
                } else if (finalObj.exercise_type == KIOSingleExerciseType.Reps.value) {
                    val filteredLoggedSets = mutableListOf<LoggedSet?>()
                    finalObj.logged_data?.forEach { loggedSet ->
                        filterRepsLoggedData(loggedSet)?.let {
                            filteredLoggedSets.add(it)
                        }
                    }
                    finalObj.logged_data = filteredLoggedSets as ArrayList<LoggedSet>
                    finalObjList.add(finalObj)
                } else {
                    finalObjList.add(finalObj)
                }
            }
            finalListWithFilteredLoggedWorkouts.add(finalObjList as ArrayList<LoggedExerciseWorkout>)
        }
        return finalListWithFilteredLoggedWorkouts as java.util.ArrayList<java.util.ArrayList<LoggedExerciseWorkout>>
    }
}
