/*
 * Fills one event row's views from a KIOCalendarEvent; timeFormat is passed in so all rows use the
 * same pattern.
 */
package com.valterel.kahunas.calendar

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.CalendarEventItemBinding
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent

/** One event row: its colour, title, type and time (or "All day"); an unconfirmed request is marked. */
class CalendarEventHolder(val binding: CalendarEventItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(event: KIOCalendarEvent, timeFormat: String) {
        binding.titleTextView.text = event.title.orEmpty()
        binding.typeTextView.text = event.event_type.orEmpty()
        // Nulls are dropped before joining: start and end give 09:00 - 10:30, a missing end gives
        // just 09:00, and both missing give empty text.
        binding.timeTextView.text = if (event.all_day == "1") "All day" else listOfNotNull(
            event.startDate()?.toString(timeFormat), event.endDate()?.toString(timeFormat)
        ).joinToString(" - ")
        binding.requestTextView.visibility = if (event.confirm == "0") View.VISIBLE else View.GONE
        // A null or unparsable colour throws, is caught, and leaves the current background.
        val color = try { Color.parseColor(event.event_color) } catch (e: Exception) { null }
        color?.let { binding.colorView.setBackgroundColor(it) }
    }
}
