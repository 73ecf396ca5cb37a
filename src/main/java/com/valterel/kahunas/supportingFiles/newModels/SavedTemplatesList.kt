/*
 * Wraps a list of SavedTemplate entries together with pagination info and a total record count.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class SavedTemplatesList(
    val pagination: KIOPaginationNew? = null,
    val total_records: Int? = null,
    val workouts: List<SavedTemplate>? = null
)
