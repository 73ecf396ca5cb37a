/*
 * Binds exercise-history rows from a list the adapter owns. updateItems copies the given rows in
 * and redraws every row. onBindViewHolder fills each recycled row, setting every visibility on
 * every bind.
 */
package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemExerciseHistoryBinding
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.model.KIOLoggedExerciseResponseItem

/**
 * Table of an exercise's history: one row per logged day, under a title row shown on the first
 * row only. The sets column shows only when showSets is on.
 */
class ExercisesHistoryAdapter : RecyclerView.Adapter<ExercisesHistoryAdapter.HistoryHolder>() {

    private val array = ArrayList<KIOLoggedExerciseResponseItem>()
    private var showSets = true

    class HistoryHolder(val binding: ItemExerciseHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Copies the rows, so later changes to the caller's list don't show until the next call; null
     * clears the table.
     */
    fun updateItems(newArray: ArrayList<KIOLoggedExerciseResponseItem>?, showSets: Boolean) {
        array.clear()
        array.addAll(newArray ?: emptyList())
        this.showSets = showSets
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HistoryHolder(ItemExerciseHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = array.size

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        val item = array[position]
        // Set for every position, because a recycled holder keeps the visibility of the row it
        // last showed.
        holder.binding.titlesView.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.binding.dateTextView.text = item.date ?: ""
        holder.binding.workoutTextView.text = item.day_title ?: ""
        // Also reset on every bind, so a table redrawn without sets hides the column in reused
        // rows.
        holder.binding.setsTextView.visibility = if (showSets) View.VISIBLE else View.GONE
        // A missing sets, reps or weight value shows as "-"; a missing date, workout title or unit
        // shows blank.
        holder.binding.setsTextView.text = item.sets?.toString() ?: "-"
        holder.binding.repsTextView.text = item.reps?.toShortString() ?: "-"
        holder.binding.weightTextView.text = item.weight?.toShortString() ?: "-"
        holder.binding.weightUnitTextView.text = item.weight_unit ?: ""
    }
}
