/*
 * Holds one workout program record in which every field is nullable and defaults to null, so any
 * subset can be supplied.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class KIOWorkoutProgram(
    val created_at: String? = null,
    val created_at_utc: Long? = null,
    val days: Int? = null,
    val media: List<Media?>? = null,
    val tags: List<String>? = null,
    val title: String? = null,
    val type: Type? = null,
    val updated_at: String? = null,
    val user_uuid: String? = null,
    val uuid: String? = null
)
