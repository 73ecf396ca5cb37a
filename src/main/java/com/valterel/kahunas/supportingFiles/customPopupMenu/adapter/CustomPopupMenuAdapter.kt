/*
 * Builds each row in code as a single TextView with the icon as its start drawable and binds a
 * model's title and icon to it. Taps are reported through a fun interface, which lets callers pass
 * a lambda.
 */
package com.valterel.kahunas.supportingFiles.customPopupMenu.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType
import com.valterel.kahunas.supportingFiles.customPopupMenu.model.CustomPopupMenuModel

/**
 * Rows of a popup menu: icon and title; a tap reports the row's position and action.
 */
class CustomPopupMenuAdapter(
    private val items: List<CustomPopupMenuModel>,
    private val listener: CustomPopupMenuItemSelectedListener,
) : RecyclerView.Adapter<CustomPopupMenuAdapter.ItemViewHolder>() {

    fun interface CustomPopupMenuItemSelectedListener {
        fun onItemSelected(itemPosition: Int, actionType: KIOActionType)
    }

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        /**
         * Sizes are given in dp and sp and converted with the screen density: 12 dp between icon
         * and text, and padding of 16 left, 12 top and bottom, 24 right.
         */
        val density = parent.resources.displayMetrics.density
        val row = TextView(parent.context)
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        row.gravity = Gravity.CENTER_VERTICAL
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        row.compoundDrawablePadding = (12 * density).toInt()
        row.setPadding((16 * density).toInt(), (12 * density).toInt(), (24 * density).toInt(), (12 * density).toInt())
        return ItemViewHolder(row)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.itemTitle
        // iconName is used as the start drawable's resource id; the zeros leave the other sides
        // empty.
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconName, 0, 0, 0)
        holder.textView.setOnClickListener {
            // Read at tap time so a shifted row reports its current index; NO_POSITION, for a row
            // being removed, is ignored.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) listener.onItemSelected(current, items[current].actionType)
        }
    }

    override fun getItemCount(): Int = items.size
}
