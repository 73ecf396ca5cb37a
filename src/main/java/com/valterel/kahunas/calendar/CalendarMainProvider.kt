/*
 * Ties a calendar screen's fragment, view model and presenter together: construction builds the
 * presenter, wires the buttons, sets up the calendar and starts loading data. Events are fetched
 * one "yyyy-MM" month at a time and cached in viewModel.filteredEvents under per-day keys, which
 * setEvents merges and sorts. The recycler is rebuilt from that cache, either as one section for
 * the selected date (month mode) or as one section per visible day of the shown month (list mode).
 * Tapping an event opens a logged-workout screen, a cardio screen or a dialog, chosen by
 * event_type.
 */
package com.valterel.kahunas.calendar

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.getActivity
import com.valterel.kahunas.supportingFiles.Extensions.navigateTo
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.Extensions.topNavController
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLogHistory
import com.google.gson.Gson
import com.kizitonwose.calendarview.model.CalendarDay
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class CalendarMainProvider(var controller : CalendarMainFragment, var viewModel : CalendarMainViewModel) {
    internal var presenter: CalendarMainPresenter? = null
    companion object {
        /**
         * Set in init, so it always refers to the most recently constructed provider.
         */
        var instance: CalendarMainProvider? = null
    }

    init {
        instance = this
        // The presenter must exist before initTargets runs, since every handler below except the
        // back button is attached to one of the presenter's views.
        presenter =
            CalendarMainPresenter(
                controller
            )
        initTargets()
        // The calendar is initialised before any loading, because getEvents asks calendarView for
        // its first and last visible days.
        presenter?.initCalendar(viewModel.selectedMonth)
        loadData()
    }

    private fun initTargets() {
        controller.binding?.headerView?.backButton?.setOnClickListener {
            controller.activity?.onBackPressed()
        }

        presenter?.filterButton?.setOnClickListener {
            CalendarFilterDialogFragment.newInstance(viewModel)
                .show(controller.childFragmentManager, "CalendarFilter")
        }

        presenter?.requestsButton?.setOnClickListener {
            CalendarRequestsDialogFragment.newInstance()
                .show(controller.childFragmentManager, "CalendarRequests")
        }

        presenter?.monthTypeButton?.setOnClickListener{
            viewModel.listSelected = false
            // The type buttons only flip viewModel.listSelected and rebuild from the cache; no new
            // fetch is made. List mode also asks for a scroll to today.
            presenter?.reloadTypeSelector(viewModel.listSelected)
            reloadRecycler()
        }

        presenter?.listTypeButton?.setOnClickListener{
            viewModel.listSelected = true
            presenter?.reloadTypeSelector(viewModel.listSelected)
            reloadRecycler(true)
        }

        presenter?.newEventButton?.setOnClickListener{
            val args = bundleOf(
                "selectedDate" to viewModel.selectedDate
            )
            // selectedUser travels as a JSON string. A serialization error is only printed, so
            // navigation still happens without that argument.
            try { if(controller.selectedUser != null) { args.putString("selectedUser", Gson().toJson(controller.selectedUser)) } } catch (e:Exception) { e.printStackTrace() }
            controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.editCalendarEventFragment, args)
        }

        setupRecycler()
    }

    fun refreshAllData(){
        // Clearing the cache makes the following getEvents repopulate it from fresh responses
        // instead of merging into old days.
        viewModel.filteredEvents = HashMap()
        if (DataManager.shared.currentUser?.isCoach() == true) {
            // Requests are loaded only for a coach. The callback logs any returned string and then
            // updates the badge from viewModel.requests.
            viewModel.loadRequests(controller.selectedUser?.uuid) { result ->
                result?.let {
                    Log.d("API", it)
                }
                presenter?.setRequestsCount(viewModel.requests.size)
            }
        }
        getEvents(viewModel.selectedMonth)
    }

    fun refreshCalendarEvents(){
        // Runs on the main scope so the calendar and recycler are touched on the UI thread
        // whatever thread calls this.
        MainScope().launch {
            presenter?.calendarView?.notifyCalendarChanged()
            reloadRecycler()
        }
    }

    fun setupRecycler(){
        // Only starts fetching; the list is drawn later by reloadRecycler.
        getEvents(viewModel.selectedMonth)
    }

    fun loadData(){
        viewModel.filteredEvents = HashMap()
        viewModel.loadTypes(CalendarMainProviderLoadDataClosure)
        if (DataManager.shared.currentUser?.isCoach() == true) {
            viewModel.loadRequests(controller.selectedUser?.uuid) { result ->
                result?.let {
                    Log.d("API", it)
                }
                presenter?.setRequestsCount(viewModel.requests.size)
            }
        }
        // In list mode the presenter is moved to the selected month before fetching. In month mode
        // nothing is fetched here, because initTargets already called setupRecycler.
        if(viewModel.listSelected) {
            presenter?.setMonth(viewModel.selectedMonth)
            getEvents(viewModel.selectedMonth)
        }
    }

    /**
     * The requested month is always loaded. The calendar grid can also show days from the
     * neighbouring months, and each of those is loaded only if its "yyyy-MM" string differs from
     * the main one and is not yet cached.
     */
    fun getEvents(month: YearMonth){
        val short = shortString(month)
        loadEvents(short)
        presenter?.calendarView?.let{
            try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM")
                it.findFirstVisibleDay()?.let {
                    val firstShort = formatter.format(it.date)
                    if(firstShort != short) {
                        // A substring match on the cached day keys, so a neighbour month counts as
                        // loaded once any of its days has an entry.
                        if(!viewModel.filteredEvents.keys.any{it.contains(firstShort)}) {
                            loadEvents(firstShort)
                        }
                    }
                }
                it.findLastVisibleDay()?.let {
                    val secondShort = formatter.format(it.date)
                    if(secondShort != short) {
                        if(!viewModel.filteredEvents.keys.any{it.contains(secondShort)}) {
                            loadEvents(secondShort)
                        }
                    }
                }
            }catch (e:Exception){ e.printStackTrace() }
        }
    }

    /**
     * On failure the message is shown and the cache is left unchanged. On success the response
     * goes on, tagged with its month string.
     */
    private fun loadEvents(short : String){
        viewModel.loadEvents(short, controller.selectedUser?.uuid) {response, failure : String? ->
            if(failure != null){
                controller.activity?.showFailureMessage(failure)
            } else{
                filterEvents(response, short)
            }
        }
    }

    private fun filterEvents(array: ArrayList<KIOCalendarEvent>, monthString: String){
        GlobalScope.launch {
            // The processing closure runs in a child coroutine launched from GlobalScope, off the
            // caller's call stack.
            CoroutineScope(coroutineContext).launch(block = CalendarMainProviderFilterEventsClosure1x1(this@CalendarMainProvider, monthString, array))
        }
    }

    /**
     * Stores one day's events under the key produced by viewModel.dateFormat. For a day not yet
     * cached, the incoming list itself becomes the entry.
     */
    internal fun setEvents(array: ArrayList<KIOCalendarEvent>, date: LocalDateTime){
        var result = array
        val key = date.toString(viewModel.dateFormat)
        if(viewModel.filteredEvents.keys.contains(key)) {
            // For a cached day, the stored list is changed in place. Entries matched by the
            // closure built from each new event are removed, then the new event is appended, so
            // reloading a month replaces events rather than duplicating them.
            val arr = viewModel.filteredEvents[key] ?: arrayListOf()
            for (new in array) {
                arr.removeAll(CalendarMainProviderSetEventsClosure1x1(new))
                arr.add(new)
            }
            result = arr
        }
        // Lists of one or zero are stored without sorting.
        if (result.size > 1) result.sortWith(CalendarMainProviderSetEventsInlinedSortByClosure())
        viewModel.filteredEvents[key] = result
    }

    private fun shortString(date: YearMonth): String{
        val formatter = DateTimeFormatter.ofPattern("MM")
        // The month is zero-padded, so month 7 of a year gives "<year>-07", the same shape as the
        // "yyyy-MM" strings used in getEvents.
        return "${date.year}-${formatter.format(date)}"
    }

    fun eventsForDate(date: CalendarDay): ArrayList<KIOCalendarEvent>{
        val dateString = date.date.format(DateTimeFormatter.ofPattern(viewModel.dateFormat))
        return eventsForDateKey(dateString)
    }

    fun eventsForDateKey(key: String): ArrayList<KIOCalendarEvent>{
        val events = viewModel.filteredEvents[key] ?: arrayListOf()
        // Hidden event types are dropped and a new list is returned, so callers never hold the
        // cached list.
        val filtered = events.filter{!viewModel.isEventTypeHidden(it.event_type)}
        return ArrayList(filtered)
    }

    fun reloadRecycler(scrollToToday: Boolean = false){
        // Each rebuild starts empty with the placeholder hidden; the branches below decide whether
        // to show it again.
        presenter?.recyclerAdapter?.removeAllSections()
        presenter?.noEventsView?.visibility = View.GONE
        val formatter = DateTimeFormatter.ofPattern(viewModel.dateFormat)
        if(viewModel.listSelected){
            // List mode uses the calendar's last visible month and falls back to
            // viewModel.selectedMonth when the view has none.
            val key = DateTimeFormatter.ofPattern("yyyy-MM").format(presenter?.calendarView?.findLastVisibleMonth()?.yearMonth ?: viewModel.selectedMonth)
            val dates = viewModel.filteredEvents.keys.filter { it.contains(key) }
            val sorted = try {
                val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
                // If parsing a key throws, the keys stay in their unsorted order.
                dates.sortedWith(CalendarMainProviderReloadRecyclerInlinedSortedByClosure(dateFormatter))
            } catch (e:Exception){ e.printStackTrace(); dates }
            val todayString = LocalDateTime.now().toString("yyyy-MM-dd")
            var found = false
            var position = 0
            sorted.forEach{ dateString ->
                val eventsForToday = viewModel.filteredEvents[dateString] ?: arrayListOf()
                val filtered = eventsForToday.filter{!viewModel.isEventTypeHidden(it.event_type)}
                if(filtered.isNotEmpty()){
                    // Whether a day appears depends on the hidden-type filter, but the section is
                    // given the day's full stored list.
                    val section = CalendarSection(dateString, viewModel.filteredEvents[dateString] ?: arrayListOf(), CalendarMainViewModel.currentTimeFormat) { event -> viewEventClick(event)}
                    presenter?.recyclerAdapter?.addSection(section)
                    // Count rows (header plus events) before today's section to scroll to it
                    if (!found) {
                        // Worked example: two earlier days with 2 and 3 events give (2+1)+(3+1)=7,
                        // the row index of today's header.
                        found = dateString == todayString
                        if (!found) position += (viewModel.filteredEvents[dateString]?.size ?: 0) + 1
                    }
                }
            }
            presenter?.recyclerView?.adapter = presenter?.recyclerAdapter
            // The list scrolls only when the caller asked for it and today has its own section.
            if(scrollToToday && found) {
                try {
                    (presenter?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 1)
                } catch (er: Exception) {
                    er.printStackTrace()
                }
            }
            // The placeholder appears only when no cached day falls in the month; if every day is
            // hidden, the list is simply empty.
            if(sorted.isEmpty()) presenter?.noEventsView?.visibility = View.VISIBLE
            return
        }

        val filterString = formatter.format(viewModel.selectedDate)
        if(viewModel.filteredEvents.keys.contains(filterString)){
            presenter?.recyclerAdapter?.addSection(CalendarSection(filterString, viewModel.filteredEvents[filterString] ?: arrayListOf(), CalendarMainViewModel.currentTimeFormat) { event -> viewEventClick(event)})
            // The != false check also shows the placeholder when the lookup returns null.
            if(viewModel.filteredEvents[filterString]?.isEmpty() != false) presenter?.noEventsView?.visibility = View.VISIBLE
        } else presenter?.noEventsView?.visibility = View.VISIBLE
        presenter?.recyclerView?.adapter = presenter?.recyclerAdapter
    }

    private fun viewEventClick(event: KIOCalendarEvent?){
        event?.let {
            // Logged workouts open a detail screen. It receives a KIOWorkoutLogHistory built from
            // the event's ids, title and start time, with nulls for the other fields, passed as a
            // JSON string under "workoutLog".
            if(it.event_type == "Logged Workout"){

                println("EVENT_DATA_FOR_OPEN $it")
                // Open LoggedWorkoutDetails
                val log = KIOWorkoutLogHistory(
                   it.log_uuid,
                   it.user_uuid,
                    null,
                    it.title,
                    null,
                    null,
                    it.event_start_utc,
                    null
                )
                val bundle = Bundle()
                bundle.putSerializable("workoutLog", Gson().toJson(log))

                controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_calendarMainFragment_to_logedWorkoutFragment, bundle)
            } else if(it.event_type == KIOCalendarEventTypeString.Cardio.value){
                (it.cardio_details)?.apply {
                    // The event's start time is copied onto the cardio details before they are
                    // passed, so the cardio screen sees the calendar event's time.
                    date_utc = it.event_start_utc
                }
                it.cardio_details?.let{
                    val bundle = bundleOf()
                    bundle.putSerializable("item_cardio", it)
                    controller.context?.getActivity()?.topNavController()?.navigateTo(R.id.action_calendarMainFragment_to_viewLoggedCardioFragment, bundle, true)
                }
            } else {
                // Every other event type opens in a dialog instead of navigating.
                CalendarEventViewDialogFragment.newInstance(it)
                    .show(controller.childFragmentManager, "CalendarEventView")
            }
        }
    }
}
