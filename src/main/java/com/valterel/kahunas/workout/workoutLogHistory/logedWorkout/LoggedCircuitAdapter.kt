/*
 * Shows one checkmark cell per round of firstItem's circuit. Each cell compares its position with
 * firstItem's is_logged count: logged rounds get the accent style and the rest get the plain
 * style.
 */
package com.valterel.kahunas.workout.workoutLogHistory.logedWorkout

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.CircuitCheckmarkItemBinding
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.newModels.ExerciseList
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise

class LoggedCircuitAdapter(
    var mainExercises: ExerciseList?,
    var firstItem: WorkoutExercise?
): RecyclerView.Adapter<LoggedCircuitAdapter.LoggedCircuitViewHolder>() {
     class LoggedCircuitViewHolder(
        private val itemBinding: CircuitCheckmarkItemBinding
        ): RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * position is the holder's adapter position. With is_logged 2 and four rounds, cells 0 and
         * 1 are accented and cells 2 and 3 are plain. A null item or count is treated as 0, so no
         * cell is accented.
         */
        fun bind(mainExercises: ExerciseList?, exercise: WorkoutExercise?) {
            // Rounds below the logged count are shown as completed
            if (exercise?.is_logged?:0 > position) {
                updateCheckmarkButton(itemBinding.checkmarkItemBackgroundView, itemBinding.checkmarkItemCompleteCheckmark, true)
            } else {
                updateCheckmarkButton(itemBinding.checkmarkItemBackgroundView, itemBinding.checkmarkItemCompleteCheckmark, false)
            }
        }

        /**
         * Both branches set the background and the tint, so a recycled cell never keeps the style
         * of its earlier round. Only the accent branch passes tagBackgroundColor to
         * Extensions.changeDrawableBackgroundColor.
         */
        private fun updateCheckmarkButton(backgroundView: View, checkmark: ImageView, accentColor: Boolean) {
            if (accentColor) {
                backgroundView.setBackgroundResource(R.drawable.new_circular_background_no_stroke)
                Extensions.changeDrawableBackgroundColor(backgroundView, backgroundView, itemView.resources.getColor(R.color.tagBackgroundColor, itemView.context.theme))
                checkmark.imageTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.white, itemView.context.theme))
            } else {
                backgroundView.setBackgroundResource(R.drawable.new_circular_background)
                checkmark.imageTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.iconTintColor, itemView.context.theme))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoggedCircuitViewHolder {
        val binding = CircuitCheckmarkItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return LoggedCircuitViewHolder(binding)
    }

    /**
     * If the item, circuit_detail or rounds is null, the count is zero and no cells are shown.
     */
    override fun getItemCount() = firstItem?.circuit_detail?.rounds?.toInt()?:0

    override fun onBindViewHolder(holder: LoggedCircuitViewHolder, position: Int) {
        // Every cell gets the same firstItem, so only the position tells the rounds apart.
        holder.bind( mainExercises, firstItem)
    }
}
