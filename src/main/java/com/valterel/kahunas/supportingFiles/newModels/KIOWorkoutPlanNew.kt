/*
 * Copies the wrapper's default weight unit onto the workout plan, doing nothing when the plan is
 * null.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOWorkoutPlanNew(
    val workout_plan: WorkoutPlan? = null,
    var default_weight_unit: Int? = null
){
    fun setDefaultWeightUnit() {
        this.workout_plan?.default_weight_unit = this.default_weight_unit
    }
}
