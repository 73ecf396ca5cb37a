/*
 * Holds the same plan fields as WorkoutPlan, but with days reduced to WorkoutDaySimplified
 * entries, as built by WorkoutPlan.getNoDaysPlan.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class WorkoutPlanNoDays(
    var long_desc: String? = null,
    val media: List<Media?>? = null,
    var short_desc: String? = null,
    var tags: List<String?>? = null,
    var title: String? = null,
    var type: Type? = null,
    val updated_at_utc: Long? = null,
    val user_uuid: String? = null,
    val uuid: String? = null,
    val workout_days: List<WorkoutDaySimplified?>? = null,
    var default_weight_unit:Int? = null
) {

    fun getWorkoutType():Type?{
        return type
    }

}
