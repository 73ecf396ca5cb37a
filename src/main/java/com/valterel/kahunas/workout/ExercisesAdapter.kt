/*
 * Each outer row builds a fresh ExercisesDataAdapter over the exercise followed by its
 * sub_exercise entries, handing it the row position and the callbacks held here. Row clicks come
 * back from the inner adapter with the index inside the row, and this adapter adds the outer
 * position before calling clickCallback. The @JvmName setters keep their JVM names from clashing
 * with the generated setters of the public deleteExercise and reorderCallback properties.
 */
package com.valterel.kahunas.workout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemExerciseContainerBinding
import com.valterel.kahunas.supportingFiles.model.KIOExercise

/**
 * Exercises of a legacy workout day. Each row is one top-level exercise with its superset
 * exercises (sub_exercise) in an inner ExercisesDataAdapter. loggable rows take sets; for a coach
 * the rows can be edited, reordered and deleted.
 */
class ExercisesAdapter(
    private val loggable: Boolean = false,
    private val isCoach: Boolean = false,
    private val currentPosition: Int? = null
) : RecyclerView.Adapter<ExercisesAdapter.ExerciseContainerHolder>() {

    private val array = ArrayList<KIOExercise>()
    /**
     * Passed into each inner adapter at bind time, so a change reaches only rows bound afterwards.
     */
    var deleteExercise: ((Pair<Int, Int>) -> Unit)? = null
    var reorderCallback: (() -> Unit)? = null
    private var clickCallback: ((KIOExercise, Int, Int) -> Unit)? = null

    class ExerciseContainerHolder(val binding: ItemExerciseContainerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list clears the adapter.
     */
    fun updateItems(newArray: ArrayList<KIOExercise>?) {
        array.clear()
        array.addAll(newArray ?: emptyList())
        notifyDataSetChanged()
    }

    /** Gets (top position, position inside the superset) of the exercise to delete. */
    @JvmName("onDeleteExercise")
    fun setDeleteExercise(callback: (Pair<Int, Int>) -> Unit) {
        deleteExercise = callback
    }

    @JvmName("onReorder")
    fun setReorderCallback(callback: () -> Unit) {
        reorderCallback = callback
    }

    /** Gets the tapped exercise, its top position and its position inside the superset. */
    fun setClickCallback(callback: (KIOExercise, Int, Int) -> Unit) {
        clickCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ExerciseContainerHolder(ItemExerciseContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = array.size

    override fun onBindViewHolder(holder: ExerciseContainerHolder, position: Int) {
        val exercise = array[position]
        // The top-level exercise comes first, then its superset exercises.
        val rows = arrayListOf(exercise).apply { addAll(exercise.sub_exercise ?: arrayListOf()) }
        // The superset label shows only when there are sub exercises: one exercise with two subs
        // gives three inner rows and the label.
        holder.binding.supersetTextView.visibility = if (rows.size > 1) View.VISIBLE else View.GONE
        // Reordering is offered to coaches only, and only when the view is not loggable.
        holder.binding.reorderIcon.visibility = if (isCoach && !loggable) View.VISIBLE else View.GONE
        holder.binding.reorderIcon.setOnClickListener { reorderCallback?.invoke() }
        // A new layout manager and inner adapter are made on every bind, so a recycled row
        // rebuilds its inner list.
        holder.binding.exercisesRecycler.layoutManager = LinearLayoutManager(holder.itemView.context)
        // clickCallback is read at click time, so a callback set after binding still gets clicks,
        // unlike the delete and reorder callbacks passed here by value.
        holder.binding.exercisesRecycler.adapter = ExercisesDataAdapter(
            rows, position, loggable, isCoach, deleteExercise, reorderCallback,
            { item, index -> clickCallback?.invoke(item, position, index) }, currentPosition
        )
    }
}
