/*
 * Keeps the full program list and filters it by the search text on every count and every bind. The
 * shown rows therefore follow the current text whenever the caller notifies. Rows reuse
 * PlansAdapter.PlanViewHolder through bindNew. Clicks report the program with its index in the
 * full list, not the row position.
 */
package com.valterel.kahunas.uiUtils

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.databinding.ItemPlanBinding
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutProgram

/**
 * The coach's workout programs (new API), in the rows of [PlansAdapter], filtered by title.
 */
class PlansAdapterNew : RecyclerView.Adapter<PlansAdapter.PlanViewHolder>() {
    private val array = ArrayList<KIOWorkoutProgram>()
    private var searchText = ""
    private var onItemClick: ((KIOWorkoutProgram, Int) -> Unit)? = null

    /** The callback gets the program and its index in the unfiltered list. */
    fun setOnItemClick(callback: (KIOWorkoutProgram, Int) -> Unit) {
        onItemClick = callback
    }

    /** Does not refresh the list; the caller notifies. */
    fun setSearchText(text: String) {
        searchText = text
    }

    fun updateItems(newArray: ArrayList<KIOWorkoutProgram>?) {
        array.clear()
        array.addAll(newArray ?: emptyList())
        notifyDataSetChanged()
    }

    /**
     * Case-insensitive title match. A null title counts as empty, so such programs show only while
     * the search text is empty.
     */
    private fun filteredArray(): List<KIOWorkoutProgram> =
        if (searchText.isEmpty()) array else array.filter { (it.title ?: "").contains(searchText, true) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlansAdapter.PlanViewHolder =
        PlansAdapter.PlanViewHolder(ItemPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PlansAdapter.PlanViewHolder, position: Int) {
        val item = filteredArray()[position]
        holder.bindNew(item)
        // indexOf returns the first equal program, so with duplicates the first one's index is
        // reported.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item, array.indexOf(item)) }
    }

    /**
     * Filtering runs again on each call, one pass over all programs.
     */
    override fun getItemCount(): Int = filteredArray().size
}
