/*
 * Groups a workout's exercises under a type and can attach each exercise's previous log entry and
 * its notes.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class Workout(
    var list: ArrayList<WorkoutExercise>? = null,
    var type: String? = null
) {
    /**
     * Does nothing if list or prevLog is null; an exercise that already has prev_logged_data keeps
     * it, so the first matching item wins.
     */
    fun settingWorkoutExercisePrevLog(prevLog: KIOPrevWorkoutLog?) {
        list?.forEach { workoutExercise: WorkoutExercise? ->
            prevLog?.forEach { kioPrevWorkoutLogItem: KIOPrevWorkoutLogItem ->
                if (workoutExercise?.uuid == kioPrevWorkoutLogItem.workout_exercise_uuid &&
                    workoutExercise?.prev_logged_data == null
                ) {
                    workoutExercise?.prev_logged_data = kioPrevWorkoutLogItem
                    // Notes come only from the first logged entry, and are copied only when
                    // non-empty.
                    if (!kioPrevWorkoutLogItem.logged_data?.firstOrNull()?.user_notes.isNullOrEmpty()) {
                        workoutExercise?.myNotes = kioPrevWorkoutLogItem.logged_data?.firstOrNull()?.user_notes
                        workoutExercise?.isMyNotes = true
                    }
                }
            }
        }
    }
}
