/*
 * Shows diet items in a RecyclerView and tracks a multi-selection by position. updateItems
 * replaces the list and clears the selection, and onBindViewHolder fills each row. Tap and long
 * press both go through onItemClick, which either calls the click callback or toggles the position
 * and reports the new selection to selectionModeListener. Selection mode changes only through
 * setSelectionMode and setCanUseSelectionMode, which do not redraw rows.
 */
package com.valterel.kahunas.diet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemDietMacrosBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietMacrosItem

/**
 * Rows of foods or meals with their macros. A tap reports the row index; with selection mode
 * allowed, a long press starts selecting several rows, each tap then toggles one.
 * For clients, dietShowSettings (the plan's settings) hides the macros the coach left out.
 */
class DietMacrosAdapter(
    private val dietShowSettings: ArrayList<String>? = null,
    private val itemClickListener: ((Int) -> Unit)? = null,
    private val itemClickedCallback: ((Int) -> Unit)? = null,
) : RecyclerView.Adapter<DietMacrosAdapter.ViewHolder>() {

    interface AdapterSelectionModeListener {
        fun onRequestEnableSelectionMode()
        fun onRequestChangeSelection(position: Int, selectedItems: Int)
        fun onRequestSelectionDone(list: List<KIODietMacrosItem>)
    }

    private val items = ArrayList<KIODietMacrosItem>()
    /**
     * Selected adapter positions in the order they were picked; onRequestSelectionDone receives
     * the items in that same order.
     */
    private val selected = LinkedHashSet<Int>()
    private var canUseSelectionMode = false
    private var selectionMode = false
    private var selectionModeListener: AdapterSelectionModeListener? = null

    class ViewHolder(val binding: ItemDietMacrosBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(newItems: List<KIODietMacrosItem>) {
        items.clear()
        items.addAll(newItems)
        selected.clear()
        notifyDataSetChanged()
    }

    fun setSelectionModeListener(listener: AdapterSelectionModeListener) {
        selectionModeListener = listener
    }

    fun setCanUseSelectionMode(canUse: Boolean) {
        canUseSelectionMode = canUse
        if (!canUse) setSelectionMode(false)
    }

    /**
     * Neither this nor setCanUseSelectionMode notifies the adapter, so the caller must refresh the
     * rows for checkboxes to show or hide.
     */
    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
        if (!enabled) selected.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemDietMacrosBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            titleTextView.text = item.itemTitle ?: ""
            val food = item as? KIODietFood
            // Amount and unit are joined and trimmed: "100" and "g" give "100 g", and both null
            // give an empty line.
            servingTextView.text = food?.let { "${it.selectedAmount() ?: ""} ${it.serving_description ?: ""}".trim() } ?: ""
            servingTextView.isVisible = food != null
            caloriesTextView.text = item.calories ?: "0"
            proteinTextView.text = item.protein ?: "0"
            carbsTextView.text = item.carbohydrate ?: "0"
            fatTextView.text = item.fat ?: "0"
            verifiedCheckmarkIcon.visibility = View.GONE
            val settings = dietShowSettings
            // The filter runs only for a client with settings present; each macro column is shown
            // only if its key is in the list.
            if (settings != null && DataManager.shared.currentUser?.isClient() == true) {
                caloriesTextView.isVisible = settings.contains("calories")
                proteinTextView.isVisible = settings.contains("protein")
                carbsTextView.isVisible = settings.contains("carbs")
                fatTextView.isVisible = settings.contains("fats")
            }
            checkboxContainer.isVisible = selectionMode
            checkbox.isChecked = position in selected
            // The checkbox does not take taps itself, so its state comes only from selected
            // through the row click.
            checkbox.isClickable = false
            // bindingAdapterPosition is read at tap time, because the bound position may be stale
            // after items move.
            root.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
            root.setOnLongClickListener {
                // Returning false when selection is not allowed or is already on leaves the long
                // press unhandled.
                if (!canUseSelectionMode || selectionMode) return@setOnLongClickListener false
                selectionModeListener?.onRequestEnableSelectionMode()
                // This toggles the row only if the listener turned selectionMode on synchronously;
                // otherwise it acts as a plain tap.
                onItemClick(holder.bindingAdapterPosition)
                true
            }
        }
    }

    private fun onItemClick(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        if (!selectionMode) {
            (itemClickedCallback ?: itemClickListener)?.invoke(position)
            return
        }
        // remove returns false when the position is absent, and then it is added, so each tap
        // toggles.
        if (!selected.remove(position)) selected.add(position)
        selectionModeListener?.onRequestChangeSelection(position, selected.size)
        selectionModeListener?.onRequestSelectionDone(selected.map { items[it] })
    }

    override fun getItemCount(): Int = items.size
}
