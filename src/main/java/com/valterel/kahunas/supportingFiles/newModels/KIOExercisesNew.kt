/*
 * Holds one page of exercises with its paging details and total record count; every field defaults
 * to null.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOExercisesNew(
    val pagination: KIOPaginationNew? = null,
    val total_records: Int? = null,
    val exercises: List<KIOExercise>? = null
)
