/*
 * Holds one page of workout programs with paging details; the program list may itself hold null
 * entries.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOPrograms(
    val pagination: KIOPaginationNew? = null,
    val total_records: Int? = null,
    val workout_plan: List<KIOWorkoutProgram?>? = null
)
