/*
 * Orders date strings chronologically by parsing both with the given Joda formatter and comparing
 * the resulting LocalDateTime values; a string the formatter cannot parse makes parse throw.
 */
package com.valterel.kahunas.calendar

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter

class CalendarMainProviderReloadRecyclerInlinedSortedByClosure(private val dateFormatter: DateTimeFormatter) :
    Comparator<String> {
    override fun compare(date1: String, date2: String): Int {
        return compareValues(
            LocalDateTime.parse(date1, dateFormatter),
            LocalDateTime.parse(date2, dateFormatter)
        );
    }
}
