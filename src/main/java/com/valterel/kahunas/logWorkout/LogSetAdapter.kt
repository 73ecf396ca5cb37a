/*
 * Adapter over the exercise's logged_sets, edited in place. A tap on reps or weight opens a
 * numeric dialog, and the value is written into the same set object. The workout provider then
 * saves and the row rebinds. The list is read on every bind rather than copied.
 */
package com.valterel.kahunas.logWorkout

import android.app.AlertDialog
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemLoggedSetBinding
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.model.KIOExercise

/**
 * The logged sets of one legacy exercise: set number, reps and weight. Tapping reps or weight
 * asks for a new value, which is written into the set and saved with the workout.
 */
class LogSetAdapter(private val exercise: KIOExercise) : RecyclerView.Adapter<LogSetAdapter.LogSetHolder>() {

    class LogSetHolder(val binding: ItemLoggedSetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LogSetHolder(ItemLoggedSetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = exercise.logged_sets?.size ?: 0

    override fun onBindViewHolder(holder: LogSetHolder, position: Int) {
        val set = exercise.logged_sets?.getOrNull(position) ?: return
        holder.binding.setTextView.text = "${position + 1}"
        // An empty set shows the planned reps as the value to beat.
        holder.binding.repsTextView.text = (set.reps ?: set.default_reps)?.toShortString() ?: "-"
        holder.binding.weightTextView.text = set.weight?.toShortString() ?: "-"
        holder.binding.weightUnitTextView.text = set.weight_unit ?: ""
        holder.binding.repsTextView.setOnClickListener {
            // The click handlers capture this bind's set and position; rebinding a recycled holder
            // replaces them.
            askValue(holder.binding.repsTextView, "Reps", set.reps) { set.reps = it; saved(position) }
        }
        holder.binding.weightTextView.setOnClickListener {
            askValue(holder.binding.weightTextView, "Weight (${set.weight_unit ?: ""})", set.weight) { set.weight = it; saved(position) }
        }
    }

    /**
     * Saves first, then rebinds the row to show the new value. A null LogWorkoutProvider.instance
     * skips the save but still refreshes the row.
     */
    private fun saved(position: Int) {
        LogWorkoutProvider.instance?.saveWorkout()
        notifyItemChanged(position)
    }

    /**
     * Ok passes null when the text is empty or not a number, which clears the value. Cleared reps
     * make the row fall back to default_reps.
     */
    private fun askValue(anchor: TextView, title: String, current: Float?, onValue: (Float?) -> Unit) {
        val input = EditText(anchor.context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            setText(current?.toShortString() ?: "")
        }
        AlertDialog.Builder(anchor.context)
            .setTitle(title)
            .setView(input)
            .setPositiveButton("Ok") { dialog, _ ->
                onValue(input.text.toString().toFloatOrNull())
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
