/*
 * Parses the day key with Joda-Time and writes a short date and the full weekday name in the
 * default locale.
 */
package com.valterel.kahunas.calendar

import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.CalendarHeaderItemBinding
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/** The date over a day's events, e.g. "5 Mar" and "Tuesday", from a "yyyy-MM-dd" key. */
class CalendarHeaderHolder(val binding: CalendarHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(dateString: String) {
        val date = try { LocalDate.parse(dateString, DateTimeFormat.forPattern("yyyy-MM-dd")) } catch (e: Exception) { null }
        // If parsing fails, the raw key is shown and the weekday is left blank.
        binding.dateTextView.text = date?.toString("d MMM") ?: dateString
        binding.weekdayTextView.text = date?.toString("EEEE").orEmpty()
    }
}
