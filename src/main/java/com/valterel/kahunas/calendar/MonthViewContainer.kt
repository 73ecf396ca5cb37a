/*
 * Binds a month header whose weekday legend shows short English day names, rotated so the week
 * starts on the first day returned by CalendarMainViewModel.
 */
package com.valterel.kahunas.calendar

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.valterel.kahunas.R
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class MonthViewContainer(view: View) : ViewContainer(view) {
    private val legendLayout: LinearLayout = view.findViewById(R.id.legendLayout)
    lateinit var daysOfWeek: Array<DayOfWeek>

    init {
        daysOfWeek = daysOfWeekFromLocale()
    }

    fun bind(month: CalendarMonth) {
        // The tag marks the legend as filled, so only the first bind writes the names and later
        // binds skip this block.
        if (legendLayout.tag == null) {
            legendLayout.tag = month.yearMonth
            // Assumes every legend child is a TextView and that there are no more than seven,
            // since each child's index selects its entry in daysOfWeek.
            legendLayout.children.map { it as TextView }.forEachIndexed { index, textView ->
                textView.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
            }
            month.yearMonth
        }
    }

    fun daysOfWeekFromLocale(): Array<DayOfWeek> {
        val firstDayOfWeek = CalendarMainViewModel.firstDayOfWeek()
        var daysOfWeek = DayOfWeek.values()

        if(firstDayOfWeek != DayOfWeek.MONDAY){
            // Order `daysOfWeek` array so that firstDayOfWeek is at the start.
            val divider = daysOfWeek.indexOf(firstDayOfWeek)
            // DayOfWeek.values() starts at MONDAY. For SUNDAY the divider is 6, so the order
            // becomes SUNDAY, then MONDAY through SATURDAY.
            daysOfWeek = daysOfWeek.toList().let { it.subList(divider, it.size) + it.subList(0, divider) }.toTypedArray()
        }

        return daysOfWeek
    }
}
