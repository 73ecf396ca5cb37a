/*
 * Gives rows of a logged-sets list a swipe-revealed Delete button. A tap removes that set from the
 * exercise, saves the workout, then refreshes the holder's sets recycler, so saved data and the
 * shown list match.
 */
package com.valterel.kahunas.workout

import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.databinding.ItemExerciseLoggableBinding
import com.valterel.kahunas.logWorkout.LogWorkoutProvider
import com.valterel.kahunas.supportingFiles.model.KIOExercise
import com.valterel.kahunas.uiUtils.SwipeHelper

/**
 * A null view throws at construction, because of the non-null assertion passed to SwipeHelper.
 */
class ExercisesDataAdapterExerciseDataHolderSetLoggableItemTouchHelperClosure internal constructor(
    private val holder: ExercisesDataAdapter.ExerciseDataHolder<*>,
    private val exercise: KIOExercise,
    view: RecyclerView?
): SwipeHelper(view!!) {
    override fun instantiateUnderlayButton(pos: Int): List<UnderlayButton> {

        return listOf(
            UnderlayButton(
                holder.itemView.context,
                "Delete",
                14.0f,
                android.R.color.holo_red_light,
                // Removes the swiped logged set and refreshes the sets list
                object : SwipeHelper.UnderlayButtonClickListener {
                    override fun onClick() {
                        // pos is the swiped row's index into logged_sets; a null list makes this
                        // step do nothing.
                        exercise.logged_sets?.removeAt(pos)
                        LogWorkoutProvider.instance?.saveWorkout()
                        (holder.binding as ItemExerciseLoggableBinding).setsRecycler.adapter?.notifyDataSetChanged()
                    }
                }
            )
        )
    }
}
