/*
 * Groups the given events by day across one year-month string and passes each non-empty day's list
 * to provider.setEvents. Afterwards it refreshes the recycler and the calendar view on the main
 * thread.
 */
package com.valterel.kahunas.calendar

import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class CalendarMainProviderFilterEventsClosure1x1(
    private val provider: CalendarMainProvider,
    private val monthString: String,
    private val array: java.util.ArrayList<com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is read before any setEvents call, so reloadRecycler is told whether the filtered
        // events were empty on entry.
        val hadData = provider.viewModel.filteredEvents.isNotEmpty()
        val firstDay = monthString + "-01"
        var date = DateTimeUtils.convertStrToLocalDateTime(firstDay, "yyyy-MM-dd")
        // This is the last day of the month, and with the one-day shifts a 30-day month is walked
        // as 32 days.
        val maxDay = date?.dayOfMonth()?.withMaximumValue()
        date = date.minusDays(1)
        val maxDate = maxDay?.plusDays(1)
        if (date != null) {
            // Walk every day of the month (with one day of margin on each side)
            while (!date.isAfter(maxDate)) {
                val eventsForSetDate = array.filter { it.isInDate(date) }
                if (eventsForSetDate.isNotEmpty()) {
                    provider.setEvents(java.util.ArrayList(eventsForSetDate), date)
                }
                date = date.plusDays(1)
            }
            MainScope().launch {
                provider.reloadRecycler(!hadData)
                provider.presenter?.calendarView?.notifyCalendarChanged()
            }
        }
    }
}
