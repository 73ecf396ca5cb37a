/*
 * Connects drag requests from a view holder to an ItemTouchHelper and reports the end of a drag to
 * an optional callback.
 */
package com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.supportingFiles.clientFragment.AdapterDragCallback
import com.valterel.kahunas.supportingFiles.clientFragment.StartDragReorderListener

class ExerciseAdapterNewExerciseViewHolderBindClosure12(
    private val itemTouchHelper: ItemTouchHelper,
    private val adapterDragCallback: AdapterDragCallback?
) : StartDragReorderListener {

    override fun requestDrag(viewHolder: RecyclerView.ViewHolder?) {
        // A null holder is ignored, and no drag starts.
        if (viewHolder != null) {
            itemTouchHelper.startDrag(viewHolder)
        }
    }

    override fun requestDragEnd(mainPosition: Int?, mainType: Int?, fromPos: Int?, toPos: Int?, isSuperOrCircuit: Boolean?) {
        // The last argument is always true, whatever isSuperOrCircuit holds, and a null callback
        // makes this a no-op.
        adapterDragCallback?.onDragDone(mainPosition, mainType, fromPos, toPos, true)
    }
}
