/*
 * Same inset on all four sides of every item, outer edges included.
 */
package com.valterel.kahunas.dashaboard.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves half of the given space on each side of every item, so neighbours are a full space apart.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division drops an odd remainder: space 9 gives 4 per side, so neighbours sit 8
        // apart.
        val half = space / 2
        outRect.set(half, half, half, half)
    }
}
