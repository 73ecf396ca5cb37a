/*
 * Shows a logged workout's exercises, one per row. updateItems flattens the list, placing each
 * exercise's sub_exercise entries straight after it. Each bound row lists the sets of that one
 * exercise.
 */
package com.valterel.kahunas.workout.logbook.workouts.viewWorkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemLogedExerciseBinding
import com.valterel.kahunas.supportingFiles.model.KIOLoggedExercise

/**
 * Exercises of a legacy logged workout, superset exercises as rows after their parent: name,
 * number of sets, the reps and weights of each set, and the notes.
 */
class LoggedExercisesAdapter : RecyclerView.Adapter<LoggedExercisesAdapter.LoggedExerciseHolder>() {

    private val array = ArrayList<KIOLoggedExercise>()

    class LoggedExerciseHolder(val binding: ItemLogedExerciseBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(newArray: ArrayList<KIOLoggedExercise>?) {
        array.clear()
        // Only one level is expanded: A with subs B and C, then D, becomes A, B, C, D, and subs of
        // B are not added.
        newArray?.forEach { exercise ->
            array.add(exercise)
            exercise.sub_exercise?.let { array.addAll(it) }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LoggedExerciseHolder(ItemLogedExerciseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = array.size

    override fun onBindViewHolder(holder: LoggedExerciseHolder, position: Int) {
        val exercise = array[position]
        val sets = exercise.workout_data ?: arrayListOf()
        with(holder.binding) {
            exerciseNameTextView.text = exercise.excname ?: ""
            setsTextViewSecondNew.text = sets.size.toString()
            // One entry per set, in order: reps "10", null and "8" read "10, -, 8". Weights follow
            // the same order.
            repsTextViewSecondNew.text = sets.joinToString(", ") { it.reps ?: "-" }
            kgTextViewSecondNew.text = sets.joinToString(", ") { it.weight ?: "-" }
            // The unit of the first set stands for all sets; with no sets it is blank.
            kgUnitTextViewSecondNew.text = sets.firstOrNull()?.weight_unit ?: ""
            // Hidden for null or empty notes, and set on every bind because holders are reused.
            notesView.visibility = if (exercise.notes.isNullOrEmpty()) View.GONE else View.VISIBLE
            notesTextView.text = exercise.notes ?: ""
        }
    }
}
