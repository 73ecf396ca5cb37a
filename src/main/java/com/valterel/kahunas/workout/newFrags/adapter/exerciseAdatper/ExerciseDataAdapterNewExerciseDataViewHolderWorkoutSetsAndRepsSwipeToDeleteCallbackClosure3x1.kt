/*
 * Handles a swipe on a logged-set row by removing that set from the exercise's list and telling
 * the nested set adapter which position was removed.
 */
package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.SwipeToDeleteCallback
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.workout.newFrags.adapter.LogSetAdapterNew

/**
 * The context must be non-null; a null one throws at construction because of the !! assertion.
 */
class ExerciseDataAdapterNewExerciseDataViewHolderWorkoutSetsAndRepsSwipeToDeleteCallbackClosure3x1(private val item: WorkoutExercise?, private val holder: ExerciseDataAdapterNew.ExerciseDataViewHolder, context: Context?, deleteIcon: Drawable?, swipeDirs: Int) : SwipeToDeleteCallback(context!!, deleteIcon, swipeDirs) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The same index is used for the data list and the adapter, so both must keep the same
        // order.
        val position: Int = viewHolder.position
        // If the item or its list is null, nothing is removed, but the adapter update below still
        // runs.
        item?.workoutLoggedSets?.removeAt(position)
        (holder.itemBinding.includedTypeSetsReps.setsRepsRecyclerview?.adapter as? LogSetAdapterNew)?.updateListOnItemRemoved(position)
    }
}
