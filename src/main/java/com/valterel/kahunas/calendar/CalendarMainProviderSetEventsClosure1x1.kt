/*
 * A predicate bound to one event that returns true for any event whose uuid equals that event's
 * under ==, including the captured event itself.
 */
package com.valterel.kahunas.calendar

/** Matches events by uuid. */
internal class CalendarMainProviderSetEventsClosure1x1(private val event: com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent) : (com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent) -> Boolean {
    override fun invoke(it: com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent): Boolean = it.uuid == event.uuid
}
