package com.valterel.kahunas.supportingFiles.clientFragment

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.uiUtils.SectionsAdapter
import com.valterel.kahunas.workout.newFrags.adapter.exerciseAdatper.ExerciseAdapterNew

/**
 * Up/down drag of list rows started by the row's handle (ItemTouchHelper.startDrag); the adapter
 * moves its items and is told when a row is picked up and dropped.
 */
class ItemMoveCallback(private val adapter: ItemTouchHelperContract?) : ItemTouchHelper.Callback() {

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: SectionsAdapter.SectionViewHolder?)
        fun onRowClear(myViewHolder: SectionsAdapter.SectionViewHolder?)
        fun onRowClearExternalExercise(myViewHolder: ExerciseAdapterNew.ExerciseViewHolder?)
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter?.onRowMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter?.onRowSelected(viewHolder as? SectionsAdapter.SectionViewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ExerciseAdapterNew.ExerciseViewHolder) {
            adapter?.onRowClearExternalExercise(viewHolder)
        } else {
            adapter?.onRowClear(viewHolder as? SectionsAdapter.SectionViewHolder)
        }
    }
}
