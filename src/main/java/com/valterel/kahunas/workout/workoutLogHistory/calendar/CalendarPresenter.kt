/*
 * Drives the workout-history calendar screen. It takes its views from the fragment's binding and
 * tints them with the accent color. It sets up a month calendar whose day cells show the selected
 * date and whether a day has events, and it switches between the events list and an empty
 * placeholder. After construction, initCalendar must be called with the month to show. From then
 * on, swiping, the arrow buttons and setMonth keep the title, the selected month and the loaded
 * data in step through the fragment's viewModel and provider.
 */
package com.valterel.kahunas.workout.workoutLogHistory.calendar

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields

/**
 * Everything it shows is read from controller: views from binding, state from viewModel, and event
 * data and loading from provider.
 */
class CalendarPresenter(var controller: CalendarFragment) {

    var eventsRecycler: RecyclerView? = null

    /**
     * Created when the presenter is built and attached in initEventAdapter, so it exists even when
     * eventsRecycler is null.
     */
    val recyclerAdapter: SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()

    var nextMonthButton: ImageView? = null

    var prevMonthButton: ImageView? = null

    var dateTextView: TextView? = null

    var calendarView: CalendarView? = null

    var listImg: ImageView? = null

    var listLayout: LinearLayout? = null

    var emptyText: LinearLayout? = null

    var barOfWorkouts: LinearLayout? = null

    /**
     * initUI must run first, because the theme, adapter and empty-text steps read the view fields
     * it fills. If those fields are null, the later steps do nothing to the views.
     */
    init {
        initUI()
        setTheme()
        initEventAdapter()
        setEmptyText(false)
    }

    /**
     * Initialized after the init block, so nothing called from init may use it, setMonth included.
     * It formats only the month name, in the default locale.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM")

    /**
     * When isList is true, the calendar is visible and the icon shows the list drawable. Otherwise
     * the calendar is set to GONE, so it takes no layout space, and the icon shows the calendar
     * drawable.
     */
    fun setStateListBtn(isList: Boolean) {
        if (isList) {
            listImg?.setImageDrawable(controller.context?.getDrawable(R.drawable.ic_list))
            calendarView?.visibility = View.VISIBLE
        } else if (!isList) {
            listImg?.setImageDrawable(controller.context?.getDrawable(R.drawable.ic_calendar))
            calendarView?.visibility = View.GONE
        }
    }

    /**
     * Shows either the placeholder or the pair of events list and workouts bar, never both.
     */
    fun setEmptyText(isSetText: Boolean) {
        if (isSetText) {
            emptyText?.visibility = View.VISIBLE
            eventsRecycler?.visibility = View.GONE
            barOfWorkouts?.visibility = View.GONE
        } else if (!isSetText) {
            emptyText?.visibility = View.GONE
            eventsRecycler?.visibility = View.VISIBLE
            barOfWorkouts?.visibility = View.VISIBLE
        }
    }

    /**
     * If the fragment's binding is null, every field stays null.
     */
    private fun initUI() {
        listImg = controller.binding?.listImg
        listLayout = controller.binding?.listLayout
        nextMonthButton = controller.binding?.nextMonthImage
        prevMonthButton = controller.binding?.prevMonthImage
        dateTextView = controller.binding?.dateTextView
        calendarView = controller.binding?.calendarView
        eventsRecycler = controller.binding?.eventsRecycler
        emptyText = controller.binding?.emptyText
        barOfWorkouts = controller.binding?.barOfWorkouts
    }

    private fun setTheme() {
        // When there is no accent color, the method returns here and all views keep their default
        // tints.
        val currentColor: Int = KIOThemeManager.shared.accentColor() ?: return
        nextMonthButton?.imageTintList = ColorStateList.valueOf(currentColor)
        prevMonthButton?.imageTintList = ColorStateList.valueOf(currentColor)
        listImg?.imageTintList = ColorStateList.valueOf(currentColor)
        listLayout?.backgroundTintList = ColorStateList.valueOf(currentColor)
    }


