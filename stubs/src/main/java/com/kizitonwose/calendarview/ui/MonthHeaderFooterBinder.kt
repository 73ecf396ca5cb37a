// Stand-in for CalendarView 1.x's MonthHeaderFooterBinder (not served by any registry): makes and fills the container of a month header.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
