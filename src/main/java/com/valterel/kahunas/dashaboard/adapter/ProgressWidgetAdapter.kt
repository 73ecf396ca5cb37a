/*
 * Reorders the water level, weight and steps widgets in a RecyclerView list and keeps three
 * mutable WidgetPosition holders in step with it. moveItem chooses a strategy from the dragged
 * item's type. The water widget is removed and reinserted, while weight and steps swap places,
 * sometimes with the item between them instead. It then reports the positions through a callback
 * and notifies RecyclerView of the moves.
 */
package com.valterel.kahunas.dashaboard.adapter

import androidx.recyclerview.widget.DiffUtil
import kotlin.math.abs

import com.valterel.kahunas.base.common.adapter.GeneralAdapter
import com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData
import com.valterel.kahunas.dashaboard.util.WidgetPosition

/**
 * Every helper casts dataList to ArrayList, so the list the base class holds must be one, or the
 * casts throw.
 */
class ProgressWidgetAdapter(
    variableId: List<Int>,
    layoutResource: List<Int>,
    diffCallback: DiffUtil.ItemCallback<ProgressWidgetViewHolderData>,
    getItemTypeIndex: (ProgressWidgetViewHolderData) -> Int = { 0 },
    listOfClickableIds: List<Int> = mutableListOf()
) : GeneralAdapter<ProgressWidgetViewHolderData>(variableId, layoutResource, diffCallback, getItemTypeIndex, listOfClickableIds) {

    var isAnimatingAllItems = false

    /**
     * Moves the water widget to a new index by removing and reinserting it.
     */
    private fun swapWaterLevelWidget(fromItem: ProgressWidgetViewHolderData, fromItemIndex: Int, toItemIndex: Int) {
        (dataList as ArrayList<ProgressWidgetViewHolderData>).removeAt(fromItemIndex)
        (dataList as ArrayList<ProgressWidgetViewHolderData>).add(toItemIndex, fromItem)
    }

    /**
     * Swaps the items at the two indices.
     */
    private fun swapNormalWidget(fromItemIndex: Int, toItemIndex: Int) {
        // Both items are read before either write, so the second assignment still gets the
        // original item from toItemIndex.
        val fromItem = (dataList as ArrayList<ProgressWidgetViewHolderData>)[fromItemIndex]
        val toItem = (dataList as ArrayList<ProgressWidgetViewHolderData>)[toItemIndex]

        (dataList as ArrayList<ProgressWidgetViewHolderData>)[toItemIndex] = fromItem
        (dataList as ArrayList<ProgressWidgetViewHolderData>)[fromItemIndex] = toItem
    }

    /**
     * Returns where an index ends up after one item is removed at fromIndex and reinserted at toIndex.
     */
    private fun shiftedIndex(index: Int, fromIndex: Int, toIndex: Int): Int = when {
        // Moving up shifts indices from toIndex to just below fromIndex down by one; e.g. from=2,
        // to=0 turns 0 into 1 and 1 into 2.
        fromIndex > toIndex && index in toIndex until fromIndex -> index + 1
        // Moving down shifts indices after fromIndex through toIndex up by one; e.g. from=0, to=1
        // turns 1 into 0.
        fromIndex < toIndex && index in (fromIndex + 1)..toIndex -> index - 1
        else -> index
    }

    fun setIsAnimatingAllItems(isAnimating: Boolean) {
        isAnimatingAllItems = isAnimating
    }

    /**
     * Moves an item within the list and updates widget positions.
     *
     * Handles both water and normal widget swaps and updates their positions accordingly.
     */
    fun moveItem(
        from: Int,
        to: Int,
        weightPosition: WidgetPosition,
        waterTrackerPosition: WidgetPosition,
        stepsPosition: WidgetPosition,
        itemsMovedAndUpdated: (WidgetPosition?, WidgetPosition?, WidgetPosition?) -> Unit,
    ) {
        var newFrom = from
        var newTo = to

        if (dataList.isNullOrEmpty()) return

        // Only a null or empty list is guarded, so from and to must still be valid indices or
        // these lookups throw.
        val fromItem: ProgressWidgetViewHolderData = (dataList as ArrayList<ProgressWidgetViewHolderData>)[newFrom]
        val toItem: ProgressWidgetViewHolderData = (dataList as ArrayList<ProgressWidgetViewHolderData>)[newTo]

        when {
            fromItem is ProgressWidgetViewHolderData.WaterLevelWidget -> {
                // A water widget dragged from anywhere but the top onto any later slot goes to
                // index 0, whatever to was.
                if (newFrom != 0 && newTo > 0) {
                    newTo = 0
                    swapWaterLevelWidget(fromItem, newFrom, newTo)
                } else {
                    // From the top, a drop on index 2 is limited to index 1.
                    if (newFrom == 0 && newTo == 2) {
                        newTo = 1
                    }
                    swapWaterLevelWidget(fromItem, newFrom, newTo)
                }

                waterTrackerPosition.position = newTo
                // Weight and steps shift by one if they were between the old and new water index.
                weightPosition.position = shiftedIndex(weightPosition.position, newFrom, newTo)
                stepsPosition.position = shiftedIndex(stepsPosition.position, newFrom, newTo)
            }
            fromItem is ProgressWidgetViewHolderData.Weight -> {
                when {
                    // The target is taken to be the steps widget, so steps receives the weight's
                    // old index.
                    toItem !is ProgressWidgetViewHolderData.WaterLevelWidget -> {
                        swapNormalWidget(newFrom, newTo)

                        weightPosition.position = newTo
                        stepsPosition.position = newFrom
                    }
                    // In a three-item list the water target is at 0 here. Steps swaps with water
                    // instead and weight stays at 2, leaving water at 1 and steps at 0.
                    weightPosition.position == 2 && stepsPosition.position == 1 -> {
                        newFrom = 1

                        swapNormalWidget(newFrom, newTo)

                        waterTrackerPosition.position = newFrom
                        stepsPosition.position = 0
                    }
                    // Here water is at 1, so steps swaps with it, leaving water at 0 and steps at
                    // 1.
                    weightPosition.position == 2 && stepsPosition.position == 0 -> {
                        newFrom = 0

                        swapNormalWidget(newFrom, newTo)

                        waterTrackerPosition.position = newFrom
                        stepsPosition.position = 1
                    }
                    else -> {
                        swapNormalWidget(newFrom, newTo)

                        weightPosition.position = newTo
                        waterTrackerPosition.position = newFrom
                    }
                }
            }
            // Mirrors the weight branches with weight and steps exchanged.
            fromItem is ProgressWidgetViewHolderData.Steps -> {
                when {
                    toItem !is ProgressWidgetViewHolderData.WaterLevelWidget -> {
                        swapNormalWidget(newFrom, newTo)
                        stepsPosition.position = newTo
                        weightPosition.position = newFrom
                    }

                    stepsPosition.position == 2 && weightPosition.position == 1 -> {
                        newFrom = 1

                        swapNormalWidget(newFrom, newTo)

                        waterTrackerPosition.position = newFrom
                        weightPosition.position = 0
                    }

                    stepsPosition.position == 2 && weightPosition.position == 0 -> {
                        newFrom = 0

                        swapNormalWidget(newFrom, newTo)

                        waterTrackerPosition.position = newFrom
                        weightPosition.position = 1
                    }
                    else -> {
                        swapNormalWidget(newFrom, newTo)
                        stepsPosition.position = newTo
                        waterTrackerPosition.position = newFrom
                    }
                }
            }
        }
        // Positions are reported before RecyclerView is notified, and the callback receives the
        // same holders that were mutated above.
        itemsMovedAndUpdated(weightPosition, waterTrackerPosition, stepsPosition)
        notifyItemMoved(newFrom, newTo)
        if (fromItem !is ProgressWidgetViewHolderData.WaterLevelWidget && abs(newTo - newFrom) > 1) {
            // A non-adjacent swap is two moves. After from→to, the displaced item sits one step
            // short of to and goes back to from. E.g. swapping 0 and 2: [a,b,c] → move 0→2 gives
            // [b,c,a], then 1→0 gives [c,b,a].
            notifyItemMoved(if (newFrom < newTo) newTo - 1 else newTo + 1, newFrom)
        }
    }
}
