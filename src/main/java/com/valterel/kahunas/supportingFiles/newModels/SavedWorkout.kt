/*
 * Describes one saved workout, linked to a plan through plan_uuid, with every field nullable.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * Unlike SavedTemplate, created and updated_at here are Strings rather than Long timestamps.
 */
data class SavedWorkout(
    val created: String? = null,
    val is_editable: Int? = null,
    val no_of_exercise: Int? = null,
    val plan_uuid: String? = null,
    val tags: List<Any>? = null,
    val title: String? = null,
    val updated_at: String? = null,
    val uuid: String? = null
)
