/*
 * Shows and toggles the rounds of a circuit while it is being logged. The circuit's
 * is_checked_list holds one flag per round and sets the row count. A tap flips that flag in place
 * and reports the number of checked rounds for this circuit's uuid to mainExercises. It then
 * redraws the row and asks the current LogWorkoutProviderNew to save, so the list, the circuit's
 * logged count and the saved workout stay in step.
 */
package com.valterel.kahunas.workout.newFrags.adapter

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
import com.valterel.kahunas.workout.newFrags.logworkout.LogWorkoutProviderNew

/**
 * One checkmark per round of a circuit being logged, from circuit.is_checked_list. Tapping a
 * round toggles it; the number of checked rounds becomes is_logged of the whole circuit, and the
 * workout is saved.
 */
class CircuitAdapter(
    var mainExercises: ExerciseList?,
    var circuit: WorkoutExercise?
) : RecyclerView.Adapter<CircuitAdapter.CircuitViewHolder>() {

    class CircuitViewHolder(val itemBinding: CircuitCheckmarkItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Sets both looks fully because holders are recycled: checked is a filled circle with a
         * white mark, unchecked an outlined circle with the icon tint.
         */
        fun bind(checked: Boolean) {
            val background = itemBinding.checkmarkItemBackgroundView
            val checkmark: ImageView = itemBinding.checkmarkItemCompleteCheckmark
            if (checked) {
                background.setBackgroundResource(R.drawable.new_circular_background_no_stroke)
                Extensions.changeDrawableBackgroundColor(background, background, itemView.resources.getColor(R.color.tagBackgroundColor, itemView.context.theme))
                checkmark.imageTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.white, itemView.context.theme))
            } else {
                background.setBackgroundResource(R.drawable.new_circular_background)
                checkmark.imageTintList = ColorStateList.valueOf(itemView.resources.getColor(R.color.iconTintColor, itemView.context.theme))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CircuitViewHolder(CircuitCheckmarkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * No circuit, or no list, shows no rounds.
     */
    override fun getItemCount() = circuit?.is_checked_list?.size ?: 0

    override fun onBindViewHolder(holder: CircuitViewHolder, position: Int) {
        // Should the list go missing, the row is left as it was and gets no click handler.
        val rounds = circuit?.is_checked_list ?: return
        holder.bind(rounds[position])
        holder.itemView.setOnClickListener { view: View ->
            Extensions.performHapticFeedback(view, view, true)
            rounds[position] = !rounds[position]
            // The count is sent, not the tapped index: with true, false, true, a tap on the second
            // round sends 3.
            mainExercises?.updateCircuitIsLogged(circuit?.circuit_uuid?.toString(), rounds.count { it })
            notifyItemChanged(position)
            // Skipped when no provider instance exists; the toggle is then saved only by a later
            // save.
            LogWorkoutProviderNew.instance?.saveWorkout()
        }
    }
}
