// Stand-in for CalendarView 1.x's CalendarDay (not served by any registry): one cell of a month's grid.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}
