/*
 * Links the list's drag events to the presenter: a drag request starts an ItemTouchHelper drag on
 * that row, and a finished drag goes to the workout adapter's callback.
 */
package com.valterel.kahunas.workout.newFrags.exerciseActions.reorderExercises

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.clientFragment.StartDragReorderListener

class ReorderExercisesPresenterNewSettingDragListenersClosure4 internal constructor(
    private val itemTouchHelper: ItemTouchHelper,
    private val presenter: ReorderExercisesPresenterNew,
) : StartDragReorderListener {

    /**
     * A null holder is ignored and no drag starts.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.let {
            itemTouchHelper.startDrag(it)
        }
    }

    /**
     * The positions are passed on unchanged, even when null; only the flag is converted, with null
     * becoming false.
     */
    override fun requestDragEnd(
        mainPosition: Int?,
        mainType: Int?,
        fromPos: Int?,
        toPos: Int?,
        isSuperOrCircuit: Boolean?,
    ) {
        // Each move is reported with the received superset or circuit flag, and is dropped
        // silently if the adapter or callback is absent.
        presenter
            .workoutAdapter
            ?.adapterDragCallback
            ?.onDragDone(
                mainPosition = mainPosition,
                mainType = mainType,
                fromPos = fromPos,
                toPos = toPos,
                isSuperOrCircuit = isSuperOrCircuit == true
            )
    }

}
