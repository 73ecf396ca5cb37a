/*
 * Drags the progress widgets in all four directions, with swiping off. onSelectedChanged opens
 * each drag by clearing the moved flag; every onMove then moves the row in the adapter, which
 * hands the three resulting widget positions to a callback so the fragment can store the new
 * order.
 */
package com.valterel.kahunas.dashaboard.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.dashaboard.adapter.ProgressWidgetAdapter

/**
 * Drag to reorder the progress widgets. Swipe-to-refresh is off while dragging; the fragment turns
 * it back on once the new order is saved, or this callback does on a release that moved nothing.
 */
internal class DashBoardFragmentItemTouchHelperSimpleItemTouchCallbackClosure2x1(
    private val fragment: DashBoardFragment
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
) {
    /**
     * Set by onMove within the current drag; on release it decides whether re-enabling refresh is
     * left to the fragment.
     */
    private var moved = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // With any other adapter nothing moves, and false tells ItemTouchHelper the row stays put.
        val adapter = recyclerView.adapter as? ProgressWidgetAdapter ?: return false
        moved = true
        fragment.binding.swipeContainer.isEnabled = false
        adapter.moveItem(
            viewHolder.bindingAdapterPosition,
            target.bindingAdapterPosition,
            fragment.weightPosition,
            fragment.waterTrackerPosition,
            fragment.stepsPosition
        ) { weight, water, steps ->
            if (weight != null && water != null && steps != null) {
                fragment.itemsMovedAndUpdated(weight, water, steps)
            }
        }
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            moved = false
            fragment.binding.swipeContainer.isEnabled = false
            (fragment.binding.progressWidgetsRecyclerView.adapter as? ProgressWidgetAdapter)
                ?.setIsAnimatingAllItems(true)
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && !moved) {
            fragment.binding.swipeContainer.isEnabled = true
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
