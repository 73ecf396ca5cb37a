/*
 * Carries just the note, rest-day and template flags, title and uuid, each read-only and null by
 * default.
 */
package com.valterel.kahunas.supportingFiles.newModels

@Suppress("PropertyName")
data class WorkoutDaySimplified(
    val additional_note: String? = null,
    val is_restday: Int? = null,
    val is_template: Int? = null,
    val title: String? = null,
    val uuid: String? = null


)
