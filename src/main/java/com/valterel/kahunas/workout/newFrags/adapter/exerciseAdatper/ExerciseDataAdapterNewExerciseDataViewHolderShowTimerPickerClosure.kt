/*
 * Receives a time picked as hours, minutes and seconds and shows it in the field as HH:MM:SS. It
 * also stores that string on the exercise and writes the total in seconds to the logged set's
 * log_time for the matching set type.
 */
package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.widget.EditText
import com.valterel.kahunas.supportingFiles.logWorkoutNew.SetMapper
import com.valterel.kahunas.supportingFiles.newModels.KIOSingleExerciseType
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise

class ExerciseDataAdapterNewExerciseDataViewHolderShowTimerPickerClosure(private val view: EditText, private val item: WorkoutExercise?, private val type: KIOSingleExerciseType, private val loggedSet: Any?) : (Int, Int, Int) -> Unit {
    override fun invoke(hours: Int, minutes: Int, seconds: Int) {
        // %02d pads each part to two digits, so 1, 2 and 5 show as 01:02:05.
        view.setText(
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        )
        item?.time_str = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        // For example, 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725.
        val totalSeconds = 3600 * hours + 60 * minutes + seconds
        // SetMapper picks the set model for the type; if it returns null, or the type is not one
        // of the four listed, nothing is written.
        when (type) {
            KIOSingleExerciseType.Reps -> {
                SetMapper.getExcerciseSetReps(loggedSet)?.log_time = totalSeconds.toString()
            }

            KIOSingleExerciseType.Distance -> {
                SetMapper.getExcerciseSetDistance(loggedSet)?.log_time =
                    totalSeconds.toString()
            }

            KIOSingleExerciseType.Time -> {
                SetMapper.getExcerciseSetTime(loggedSet)?.log_time = totalSeconds.toString()
            }

            KIOSingleExerciseType.Kcal -> {
                SetMapper.getExcerciseSetKcal(loggedSet)?.log_time = totalSeconds.toString()
            }

            else -> {}
        }
    }
}
