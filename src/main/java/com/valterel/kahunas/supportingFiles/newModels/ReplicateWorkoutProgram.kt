/*
 * Pairs a nullable success flag with a plan uuid and a nested SingleWorkoutPlan.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class ReplicateWorkoutProgram(
    val plan_uuid: String? = null,
    val success: Boolean? = null,
    val workout_plan: SingleWorkoutPlan? = null
)
