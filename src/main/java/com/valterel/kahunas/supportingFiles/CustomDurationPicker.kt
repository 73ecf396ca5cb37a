/*
 * A dialog for choosing a duration on three NumberPickers. Callers set the listener and starting
 * values before the dialog is created, because onCreate reads selected only once to place the
 * wheels; values set later don't move them. OK hands the wheels' current values to the listener
 * and closes the dialog, and Cancel only closes it.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.os.Bundle
import com.valterel.kahunas.base.BaseDialog
import com.valterel.kahunas.databinding.DialogCustomDurationPickerBinding

/** Hours, minutes and seconds picked on three wheels; OK hands them to the listener. */
class CustomDurationPicker(context: Context) : BaseDialog<DialogCustomDurationPickerBinding>(context,
    DialogCustomDurationPickerBinding::inflate) {

    private var onNewTimerValue: ((hours: Int, minutes: Int, seconds: Int) -> Unit)? = null
    /**
     * The starting wheel values, 0:00:00 unless setSelectedValues is called first.
     */
    private var selected = Triple(0, 0, 0)

    fun setOnNewTimerValue(listener: (hours: Int, minutes: Int, seconds: Int) -> Unit) {
        onNewTimerValue = listener
    }

    fun setSelectedValues(hours: Int, minutes: Int, seconds: Int) {
        selected = Triple(hours, minutes, seconds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null binding, no wheels or buttons are set up.
        binding?.let { b ->
            b.hoursNumberPicker.minValue = 0
            // The ranges fit within one day, so the largest duration is 23:59:59.
            b.hoursNumberPicker.maxValue = 23
            b.minNumberPicker.minValue = 0
            b.minNumberPicker.maxValue = 59
            b.secsNumberPicker.minValue = 0
            b.secsNumberPicker.maxValue = 59
            // Set after min and max, so the pickers accept starting values up to 23 and 59.
            b.hoursNumberPicker.value = selected.first
            b.minNumberPicker.value = selected.second
            b.secsNumberPicker.value = selected.third
            b.okBtn.setOnClickListener {
                // Reads the wheels at the moment of the tap; selected is not updated by turning
                // them.
                onNewTimerValue?.invoke(b.hoursNumberPicker.value, b.minNumberPicker.value, b.secsNumberPicker.value)
                dismiss()
            }
            b.cancelBtn.setOnClickListener { dismiss() }
        }
    }
}
