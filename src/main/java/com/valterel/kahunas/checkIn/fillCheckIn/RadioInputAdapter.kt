/*
 * Keeps the single picked text and redraws every row when it changes, so only the row equal to it
 * shows as checked. Taps, not check changes, drive the selection: a click records the option,
 * redraws the list and reports the option.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemCheckboxRowBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager

/**
 * The options of a radio field: one of them is checked at a time, and picking one reports its text.
 */
class RadioInputAdapter(
    private val options: List<String>,
    private val onSelected: (String) -> Unit
) : RecyclerView.Adapter<RadioInputAdapter.OptionViewHolder>() {

    /**
     * null means nothing is picked; if two options share a text, both show as checked.
     */
    private var selectedText: String? = null

    fun setSelectedText(text: String?) {
        selectedText = text
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionViewHolder(ItemCheckboxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.binding.checkboxButton.apply {
            setOnCheckedChangeListener(null)
            text = option
            isChecked = option == selectedText
            KIOThemeManager.shared.accentColor()?.let { buttonTintList = ColorStateList.valueOf(it) }
            // Clicking a box that is already checked toggles it off visually, but the redraw sets
            // it back to checked because selectedText is unchanged.
            setOnClickListener {
                selectedText = option
                notifyDataSetChanged()
                onSelected(option)
            }
        }
    }

    override fun getItemCount(): Int = options.size

    /**
     * CheckboxInputAdapter also uses this holder.
     */
    class OptionViewHolder(val binding: ItemCheckboxRowBinding) : RecyclerView.ViewHolder(binding.root)
}
