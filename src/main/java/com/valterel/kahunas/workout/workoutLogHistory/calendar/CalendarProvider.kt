/*
 * Shows a month of workout log history as a calendar with a list below it, and opens a logged
 * workout for editing when it is tapped. On construction it builds the presenter from the
 * fragment, hooks up the list/day toggle, initialises the calendar and requests the selected
 * month's logs. Each response is cached in the view model under its month. filterDate then groups
 * the selected month's logs into filteredEvents by date, and reloadRecycler builds the list
 * sections from filteredEvents. The view model holds all shared state: selectedMonth,
 * selectedDate, isViewList, workoutHistory and filteredEvents.
 */
package com.valterel.kahunas.workout.workoutLogHistory.calendar

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.calendar.CalendarMainViewModel
import com.valterel.kahunas.logWorkout.LogWorkoutActivity
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLogHistory
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class CalendarProvider(
    var controller: CalendarFragment,
    var viewModel: CalendarViewModel
) {
    /**
     * Set once in init before anything else runs; every use goes through a safe call.
     */
    private var presenter: CalendarPresenter? = null

    init {
        // Must come before initTargets, which reads the presenter's views, and before any response
        // reaches updateDateInUI.
        presenter = CalendarPresenter(controller)
        initTargets()
        loadDate()
    }

    private fun initTargets() {
        presenter?.listImg?.setOnClickListener {
            // Gets the mode as it was before the toggle on the next line.
            presenter?.setStateListBtn(viewModel.isViewList)

            viewModel.isViewList = !viewModel.isViewList
            // Passes the new mode, so the list scrolls to today only when switching into list
            // mode.
            reloadRecycler(viewModel.isViewList)
        }

        presenter?.initCalendar(viewModel.selectedMonth)
    }

    fun loadDate() {
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/yyyy");
        val monthYear: String = formatter.format(viewModel.selectedMonth);

        println("UUID_MONTH ${viewModel.currentUser?.uuid} || ${viewModel.selectedMonth} || ${monthYear} || ${viewModel.selectedMonth}")

        // Without a current user UUID no request is made and no cache or UI changes.
        viewModel.currentUser?.uuid?.let {
            // Captured before the asynchronous call so the result is cached under the month that
            // was asked for, even if selectedMonth changes before the response arrives.
            val requestedMonth = viewModel.selectedMonth
            // The month is sent as a UTC start-to-end range built from selectedMonth; the month
            // string argument is empty.
            ApiClient.getWorkoutLogHistory(
                clientUUID = it,
                monthYrat = "",
                dateFrom = DateTimeUtils.getStartOfMonthUTC(viewModel.selectedMonth),
                dateTo = DateTimeUtils.getEndOfMonthUTC(viewModel.selectedMonth),
                object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {

                        println("RESPONS_WORKOUT_LOG_HISTORY $response")

                        val gson = Gson()
                        // The payload must be a JSON array of log entries; Gson maps it to an
                        // array and then to a list.
                        val workoutHistoryJsonArray = response?.data?.asJsonArray
                        val fitnessOrderPlans = gson.fromJson(
                            workoutHistoryJsonArray,
                            Array<KIOWorkoutLogHistory>::class.java
                        ).asList()

                        Extensions.logLargeString(
                            fitnessOrderPlans.toString(),
                            fitnessOrderPlans.toString()
                        )

                        // The cache stores a mutable ArrayList copy of the parsed entries.
                        val tempList = arrayListOf<KIOWorkoutLogHistory>()

                        for (cal in fitnessOrderPlans) {
                            tempList.add(cal)
                        }

                        for (date in tempList) {
                            date.getLocalCreatedAt()
                        }

                        // Cached per requested month; a later load for the same month replaces the
                        // previous list, and loadedMonth gets the month added again.
                        viewModel.workoutHistory.put(requestedMonth, tempList)
                        viewModel.loadedMonth.add(requestedMonth)
                        // The callback may arrive off the main thread, so UI work is left to
                        // updateDateInUI.
                        updateDateInUI()
                    }

                    override fun onFailure(
                        code: Int?,
                        message: String?,
                        response: ApiResponse?
                    ) {
                        controller.activity?.let {
                            it.showFailureMessage(message)
                        }
                    }

                }
            )
        }
    }

    fun updateDateInUI() {
        // MainScope runs on the main dispatcher, so the calendar refresh and list rebuild touch
        // views on the UI thread.
        MainScope().launch {
            presenter?.calendarView?.notifyCalendarChanged()
            filterDate()
        }
    }

    fun filterDate() {
        // Rebuilt from scratch from the selected month only, so date groups from other months are
        // dropped.
        viewModel.filteredEvents.clear()
        println("CHECK+VALUES ${viewModel.workoutHistory}")

        // Each log's key is the text before the first space of created_at_local, e.g. "yyyy-MM-dd
        // hh:mm" gives "yyyy-MM-dd". A null timestamp gives the key "null".
        viewModel.workoutHistory.get(viewModel.selectedMonth)?.forEach { i ->
            val localDate = i.created_at_local?.split(" ")?.get(0)
            var list = arrayListOf<KIOWorkoutLogHistory>()

            // An existing group for the date is extended in place; otherwise a new list is started
            // with this entry.
            viewModel.filteredEvents.get(localDate.toString()).let { listIn ->

                if (listIn.isNullOrEmpty()) {
                    list.add(i)
                } else {
                    listIn.add(i)
                    list = listIn
                }

            }

            viewModel.filteredEvents.put(localDate.toString(), list)
        }

        // Goes through the fragment's provider, so the list is rebuilt only if the fragment holds
        // one.
        controller.provider?.reloadRecycler()
    }

    /**
     * Returns true if any cached log for the selected month has a created_at_local containing the
     * ISO yyyy-MM-dd form of date. Returns false when that month is not cached.
     */
    fun getEventDate(date: LocalDate): Boolean {
        return viewModel.workoutHistory.get(viewModel.selectedMonth)?.any { event ->
            event?.created_at_local.toString().contains(date.toString())
        }
            ?: false
    }

    fun reloadRecycler(scrollToToday: Boolean = false) {
        // Every call removes all sections and builds them again from filteredEvents.
        presenter?.recyclerAdapter?.removeAllSections()

        // Used only in day mode. The formatted date matches a key only if viewModel.dateFormat
        // yields the same text as the date part of created_at_local.
        val formatter = DateTimeFormatter.ofPattern(viewModel.dateFormat)

        if (viewModel.isViewList) {
            val formatterYearMonth = DateTimeFormatter.ofPattern("yyyy-MM")
            // Lists the calendar's last visible month, falling back to selectedMonth when no month
            // is visible.
            val monthYear =
                presenter?.calendarView?.findLastVisibleMonth()?.yearMonth ?: viewModel.selectedMonth
            val currentMonthYear: String = formatterYearMonth.format(monthYear)

            // A substring match on "yyyy-MM" keeps only the keys of that month.
            var filteredDates = viewModel.filteredEvents.keys
                .filter {
                    it.contains(currentMonthYear)
                }

            // Dates that fail to parse leave the list unsorted
            try {
                val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
                filteredDates = filteredDates.sortedBy { dateString ->
                    LocalDateTime.parse(dateString, dateFormatter)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Same yyyy-MM-dd form as the keys, so today can be found by string equality.
            val currentDate = LocalDateTime.now().toString("yyyy-MM-dd")
            var isListNotEmpty = false
            var isCurrDateInLs = false
            var totalCount = 0

            filteredDates.forEach { date ->
                if (viewModel.filteredEvents.get(date).isNullOrEmpty() == false) {
                    presenter?.recyclerAdapter?.addSection(
                        CalendarAdapterNew(
                            dateString = date,
                            itemList = viewModel.filteredEvents.get(date) ?: arrayListOf(),
                            CalendarMainViewModel.currentTimeFormat,
                        ) {
                            startLogWorkoutActivity(it)
                        }
                    )

                    // Once today's key is seen, totalCount stops growing and holds today's
                    // position.
                    if (!isCurrDateInLs) {
                        isCurrDateInLs =
                            (date == currentDate)

                        // Position of today's section: items plus one header per earlier date
                        if (!isCurrDateInLs) {
                            val itemCount = viewModel.filteredEvents[date]?.size ?: 0
                            totalCount += itemCount + 1
                        }
                    }

                    // Only dates with at least one entry count toward the empty-state text.
                    isListNotEmpty = true
                }
            }

            if (isListNotEmpty)
                presenter?.setEmptyText(false)
            else
                presenter?.setEmptyText(true)

            // The adapter is set again after its sections change so the list shows the new
            // content.
            presenter?.eventsRecycler?.adapter = presenter?.recyclerAdapter

            // Scrolling happens only when today has a section; any exception is printed and the
            // list stays where it is.
            if (scrollToToday) {
                try {
                    if (isCurrDateInLs) {
                        presenter?.eventsRecycler?.layoutManager?.let {
                            if (it is LinearLayoutManager)
                                // Example: earlier dates with 2 and 1 entries give totalCount =
                                // (2+1) + (1+1) = 5, the index of today's header.
                                it.scrollToPositionWithOffset(
                                    totalCount,
                                    1
                                )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else {
            // Day mode shows at most one section, for selectedDate.
            val dateToDisplay = formatter.format(viewModel.selectedDate)

            if (viewModel.filteredEvents.keys.contains(dateToDisplay)) {
                presenter?.setEmptyText(false)
                presenter?.recyclerAdapter?.addSection(
                    CalendarAdapterNew(
                        dateString = dateToDisplay,
                        itemList = viewModel.filteredEvents.get(dateToDisplay) ?: arrayListOf(),
                        CalendarMainViewModel.currentTimeFormat,
                    ) {
                        startLogWorkoutActivity(it)
                    }
                )
            } else
                presenter?.setEmptyText(true)

            presenter?.eventsRecycler?.adapter = presenter?.recyclerAdapter
        }
    }

    /**
     * The tapped log is passed as a Gson JSON string under "workoutLog" in a bundle. The bundle
     * goes under "argument_key", together with a navigation extra asking for the edit screen. If
     * the fragment has no context, nothing is started.
     */
    private fun startLogWorkoutActivity(workout: KIOWorkoutLogHistory) {
        val activityId = Intent(controller.context, LogWorkoutActivity::class.java)
        val fragmentBundle = Bundle()

        val json = Gson().toJson(workout)

        fragmentBundle.putSerializable("workoutLog", json)
        activityId.putExtra(
            "workoutNavigateTo",
            "navigateToEditLogWorkout"
        )
        activityId.putExtra("argument_key", fragmentBundle)

        controller.context?.startActivity(activityId)
    }
}
