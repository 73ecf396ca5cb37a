/*
 * Lists workout plans in a RecyclerView with a title search. The adapter keeps the full list from
 * updateItems and rebuilds the filtered view from searchText on every getItemCount and
 * onBindViewHolder call. Adapter positions therefore index the filtered list, while the click
 * callback receives the plan's index in the full list. bind shows title, status and a formatted
 * creation time, and bindNew fills the same layout from a KIOWorkoutProgram.
 */
package com.valterel.kahunas.uiUtils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.databinding.ItemPlanBinding
import com.valterel.kahunas.supportingFiles.model.KIOPlan
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutProgram
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils

class PlansAdapter : RecyclerView.Adapter<PlansAdapter.PlanViewHolder>() {
    private val array = ArrayList<KIOPlan>()
    /**
     * Matched case-insensitively against titles. Assigning it does not notify the adapter, so the
     * list changes only on the next rebind.
     */
    var searchText = ""
    class PlanViewHolder(val binding: ItemPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: KIOPlan) {
            binding.titleTextView.text = item.title ?: ""
            // Only the string "1" counts as active; any other value, including null, shows
            // Deactivated.
            binding.statusTextView.text = if (item.status == "1")"Active" else "Deactivated"
            // A null timestamp sets the text to null, so the view shows nothing. Otherwise the
            // text shows day, short month, year and 12-hour time.
            binding.dateTextView.text = item.created_on_utc?.let {
                DateTimeUtils.formatDateTime(
                    DateTimeUtils.convertUnixTimestampToLocalDateTime(
                        it
                    ),"d MMM, yyyy h:mm a")
            }

        }
        fun bindNew(item: KIOWorkoutProgram) {
            binding.titleTextView.text = item.title ?: ""
            binding.dateTextView.text = item.created_at ?: ""
            binding.statusTextView.text = item.type?.name ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = ItemPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanViewHolder(binding)
    }
    fun updateItems(newArray: ArrayList<KIOPlan>?) {
        this.array.clear()
        // A null list clears the adapter.
        this.array.addAll(newArray ?: emptyList())
        notifyDataSetChanged()
    }
    fun filteredArray(): ArrayList<KIOPlan> {
        return if(searchText.isEmpty()) {
            // An empty search returns the backing list itself, not a copy.
            this.array
        } else {
            // A null title is treated as empty, so it never matches a non-empty search.
            val items =this.array.filter { val itemTitle = it.title?: ""
                itemTitle.contains(searchText, true)}
            ArrayList(items)
        }
    }
    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val item = filteredArray()[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // indexOf matches by equality, so with duplicate plans it returns the first match's
            // index.
            onItemClick?.invoke(item,this.array.indexOf(item))
        }
    }

    override fun getItemCount(): Int {
        return filteredArray().size
    }

    override fun getItemViewType(position: Int): Int {
        // One view type per position, so holders are only reused for the same position.
        return position
    }

    var onItemClick: ((KIOPlan,Int) -> Unit)? = null

    /**
     * The property onItemClick already generates a JVM setter named setOnItemClick with the same
     * signature. The rename avoids that clash and gives Java callers setOnItemClickCallback.
     */
    @JvmName("setOnItemClickCallback")
    fun setOnItemClick(callback: (KIOPlan, Int) -> Unit) {
        onItemClick = callback
    }
}
