/*
 * Adapter that shows a shared exercise list by reference. updateItems swaps in the list and
 * redraws, and each row joins the exercise's name with those of its sub_exercise entries.
 */
package com.valterel.kahunas.logWorkout.reorderExercises

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemExerciseReorderBinding
import com.valterel.kahunas.supportingFiles.model.KIOExercise

/**
 * Rows of the legacy reorder screen: one per top-level exercise, a superset shown as its names
 * joined by " + ". It shows the list it is given (not a copy), so the provider's moves on that list
 * and its notifyItemMoved calls stay in step.
 */
class ReorderExercisesAdapter : RecyclerView.Adapter<ReorderExercisesAdapter.ReorderHolder>() {

    private var array: ArrayList<KIOExercise> = ArrayList()
    private var reorderCallback: ((KIOExercise, Int) -> Unit)? = null

    class ReorderHolder(val binding: ItemExerciseReorderBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateItems(list: ArrayList<KIOExercise>?) {
        /**
         * A null list becomes a fresh empty list owned by no caller.
         */
        array = list ?: ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Gets an exercise changed on this screen and its position, to be put back into the list.
     */
    fun setReorderCallback(callback: (KIOExercise, Int) -> Unit) {
        reorderCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReorderHolder(ItemExerciseReorderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = array.size

    override fun onBindViewHolder(holder: ReorderHolder, position: Int) {
        val exercise = array[position]
        // Each name uses exercises first, then name, then an empty string. An exercise X with
        // sub-exercises A and B reads "X + A + B".
        holder.binding.exerciseNameTextView.text = (listOf(exercise) + (exercise.sub_exercise ?: emptyList()))
            .joinToString(" + ") { it.exercises ?: it.name ?: "" }
    }
}
