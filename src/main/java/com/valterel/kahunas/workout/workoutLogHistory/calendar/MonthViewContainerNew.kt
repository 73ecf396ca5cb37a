/*
 * Fills a month header's weekday legend with short English day names, ordered so the default
 * locale's first day of the week comes first. Ordering is computed once per container at
 * construction.
 */
package com.valterel.kahunas.workout.workoutLogHistory.calendar

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.valterel.kahunas.R
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

class MonthViewContainerNew(view: View) : ViewContainer(view) {
    private val legendLayout = view.findViewById<LinearLayout>(R.id.legendLayout)

    lateinit var daysOfWeek: Array<DayOfWeek>

    init {
        daysOfWeek = daysOfWeekFromLocale()
    }

    // Fills the weekday legend once per container.
    fun bind(month: CalendarMonth) {
        // The tag marks the legend as filled; only the first bound month is stored, and later
        // binds skip the loop.
        if (legendLayout.tag == null) {
            legendLayout.tag = month.yearMonth

            // Each child is cast to TextView and indexed into the seven-element daysOfWeek, so the
            // legend must hold at most seven TextView children.
            legendLayout.children.map { it as TextView }.forEachIndexed { index, tv ->
                tv.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
            }
        }
    }

    fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        val daysOfWeek = DayOfWeek.values()
        // Order `daysOfWeek` array so that firstDayOfWeek is at the start.
        return if (firstDayOfWeek != DayOfWeek.MONDAY) {
            // Rotates the array, e.g. SUNDAY (ordinal 6) gives rhs [SUNDAY] plus lhs
            // [MONDAY..SATURDAY], yielding SUNDAY through SATURDAY.
            val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
            val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
            rhs + lhs
        } else {
            daysOfWeek
        }
    }
}
