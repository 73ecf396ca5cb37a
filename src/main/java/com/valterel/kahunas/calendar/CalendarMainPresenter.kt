/*
 * Presents a calendar screen by driving the views of a CalendarMainFragment through its binding,
 * its view model and its event provider. The constructor runs initUI once, which captures the
 * bound views, attaches the sectioned adapter, applies the accent theme and sets role-dependent
 * labels. initCalendar is a separate step that wires the calendar's binders and month navigation.
 * Selection state (selected date, selected month, list or month mode) lives in
 * controller.viewModel. Taps and scrolls write to that state first, then ask controller.provider
 * to fetch events or reload the list.
 */
package com.valterel.kahunas.calendar

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.google.android.material.button.MaterialButton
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

class CalendarMainPresenter {

    var controller  : CalendarMainFragment
    /**
     * Created once in the constructor and attached to recyclerView in initUI, so the provider can
     * fill sections on this same instance without re-setting the adapter.
     */
    val recyclerAdapter : SectionedRecyclerViewAdapter

    private val monthTitleFormatter : DateTimeFormatter

    /**
     * Every view reference is nullable because each comes from controller.binding, which may be
     * null; all later uses go through safe calls and silently do nothing if a view is missing.
     */
    var filterButton    : ImageButton?          = null
    var requestsButton  : ImageButton?          = null
    var requestsBadgeView: CardView?            = null
    var requestsText: TextView?            = null
    var newEventButton  : MaterialButton?       = null

    var nextMonthButton : ImageView?            = null
    var prevMonthButton : ImageView?            = null

    var dateTextView: TextView?                 = null

    var monthTypeButton: Button? = null
    var listTypeButton: Button? = null

    var calendarView    : CalendarView?         = null

    var recyclerView    : RecyclerView?         = null
    var noEventsView    : TextView?             = null

    /**
     * initUI runs before monthTitleFormatter is assigned, so nothing reachable from initUI may
     * call setMonth.
     */
    constructor(controller: CalendarMainFragment) {
        this.controller = controller
        recyclerAdapter = SectionedRecyclerViewAdapter()
        initUI()
        monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM")
    }

    private fun initUI() {
        /*************** Header View Setup **************/
        if ((controller.selectedUser != null || DataManager.shared.currentUser?.isClient == true)) {
            controller.binding?.headerView?.root?.visibility = View.VISIBLE
            controller.binding?.headerView?.titleTextView?.text = "Calendar"
        } else {
            controller.binding?.headerView?.root?.visibility = View.GONE
        }

        /*************** View Setup **************/
        this.filterButton = controller.binding?.filterButton
        this.requestsButton = controller.binding?.requestsButton
        this.requestsBadgeView = controller.binding?.requestsBadge
        this.requestsText = controller.binding?.requestsBadgeText

        this.newEventButton = controller.binding?.newEventButton
        this.nextMonthButton = controller.binding?.nextMonthImage
        this.prevMonthButton = controller.binding?.prevMonthImage

        this.dateTextView = controller.binding?.dateTextView

        this.monthTypeButton = controller.binding?.monthTypeButton
        this.listTypeButton = controller.binding?.listTypeButton

        this.calendarView = controller.binding?.calendarView
        this.recyclerView = controller.binding?.eventsRecycler

        // The adapter is attached here once, even though sections are filled later by the
        // provider.
        recyclerView?.layoutManager = LinearLayoutManager(controller.context)
        recyclerView?.adapter = recyclerAdapter

        this.noEventsView = controller.binding?.noEventsView

        // Theming runs after all view fields are captured, because setTheme tints those fields and
        // they would still be null earlier.
        setTheme()

        // Coaches get the requests button and an "add" label; everyone else gets a "request" label
        // and no requests button.
        if (DataManager.shared.currentUser?.isCoach == true) {
            controller.binding?.requestButtonView?.visibility = View.VISIBLE
            newEventButton?.text = "+ Add Event"
        } else {
            controller.binding?.requestButtonView?.visibility = View.GONE
            newEventButton?.text = "Request Event"
        }
    }

