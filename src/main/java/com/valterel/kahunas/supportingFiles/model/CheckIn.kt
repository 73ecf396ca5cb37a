/*
 * Holds one check-in: weekday, date text, UTC timestamp and whether it was missed.
 */
package com.valterel.kahunas.supportingFiles.model

data class CheckIn(
    val day_of_week: String,
    val date: String,
    val timestamp_utc: Long,
    val missed: Boolean
)
