// Stand-in for CalendarView 1.x's CalendarView (not served by any registry): a horizontal, paged
// RecyclerView of the months from setup; each month shows its header from monthHeaderBinder and its
// days in rows of seven from dayBinder. The cell and header layouts come from the XML attributes
// cv_dayViewResource and cv_monthHeaderResource (or the properties of the same names).
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
    var monthHeaderResource = 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    /** Called with the month that comes to rest on screen. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    var outDateStyle = OutDateStyle.END_OF_ROW
        set(value) {
            field = value
            buildMonths()
        }

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var months: List<CalendarMonth> = emptyList()
    private var currentIndex = 0
    private var reportedMonth: CalendarMonth? = null

    init {
        attrs?.let {
            for (i in 0 until it.attributeCount) {
                when (it.getAttributeName(i)) {
                    "cv_dayViewResource" -> dayViewResource = it.getAttributeResourceValue(i, 0)
                    "cv_monthHeaderResource" -> monthHeaderResource = it.getAttributeResourceValue(i, 0)
                }
            }
        }
        // Always horizontal and paged in this stub, whereas the library takes its orientation and
        // scroll mode from cv_orientation and cv_scrollMode.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        adapter = MonthAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != SCROLL_STATE_IDLE) return
                val position = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position != NO_POSITION) currentIndex = position
                reportMonth()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        buildMonths()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index < 0) return
        currentIndex = index
        scrollToPosition(index)
        post { reportMonth() }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index < 0) return
        currentIndex = index
        smoothScrollToPosition(index)
        post { reportMonth() }
    }

    fun findFirstVisibleMonth(): CalendarMonth? = months.getOrNull(currentIndex)

    fun findLastVisibleMonth(): CalendarMonth? = months.getOrNull(currentIndex)

    fun findFirstVisibleDay(): CalendarDay? = findFirstVisibleMonth()?.weekDays?.firstOrNull()?.firstOrNull()

    fun findLastVisibleDay(): CalendarDay? = findLastVisibleMonth()?.weekDays?.lastOrNull()?.lastOrNull()

    /** Rebinds every month that shows the date. */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) adapter?.notifyItemChanged(index)
        }
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun reportMonth() {
        val month = months.getOrNull(currentIndex) ?: return
        if (month == reportedMonth) return
        reportedMonth = month
        monthScrollListener?.invoke(month)
    }

    private fun buildMonths() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        val current = months.getOrNull(currentIndex)?.yearMonth
        val list = ArrayList<CalendarMonth>()
        var month = start
        while (month <= end) {
            list.add(buildMonth(month))
            month = month.plusMonths(1)
        }
        months = list
        currentIndex = current?.let { c -> list.indexOfFirst { it.yearMonth == c } }?.takeIf { it >= 0 } ?: 0
        reportedMonth = null
        notifyCalendarChanged()
    }

    private fun buildMonth(month: YearMonth): CalendarMonth {
        val first = month.atDay(1)
        // Days from the previous month always fill the first row here, while the library's
        // inDateStyle can limit them to the first month or drop them.
        var date = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val days = ArrayList<CalendarDay>()
        while (!date.isAfter(month.atEndOfMonth())) {
            days.add(CalendarDay(date, if (date.isBefore(first)) DayOwner.PREVIOUS_MONTH else DayOwner.THIS_MONTH))
            date = date.plusDays(1)
        }
        val total = when (outDateStyle) {
            OutDateStyle.END_OF_ROW -> (days.size + 6) / 7 * 7
            OutDateStyle.END_OF_GRID -> 42
            OutDateStyle.NONE -> days.size
        }
        while (days.size < total) {
            days.add(CalendarDay(date, DayOwner.NEXT_MONTH))
            date = date.plusDays(1)
        }
        return CalendarMonth(month, days.chunked(7))
    }

    private inner class MonthAdapter : Adapter<ViewHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layout = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            return object : ViewHolder(layout) {}
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val layout = holder.itemView as LinearLayout
            val inflater = LayoutInflater.from(layout.context)
            val month = months[position]
            layout.removeAllViews()
            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (monthHeaderResource != 0 && headerBinder != null) {
                val header = inflater.inflate(monthHeaderResource, layout, false)
                layout.addView(header)
                headerBinder.bind(headerBinder.create(header), month)
            }
            val binder = dayBinder as DayBinder<ViewContainer>?
            if (dayViewResource == 0 || binder == null) return
            for (week in month.weekDays) {
                val row = LinearLayout(layout.context).apply { weightSum = 7f }
                layout.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                for (day in week) {
                    val cell = inflater.inflate(dayViewResource, row, false)
                    row.addView(cell, LinearLayout.LayoutParams(0, cell.layoutParams.height, 1f))
                    // A new container is created on every bind here, while the library creates one
                    // per day view and afterwards only calls bind when that view is rebound.
                    binder.bind(binder.create(cell), day)
                }
            }
        }
    }
}
