/*
 * Wraps the platform time picker so the chosen time can never move past the current clock time.
 * Each change is compared against a freshly read "now".
 */
package com.valterel.kahunas.base

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import java.util.Calendar

class KahunasTimePickerDialog(
    context: Context, listener: OnTimeSetListener, hourOfDay: Int, minute: Int, is24HourView:
    Boolean
) : TimePickerDialog(context, listener, hourOfDay, minute, is24HourView) {
    private val calendar: Calendar

    init {
        this.calendar = Calendar.getInstance()
    }

    // Times later than now are reset to the current time
    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        super.onTimeChanged(view, hourOfDay, minute)
        val current = Calendar.getInstance()
        // Only the hour and minute are overwritten, so the date stays as it was at construction.
        // For example, at 14:30 a pick of 15:10 snaps back to 14:30.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        if (calendar.after(current)) {
            view.hour = current.get(Calendar.HOUR_OF_DAY)
            view.minute = current.get(Calendar.MINUTE)
        }
    }
}
