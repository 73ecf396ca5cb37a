/*
 * Binds one logged workout row: it fills in the workout and plan names, a fixed label, and the
 * time of day taken from the entry's local creation timestamp.
 */
package com.valterel.kahunas.workout.workoutLogHistory.calendar

import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemWorkoutHistoryNewBinding
import com.valterel.kahunas.supportingFiles.newModels.KIOWorkoutLogHistory
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils

class CalendarNewEventHolder(val itemBinding: ItemWorkoutHistoryNewBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(workout: KIOWorkoutLogHistory, currentTimeFormat: String) {
        itemBinding.workoutTitle.setText(workout.workout_name)
        itemBinding.isLoged.setText("Logged workout")
        itemBinding.planName.setText(workout.workoutplan_name)
        val createdAtLocal = workout.created_at_local
        // When the timestamp is null, the time view is left untouched. Otherwise it is parsed as a
        // date plus a seconds-precision time and reformatted to hours and minutes, so a time part
        // of 07:45:30 shows as 07:45.
        if (createdAtLocal != null) {
            itemBinding.workoutTime.setText(
                DateTimeUtils.formatDateTime(
                    DateTimeUtils.convertStrToDateTime(
                        createdAtLocal,
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    "HH:mm"
                )
            )
        }
    }

    private fun getTime(createdAt: String?): CharSequence {
        val parts = createdAt?.split(" ")
        val timeOnly = parts?.let { parts[1] }
        val timeParts = timeOnly?.let{timeOnly.split(":")}
        return timeParts?.let{timeParts[0]} + ":" + timeParts?.let { timeParts[1] }
    }
}
