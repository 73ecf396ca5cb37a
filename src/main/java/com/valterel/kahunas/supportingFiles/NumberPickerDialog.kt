/*
 * Sets up the picker once the dialog is created and forwards every scroll step to the listener, so
 * there is no confirm step.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.os.Bundle
import androidx.annotation.PluralsRes
import com.valterel.kahunas.base.BaseDialog
import com.valterel.kahunas.databinding.DialogNumberPickerBinding

/**
 * Picks a whole number between min and max; each value is shown through the given plurals (e.g.
 * "3 days") and every change goes to the listener at once.
 */
class NumberPickerDialog(
    context: Context,
    private val min: Int,
    private val max: Int,
    private val value: Int?,
    @PluralsRes private val formatterRes: Int,
    private val listener: NumberPickerValueListener,
) : BaseDialog<DialogNumberPickerBinding>(context, DialogNumberPickerBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding?.numberPicker?.apply {
            minValue = min
            // A max below min collapses the range to min alone. The start value defaults to min
            // and is clamped into range: with min 1, max 10 and value 15 the picker starts at 10.
            maxValue = maxOf(min, max)
            this.value = (value ?: min).coerceIn(minValue, maxValue)
            // The number serves as both the plural quantity and the format argument.
            setFormatter { context.resources.getQuantityString(formatterRes, it, it) }
            setOnValueChangedListener { _, _, newValue -> listener.onValueChange(newValue) }
        }
    }

    /**
     * Implementers override one of the two; a change is reported through onValueChange, which
     * passes it on to onValueSelected unless overridden.
     */
    interface NumberPickerValueListener {
        /**
         * The default chains to onValueSelected, so overriding onValueChange bypasses it.
         */
        fun onValueChange(value: Int) = onValueSelected(value)
        fun onValueSelected(value: Int) {}
    }
}