    fun initCalendar(selectedMonth : YearMonth) {

        calendarView?.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                // A day is drawn as selected only if it equals the view model's selectedDate; a
                // null selectedDate means no day is highlighted.
                val selectedDay = controller.viewModel.selectedDate == data.date
                val eventsForDay = controller.provider?.eventsForDate(data) ?: arrayListOf()
                container.bind(data, selectedDay, eventsForDay)

                container.view.setOnClickListener {
                    // Only days belonging to the shown month react to taps, and re-tapping the
                    // selected day does nothing, so the list is not reloaded needlessly.
                    if ((data.owner == DayOwner.THIS_MONTH) && (controller.viewModel.selectedDate != data.date)) {
                        val previousDate = controller.viewModel.selectedDate

                        controller.viewModel.selectedDate = data.date
                        calendarView?.notifyDateChanged(data.date)

                        // Both the new and the previous date are rebound so the old highlight is
                        // cleared; on the first selection there is no previous date to refresh.
                        if (previousDate != null) {
                            calendarView?.notifyDateChanged(previousDate)
                        }

                        controller.provider?.reloadRecycler()
                    }
                }
            }
        }

        calendarView?.monthHeaderBinder = object :
            MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                container.bind(month)
            }
        }

        // Fires when scrolling lands on a month, so swipes and the arrow buttons both update the
        // title, the stored month and the event fetch through setMonth.
        calendarView?.monthScrollListener = {
            setMonth(it.yearMonth)
        }

        nextMonthButton?.setOnClickListener {
            val firstVisibleMonth = calendarView?.findFirstVisibleMonth()

            // When a month is visible, the arrows only scroll, and setMonth runs later through the
            // scroll listener. If no month is visible, the month stored in the view model is
            // shifted and applied directly.
            if (firstVisibleMonth != null) {
                calendarView?.smoothScrollToMonth(firstVisibleMonth.yearMonth.next)
            } else {
                setMonth(controller.viewModel.selectedMonth.plusMonths(1))
            }
        }

        prevMonthButton?.setOnClickListener {
            val firstVisibleMonth = calendarView?.findFirstVisibleMonth()

            if (firstVisibleMonth != null) {
                calendarView?.smoothScrollToMonth(firstVisibleMonth.yearMonth.previous)
            } else {
                setMonth(controller.viewModel.selectedMonth.minusMonths(1))
            }
        }

        // The calendar spans 120 months on each side of the current month, ten years either way.
        // Its range is fixed when initCalendar runs, not when the user navigates.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(120)
        val endMonth = currentMonth.plusMonths(120)
        val firstDayOfWeek = CalendarMainViewModel.firstDayOfWeek()
        calendarView?.setup(startMonth, endMonth, firstDayOfWeek)
        // END_OF_ROW fills only the rest of the last week row with next-month days, rather than
        // padding the grid to a fixed number of rows.
        calendarView?.outDateStyle = OutDateStyle.END_OF_ROW
        calendarView?.scrollToMonth(selectedMonth)
    }

    /**
     * Stores the month, updates the title and triggers an event fetch for it. The title is the
     * month name in the default locale, such as March. The year is appended after a space only
     * when the month's year differs from the current year.
     */
    fun setMonth(month : YearMonth) {
        this.controller.viewModel.selectedMonth = month
        var text = monthTitleFormatter.format(month)

        if (month.year != YearMonth.now().year) {
            text += " " + month.year
        }

        dateTextView?.text = text

        controller.provider?.getEvents(month)
    }

    /**
     * Tints stay unchanged when the theme manager has no accent colour. The mode selector is still
     * refreshed from the view model's listSelected flag in that case.
     */
    fun setTheme() {
        val tintColor = KIOThemeManager.shared.accentColor()
        if (tintColor != null) {

            //nav controller
            controller.binding?.headerView?.backButton?.imageTintList = ColorStateList.valueOf(tintColor)

            // controller
            newEventButton?.setBackgroundColor(tintColor)

            filterButton?.imageTintList = ColorStateList.valueOf(tintColor)
            requestsButton?.imageTintList = ColorStateList.valueOf(tintColor)

            nextMonthButton?.imageTintList = ColorStateList.valueOf(tintColor)
            prevMonthButton?.imageTintList = ColorStateList.valueOf(tintColor)
        }

        this.reloadTypeSelector(this.controller.viewModel.listSelected)
    }

    /**
     * The selected mode button gets the accent background with light text, and the other gets the
     * background colour with secondary text. List mode hides the calendar grid, and month mode
     * shows it. Without an accent colour nothing visual changes, but the choice is still saved.
     */
    fun reloadTypeSelector(listSelected: Boolean) {
        val tintColor = KIOThemeManager.shared.accentColor()
        if (tintColor != null)  {
            val lightColor = this.controller.requireContext().getColor(R.color.BackgroundColor)
            val darkColor = this.controller.requireContext().getColor(R.color.SecondaryTextColor)
            val clearColor = this.controller.requireContext().getColor(R.color.BackgroundColor)

            if (listSelected == true) {
                listTypeButton?.backgroundTintList = ColorStateList.valueOf(tintColor)
                listTypeButton?.setTextColor(lightColor)
                monthTypeButton?.backgroundTintList = ColorStateList.valueOf(clearColor)
                monthTypeButton?.setTextColor(darkColor)

                calendarView?.visibility = View.GONE

            } else {

                monthTypeButton?.backgroundTintList = ColorStateList.valueOf(tintColor)
                monthTypeButton?.setTextColor(lightColor)
                listTypeButton?.backgroundTintList = ColorStateList.valueOf(clearColor)
                listTypeButton?.setTextColor(darkColor)

                calendarView?.visibility = View.VISIBLE
            }
        }

        // The choice is saved as the string "true" or "false" under calendarListSelected.
        DataManager.shared.saveString(listSelected.toString(), "calendarListSelected")
    }

    fun setRequestsCount(requestsCount: Int) {
        // A count of zero or less hides the badge and leaves its previous text in place; only
        // positive counts are shown.
        if (requestsCount > 0) {
            requestsText?.text = requestsCount.toString()
            requestsBadgeView?.visibility = View.VISIBLE
        } else {
            requestsBadgeView?.visibility = View.GONE
        }
    }
}
