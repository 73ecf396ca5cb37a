/*
 * Binds a snapshot list of request events to rows. updateItems replaces the snapshot and redraws
 * every row, and the handler set through setOnItemClick receives the tapped event.
 */
package com.valterel.kahunas.calendar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.CalendarRequestItemBinding
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent

/** Pending calendar requests: who asked, for what and when; a tap opens the request. */
class CalendarRequestsAdapter : RecyclerView.Adapter<CalendarRequestsAdapter.RequestViewHolder>() {

    private var items: List<KIOCalendarEvent> = emptyList()
    private var onItemClick: ((KIOCalendarEvent) -> Unit)? = null

    fun setOnItemClick(listener: (KIOCalendarEvent) -> Unit) {
        onItemClick = listener
    }

    fun updateItems(newItems: ArrayList<KIOCalendarEvent>) {
        // toList copies, so later edits to the caller's ArrayList show only after the next
        // updateItems.
        items = newItems.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RequestViewHolder(CalendarRequestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        val event = items[position]
        val binding = holder.binding
        binding.titleTextView.text = event.title.orEmpty()
        binding.typeTextView.text = event.event_type.orEmpty()
        // confirm 0 shows the request marker, as in the event rows.
        binding.requestTextView.visibility = if (event.confirm == "0") View.VISIBLE else View.GONE
        binding.clientTextView.text = event.client_name.orEmpty()
        // The client line hides when the name is null or empty.
        binding.clientView.visibility = if (event.client_name.isNullOrEmpty()) View.GONE else View.VISIBLE
        val allDay = event.all_day == "1"
        // The all-day marker is separate from the time line, which hides only when there is no
        // start date.
        binding.allDayTextView.visibility = if (allDay) View.VISIBLE else View.GONE
        binding.timeTextView.text = event.getFullDateString()
        binding.timeView.visibility = if (event.startDate() == null) View.GONE else View.VISIBLE
        // A null or unparsable colour is caught and keeps the current background.
        val color = try { Color.parseColor(event.event_color) } catch (e: Exception) { null }
        color?.let { binding.colorView.setBackgroundColor(it) }
        // onItemClick is read at tap time, so a listener set after binding still applies.
        binding.root.setOnClickListener { onItemClick?.invoke(event) }
    }

    override fun getItemCount(): Int = items.size

    class RequestViewHolder(val binding: CalendarRequestItemBinding) : RecyclerView.ViewHolder(binding.root)
}
