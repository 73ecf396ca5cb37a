/*
 * Moves a date forward by a fixed day count: with days = 7, a start on the 1st of a month becomes
 * the 8th.
 */
package com.valterel.kahunas.dashaboard.dialog

import java.time.LocalDate

/**
 * Next interval start: the previous start plus the interval length in days.
 */
internal class StepsGraphDialogFragmentConvertTo13BarsIntervalStartDatesClosure(
    private val days: Long
) : (LocalDate) -> LocalDate? {
    override fun invoke(start: LocalDate): LocalDate? = start.plusDays(days)
}