    fun initCalendar(selectedMonth: YearMonth) {


        calendarView?.dayBinder = object : DayBinder<DayViewContainerNew> {
            override fun create(view: View) = DayViewContainerNew(view)
            override fun bind(container: DayViewContainerNew, day: CalendarDay) {
                // The viewModel holds the single selected date that this presenter compares and
                // sets.
                val isSelected: Boolean = (controller.viewModel.selectedDate == day.date)

                // A missing provider counts as a day with no events.
                container.bind(day, isSelected, controller.provider?.getEventDate(day.date) ?: false)
                container.view.setOnClickListener {
                    // Only days of the shown month can be selected. Taps on leading or trailing
                    // days from other months are ignored.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        if (controller.viewModel.selectedDate != day.date) {
                            val oldDate = controller.viewModel.selectedDate
                            controller.viewModel.selectedDate = day.date
                            // Both the new and the old date are rebound, so the highlight moves.
                            // oldDate is null on the first selection, and then only one cell is
                            // redrawn.
                            this@CalendarPresenter.calendarView?.notifyDateChanged(day.date)
                            if (oldDate != null) {
                                this@CalendarPresenter.calendarView?.notifyDateChanged(oldDate)
                            }
                            controller.provider?.reloadRecycler()
                        }
                    }
                    println("CALENDAR_DATE ${day.date}")
                }
            }
        }


        calendarView?.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainerNew> {
                override fun create(view: View) = MonthViewContainerNew(view)
                override fun bind(container: MonthViewContainerNew, month: CalendarMonth) {
                    container.bind(month)
                }
            }

        // Swiping and the arrow buttons both end up here, so the title and data load run on a
        // single path.
        calendarView?.monthScrollListener = { month ->
            setMonth(month.yearMonth)
        }

        nextMonthButton?.setOnClickListener {

            // This is null when no month is laid out yet. The fallback then steps
            // viewModel.selectedMonth by one and calls setMonth directly, without scrolling.
            val currentMonth = calendarView?.findFirstVisibleMonth()

            if (currentMonth != null) {
                calendarView?.smoothScrollToMonth(currentMonth.yearMonth.next)
            } else {
                val newMonth = controller.viewModel.selectedMonth.plusMonths(1)
                setMonth(newMonth)
            }
        }

        prevMonthButton?.setOnClickListener {
            val currentMonth = calendarView?.findFirstVisibleMonth()

            if (currentMonth != null) {
                calendarView?.smoothScrollToMonth(currentMonth.yearMonth.previous)
            } else {
                val newMonth = controller.viewModel.selectedMonth.minusMonths(1)
                setMonth(newMonth)
            }
        }

        // Covers 241 months, ten years on either side of the current month. Months outside this
        // window cannot be scrolled to.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(120)
        val endMonth = currentMonth.plusMonths(120)

        val firstDayOfWeek = WeekFields.of(java.util.Locale.getDefault()).firstDayOfWeek
        calendarView?.setup(
            startMonth,
            endMonth,
            firstDayOfWeek
        )

        // Trailing days fill only the last week row, so months can differ in height.
        calendarView?.outDateStyle = OutDateStyle.END_OF_ROW

        calendarView?.scrollToMonth(selectedMonth)
    }

    // Months already loaded only refresh the UI; any other month triggers a new load.
    fun setMonth(month: YearMonth) {

        // A null provider or viewModel yields null, which is not true, so that case takes the load
        // branch.
        if (controller.provider?.viewModel?.loadedMonth?.contains(month) == true) {

            println("MONTH_HERE_UPLOADED ${month}"  + " ||| " + "${controller.provider?.viewModel?.loadedMonth}" )
            setEmptyText(false)
            controller.viewModel.selectedMonth = month
            // A month in the current year shows only its name, such as "March". A month from
            // another year gets the year appended after the name.
            val title = monthTitleFormatter.format(month).let { s ->
                if (month.year == YearMonth.now().year) {
                    s
                } else {
                    "$s ${month.year}"
                }
            }
            dateTextView?.text = title
            controller.provider?.updateDateInUI()


        } else {

            println("MONTH_HERE_NEW ${month}" + " ||| " + "${controller.provider?.viewModel?.loadedMonth}" )
            // The placeholder is shown and the list hidden before the provider is asked to load
            // the month.
            setEmptyText(true)

            controller.viewModel.selectedMonth = month
            val title = monthTitleFormatter.format(month).let { s ->
                if (month.year == YearMonth.now().year) {
                    s
                } else {
                    "$s ${month.year}"
                }
            }
            dateTextView?.text = title
            controller.provider?.loadDate()
        }
    }


    private fun initEventAdapter() {
        // Vertical list in normal, non-reversed order. The context is null if eventsRecycler is.
        eventsRecycler?.layoutManager = LinearLayoutManager(
            eventsRecycler?.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        eventsRecycler?.adapter = recyclerAdapter
    }

}
