/*
 * Row type lookup the adapter calls per item; it only forwards to the fragment's itemTypeIndex, so
 * the mapping itself is changed there.
 */
package com.valterel.kahunas.dashaboard.ui

import com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData

/**
 * Picks the layout and variable slot of a progress widget row through the fragment's mapping.
 */
internal class DashBoardFragmentProgressRvAdapterClosure(
    private val fragment: DashBoardFragment
) : (ProgressWidgetViewHolderData) -> Int {
    override fun invoke(item: ProgressWidgetViewHolderData): Int = fragment.itemTypeIndex(item)
}
