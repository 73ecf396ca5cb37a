/*
 * Lists the synchronizable Health Connect data types as check boxes; the adapter never changes a
 * selection itself, it only shows the pairs it was last given and reports taps.
 */
package com.valterel.kahunas.client.adapters

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.data.healthconnect.GoogleHealthConnectSynchronizeDataUI

/**
 * One check box per Health Connect data type, checked when the type is synchronized; a tap goes
 * to the listener, which updates the selection and hands the new list back through [update].
 */
class GoogleHealthSynchronizeDataAdapter(
    private val listener: GoogleHealthSynchronizeDataOnClickListener
) : RecyclerView.Adapter<GoogleHealthSynchronizeDataAdapter.ViewHolder>() {

    private var items: List<Pair<GoogleHealthConnectSynchronizeDataUI, Boolean>> = emptyList()

    class ViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    fun update(newItems: List<Pair<GoogleHealthConnectSynchronizeDataUI, Boolean>>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val checkBox = CheckBox(parent.context)
        checkBox.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(checkBox)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (data, selected) = items[position]
        holder.checkBox.setText(data.id)
        // Cleared before isChecked is set, so binding a recycled box does not report its old or
        // new state as a tap.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = selected
        // Only the data type is reported, not the new check state; the box shows the toggle at
        // once, and the list passed to update decides what stays checked.
        holder.checkBox.setOnCheckedChangeListener { _, _ -> listener.onClick(data) }
    }

    override fun getItemCount(): Int = items.size
}
