package com.valterel.kahunas.dashaboard.ui

import java.time.LocalDate
import java.time.format.DateTimeFormatter

private fun getLastFourDates(): List<String> {
    // The newline puts the day above the month, giving a two-line axis label.
    val formatter = DateTimeFormatter.ofPattern("dd\nMMM")
    val currentDate = LocalDate.now()
    // Today comes first, so the list runs newest to oldest.
    return (0 until 4).map { currentDate.minusDays(it.toLong()).format(formatter) }
}
