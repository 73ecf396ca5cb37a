/*
 * Holds three nullable lists: logged workout exercises, workout list entries and graph logs, all
 * defaulting to null.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise

data class KIOLoggedExerciseResponseNew(
    var logged_workouts: ArrayList<WorkoutExercise>? = null,
    var workoutlistdata: ArrayList<WorkoutList>? = null,
    var graphs: ArrayList<GraphsLog>? = null
)
