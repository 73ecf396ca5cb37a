/*
 * Groups a page of workout plans, whose entries may be null, with pagination details and a record
 * total.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOWorkoutProgramsList(
    val pagination: KIOPaginationNew? = null,
    val total_records: Int? = null,
    val workout_plan: List<SingleWorkoutPlan?>? = null
)
