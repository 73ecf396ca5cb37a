/*
 * Shows a 24-hour TimePicker preset to the given hours and minutes, used here to pick a duration.
 * There is no confirm step: every change of the wheels is passed straight to the callback. The
 * dialog can be dismissed with back or by touching outside it.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.os.Bundle

import com.valterel.kahunas.base.BaseDialog
import com.valterel.kahunas.databinding.DialogDurationPickerBinding

class DurationPickerDialog(context: Context, private  val hours: Int, private val mins: Int, private val durationPickerCallback: DurationPickerCallback) : BaseDialog<DialogDurationPickerBinding>(context,
    DialogDurationPickerBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        initTargets()

    }

    private fun initTargets() {
        binding?.timepicker?.setIs24HourView(true)
        binding?.timepicker?.hour = hours
        binding?.timepicker?.minute = mins

        // Fires on each change rather than on close, so cancelling the dialog does not undo values
        // already reported.
        binding?.timepicker?.setOnTimeChangedListener { _, hourOfDay, minute ->
            durationPickerCallback.onDurationSelected(hourOfDay, minute)
        }
    }

    interface DurationPickerCallback {
        fun onDurationSelected(hours: Int, mins: Int)
    }

}
