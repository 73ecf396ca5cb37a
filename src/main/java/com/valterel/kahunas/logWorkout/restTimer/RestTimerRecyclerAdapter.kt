/*
 * Shows a list of rest-timer value strings and highlights one selected row, starting from the
 * stored default index. Tapping a row redraws the previously selected row and the tapped row, then
 * reports the tapped index and value to the listener with the custom flag false. The selection is
 * kept only in this adapter, and every bind reads it.
 */
package com.valterel.kahunas.logWorkout.restTimer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.RestTimerDialogSingleItemBinding
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.KIOThemeManager

class RestTimerRecyclerAdapter(
        private val context: Context,
        private val defaultValuesList: List<String>,
        private val callback: RestTimerValueListener
) : RecyclerView.Adapter<RestTimerRecyclerAdapter.RestTimerViewHolder>() {

    /**
     * The stored default is used directly as a list index; if it matches no index, no row starts
     * highlighted.
     */
    private var selectedPosition: Int = DataManager.shared.getDefaultRestTimerValue()

    class RestTimerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val singleItemBinding: RestTimerDialogSingleItemBinding

        init {
            singleItemBinding = RestTimerDialogSingleItemBinding.bind(itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestTimerViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rest_timer_dialog_single_item, parent, false)

        return RestTimerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RestTimerViewHolder, position: Int) {
        holder.singleItemBinding.restTimerSingleItemValue.text = defaultValuesList[position]

        if (selectedPosition == position) {
            holder.singleItemBinding.restTimerSingleItemMinutes.visibility = View.VISIBLE

            // When no accent color is available, the selected row's text color is not set here.
            KIOThemeManager.shared.accentColor()?.let {
                holder.singleItemBinding.restTimerSingleItemValue.setTextColor(it)
                holder.singleItemBinding.restTimerSingleItemMinutes.setTextColor(it)
            }
        } else {
            holder.singleItemBinding.restTimerSingleItemMinutes.visibility = View.GONE
            // Only the value text is recolored, because the minutes label is hidden on unselected
            // rows.
            holder.singleItemBinding.restTimerSingleItemValue.setTextColor(context.resources.getColor(R.color.TextColor))
        }

        holder.singleItemBinding.restTimerSingleItemParentContainer.setOnClickListener {
            val clickedPosition = holder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            // The old row is redrawn so it loses its highlight; with -1 there is no earlier row to
            // redraw.
            if (selectedPosition > -1) {
                notifyItemChanged(selectedPosition)
            }

            // adapterPosition can be NO_POSITION (-1) if the row is being removed or its layout is
            // pending; such taps are ignored above.
            selectedPosition = clickedPosition
            // Moving from row 2 to row 5 redraws row 2, calls back with index 5, then redraws row
            // 5.
            callback.onRestTimerValueSelected(selectedPosition, defaultValuesList[selectedPosition], false)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int {
        return defaultValuesList.size
    }
}
