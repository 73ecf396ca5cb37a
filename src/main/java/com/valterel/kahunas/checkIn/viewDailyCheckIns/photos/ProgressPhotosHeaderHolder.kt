/*
 * Binds a date header row in the sectioned photo list, turning a Unix timestamp into local date
 * text.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.photos

import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.DateHeaderItemBinding
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import java.util.Calendar

class ProgressPhotosHeaderHolder(val itemBinding: DateHeaderItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(date: Long?) {
        if (date != null) {
            val date = DateTimeUtils.convertUnixTimestampToLocalDateTime(date)
            // The year is shown only when the date falls outside the current calendar year. A null
            // date leaves the existing text unchanged.
            itemBinding.textView.text =
                if (date.year == Calendar.getInstance().get(Calendar.YEAR)) DateTimeUtils.formatDateTime(date, "MMMM dd")
                else DateTimeUtils.formatDateTime(date, "MMMM dd, yyyy")
        }
    }
}
