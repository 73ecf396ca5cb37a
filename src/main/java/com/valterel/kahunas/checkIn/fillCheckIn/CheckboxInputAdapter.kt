/*
 * Binds each option to a checkbox row and keeps the checked texts in a set. setSelectedTexts
 * replaces the set and redraws. Each user toggle updates the set and reports the result. It reuses
 * RadioInputAdapter's holder because both inflate the same row layout.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemCheckboxRowBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager

/**
 * The options of a checkbox field: any number can be checked; each change reports the checked
 * texts in the options' order.
 */
class CheckboxInputAdapter(
    private val options: List<String>,
    private val onSelected: (ArrayList<String>) -> Unit
) : RecyclerView.Adapter<RadioInputAdapter.OptionViewHolder>() {

    /**
     * Holds texts rather than positions, so options with the same text are checked and unchecked
     * together.
     */
    private val selectedTexts = mutableSetOf<String>()

    fun setSelectedTexts(texts: List<String>) {
        selectedTexts.clear()
        selectedTexts.addAll(texts)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RadioInputAdapter.OptionViewHolder(ItemCheckboxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RadioInputAdapter.OptionViewHolder, position: Int) {
        val option = options[position]
        holder.binding.checkboxButton.apply {
            // The listener is removed first, so setting isChecked on a recycled row does not fire
            // the previous option's listener and report a change the user never made.
            setOnCheckedChangeListener(null)
            text = option
            isChecked = option in selectedTexts
            KIOThemeManager.shared.accentColor()?.let { buttonTintList = ColorStateList.valueOf(it) }
            setOnCheckedChangeListener { _, checked ->
                if (checked) selectedTexts.add(option) else selectedTexts.remove(option)
                // Built from options rather than from the set, so the order is the options' own.
                // For example, with options A, B, C, checking C and then A reports [A, C].
                onSelected(ArrayList(options.filter { it in selectedTexts }))
            }
        }
    }

    override fun getItemCount(): Int = options.size
}
