/*
 * Turns a choice in an exercise's popup menu into an edit, reorder or delete request, keyed by the
 * chosen item's index rather than its action type. The exercise, main position and main type are
 * captured when the listener is built, while the holder's position is read at selection.
 */
package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import com.valterel.kahunas.supportingFiles.customPopupMenu.KIOActionType
import com.valterel.kahunas.supportingFiles.customPopupMenu.adapter.CustomPopupMenuAdapter
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise

class ExerciseDataAdapterNewExerciseDataViewHolderSetEditPlanMenuClosure(
    private val exerciseEditRequest: ((WorkoutExercise?, Int?, Int?) -> Unit)?,
    private val exercise: WorkoutExercise?,
    private val mainPosition: Int?,
    private val holder: ExerciseDataAdapterNew.ExerciseDataViewHolder,
    private val reorderExercisesCallback: (() -> Unit)?,
    private val exerciseDeteleRequest: ((Int?, Int?, Int?) -> Unit)?,
    private val exerciseMainType: Int?
) : CustomPopupMenuAdapter.CustomPopupMenuItemSelectedListener {

    override fun onItemSelected(itemPosition: Int, actionType: KIOActionType) {
        // Index 0 edits, 1 reorders and 2 deletes; any other index is ignored, as is any null
        // callback.
        when (itemPosition) {
            0 -> {
                exerciseEditRequest?.invoke(exercise, mainPosition, holder.position)
            }
            1 -> {
                reorderExercisesCallback?.invoke()
            }
            2 -> {
                // Delete gets the main type first, then the main position and row position,
                // whereas edit gets the exercise itself.
                exerciseDeteleRequest?.invoke(exerciseMainType, mainPosition, holder.position)
            }
        }
    }
}
