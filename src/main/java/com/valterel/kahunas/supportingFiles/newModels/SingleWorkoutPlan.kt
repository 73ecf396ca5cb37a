/*
 * Holds one workout plan record; every field is nullable and defaults to null, so any absent value
 * stays null rather than failing.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class SingleWorkoutPlan(
    val assigned_clients: Int? = null,
    val created_at_utc: Long? = null,
    val days: Int? = null,
    val is_editable: Int? = null,
    val media: List<Media>? = null,
    val tags: List<String>? = null,
    val title: String? = null,
    val type: Type? = null,
    val updated_at: String? = null,
    val user_uuid: String? = null,
    val uuid: String? = null

)
