/*
 * Supplies one date group to a sectioned RecyclerView adapter: a header row with dateString above
 * one row per KIOCalendarEvent in itemList. The library reads getContentItemsTotal to size the
 * section, asks for holders built on views it inflated from the two layout ids, then calls the
 * bind methods with positions counted within this section.
 */
package com.valterel.kahunas.calendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.CalendarEventItemBinding
import com.valterel.kahunas.databinding.CalendarHeaderItemBinding
import com.valterel.kahunas.supportingFiles.model.KIOCalendarEvent
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class CalendarSection(
    var dateString: String,
    var itemList: ArrayList<KIOCalendarEvent>,
    var currentTimeFormat: String,
    var clickCallback: ((item: KIOCalendarEvent) -> Unit)?
) : Section(
SectionParameters.builder()
.itemResourceId(R.layout.calendar_event_item)
.headerResourceId(R.layout.calendar_header_item)
.build()) {

    override fun getContentItemsTotal(): Int {
        return itemList.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        val binding: CalendarEventItemBinding = CalendarEventItemBinding.bind(view)
        return CalendarEventHolder(binding)
    }

    override  fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        val binding: CalendarHeaderItemBinding = CalendarHeaderItemBinding.bind(view)
        return CalendarHeaderHolder(binding)
    }

    /**
     * position is an index into itemList, counted from the first row below the header.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        (holder as CalendarEventHolder).bind(item, currentTimeFormat)
        // The listener is replaced on every bind, so a recycled row reports the event it now
        // shows; when clickCallback is null, taps do nothing.
        holder.itemView.setOnClickListener(View.OnClickListener {
            clickCallback?.invoke(item)
        })
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as CalendarHeaderHolder).bind(dateString)
    }
}
