package com.valterel.kahunas.dashaboard.dialog

/**
 * A graph period as Unix timestamps in seconds, kept as strings; an empty string means not chosen.
 */
data class FilterDateOption(
    val startDate: String,
    val endDate: String,
)
