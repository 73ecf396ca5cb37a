/*
 * Holds one workout day's fields, nearly all nullable and null by default, with an empty
 * ExerciseList as the default exercise_list. setPrevWorkoutLog stores a log and passes it to every
 * non-null entry of the warmup, workout and cooldown sections, and getNoOfExercises sums those
 * entries' list sizes.
 */
package com.valterel.kahunas.supportingFiles.newModels

@Suppress("PropertyName")
data class WorkoutDay(
    var additional_note: String? = null,
    var exercise_list : ExerciseList? = ExerciseList(),
    var is_restday: Int? = null, // 1 marks a rest day
    val is_template: Int? = null,
    var title: String?= null,
    var uuid: String? = null,
    val is_editable : Int? = null,
    val no_of_exercise: Int? = null,
    val tags: List<Any?>? = null,
    var log_date_utc: Long? = null,
    val logid: String? = null,
    val workout_uuid: String? = null,
    val user_uuid: String? = null,
    val plan_uuid: String? = null,
    val workout_name: String? = null,
    val difficulty_level: Int? = null,
    val notes: String?= null,
    val total_time: Int? = null,
    var prev_workout_log: KIOPrevWorkoutLog?= null,
    var created_utc: Long? = null,
    var updated_at_utc: Long? = null,

){
    /**
     * Only the exact value 1 counts; null, 0 or any other number gives false.
     */
    fun isARestDay(): Boolean{
        return is_restday == 1
    }

    fun setPrevWorkoutLog(prevWorkoutLog: KIOPrevWorkoutLog?){
        prev_workout_log = prevWorkoutLog
        // Entries receive the log only through this call, so exercise_list should be filled before
        // calling it.
        settingWorkoutExercisePrevLog(prevWorkoutLog)
    }

    private fun settingWorkoutExercisePrevLog(prevLog: KIOPrevWorkoutLog?){

            exercise_list?.warmup?.forEach {
                it?.settingWorkoutExercisePrevLog(prevLog)
            }

            exercise_list?.workout?.forEach {
                it?.settingWorkoutExercisePrevLog(prevLog)
            }

            exercise_list?.cooldown?.forEach {
                it?.settingWorkoutExercisePrevLog(prevLog)
            }
    }

    fun getNoOfExercises(): Int{
        var no = 0
        exercise_list?.warmup?.forEach {
            // A null section, entry or list adds 0; for example, warmup entries with lists of 2
            // and 3 plus a null entry add 5.
            no += (it?.list?.size)?:0
        }

        exercise_list?.cooldown?.forEach {
            no += (it?.list?.size)?:0
        }

        exercise_list?.workout?.forEach {
            no += (it?.list?.size)?:0
        }

        return no
    }
}
