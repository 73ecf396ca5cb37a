package com.valterel.kahunas.calendar

import org.joda.time.LocalDateTime

/** Orders events by start date; events without one count as starting now. */
class CalendarMainProviderSetEventsInlinedSortByClosure : Comparator<com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent> {
    override fun compare(lhs: com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent, rhs: com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent): Int =
            compareValues(lhs.startDate() ?: LocalDateTime.now(), rhs.startDate() ?: LocalDateTime.now())
}
