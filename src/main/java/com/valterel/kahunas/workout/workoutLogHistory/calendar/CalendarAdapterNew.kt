/*
 * Supplies one section of a sectioned RecyclerView: a header showing the date, then one row per
 * workout log entry. The sectioned adapter library calls these overrides to count, create and bind
 * the header and item holders. Each item view passes taps to the optional callback along with that
 * row's entry.
 */
package com.valterel.kahunas.workout.workoutLogHistory.calendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.CalendarHeaderItemNewBinding
import com.valterel.kahunas.databinding.ItemWorkoutHistoryNewBinding
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLogHistory
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class CalendarAdapterNew(
    var dateString: String,
    var itemList: ArrayList<KIOWorkoutLogHistory>,
    var currentTimeFormat: String,
    var clickCallback: ((item: KIOWorkoutLogHistory) -> Unit)?
) : Section(SectionParameters.builder()
    .itemResourceId(R.layout.item_workout_history_new)
    .headerResourceId(R.layout.calendar_header_item_new)
    .build()) {


    /**
     * The item count comes straight from the list, so the list must not change size without the
     * adapter being told.
     */
    override fun getContentItemsTotal(): Int {
        return itemList.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = ItemWorkoutHistoryNewBinding.bind(view)
        return CalendarNewEventHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because getItemViewHolder only ever creates CalendarNewEventHolder.
        // Position is counted within this section, so it indexes itemList directly.
        val item = holder as CalendarNewEventHolder
        val eventItem = itemList[position]
        item.bind(eventItem, currentTimeFormat)
        item.itemView.setOnClickListener {
            clickCallback?.invoke(eventItem)
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = CalendarHeaderItemNewBinding.bind(view)
        return CalendarNewHeaderHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val item = holder as CalendarNewHeaderHolder
        item.bind(dateString)
    }
}
