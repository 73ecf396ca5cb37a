/*
 * Describes one saved template, with every field nullable and defaulting to null.
 */
package com.valterel.kahunas.supportingFiles.newModels

/**
 * The timestamps are Long values, and tags is a List<Any>, so callers must cast each element.
 */
data class SavedTemplate(
    val created_utc: Long? = null,
    val is_editable: Int? = null,
    val no_of_exercise: Int? = null,
    val tags: List<Any>? = null,
    val title: String? = null,
    val updated_at_utc: Long? = null,
    val uuid: String? = null
)
