/*
 * Binds a section header from a yyyy-MM-dd string: it shows the full month name with the day
 * number, and the full weekday name, both in the default locale.
 */
package com.valterel.kahunas.workout.workoutLogHistory.calendar

import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.CalendarHeaderItemNewBinding
import com.valterel.kahunas.supportingFiles.Extensions.setTextColorRes
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class CalendarNewHeaderHolder(val itemBinding: CalendarHeaderItemNewBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(dateString: String) {
        val dtf = DateTimeFormat.forPattern("yyyy-MM-dd")
        val date = LocalDate.parse(dateString, dtf)
        itemBinding.dayMonth.setText(date.toString("MMMM d"))
        itemBinding.dayOfWeek.setText(date.toString("EEEE"))
        itemBinding.dayMonth.setText(date.toString("MMMM d"))
        itemBinding.dayOfWeek.setText(date.toString("EEEE"))
        // Today is detected by comparing formatted strings, so the input must use the same
        // zero-padded pattern. Today's header takes the theme accent colour when one is set, and
        // any other day uses the standard text colour.
        if(dateString == LocalDate.now().toString("yyyy-MM-dd")) {
            KIOThemeManager.shared.accentColor()?.let { itemBinding.dayMonth.setTextColor(it) }
        } else {
            itemBinding.dayMonth.setTextColorRes(R.color.TextColor)
        }
    }

}
