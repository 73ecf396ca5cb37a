// Stand-in for CalendarView 1.x's CalendarMonth (not served by any registry): a month and its grid of days, one list per week row.
package com.kizitonwose.calendarview.model

import java.time.YearMonth

/**
 * The library's class also carries indexInSameMonth and numberOfSameMonth, and this one has
 * neither.
 */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
