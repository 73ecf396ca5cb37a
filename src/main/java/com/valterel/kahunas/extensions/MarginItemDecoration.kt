/*
 * RecyclerView decorations that add vertical spacing between rows. The base class puts space on
 * one side of every item. The subclass also pads the top of the first item, so a list using
 * ONLY_BOTTOM gets even gaps, including above its first row. RecyclerView calls getItemOffsets for
 * each child during layout.
 */
package com.valterel.kahunas.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Which side of each item gets the space. */
enum class MarginStrategy { ONLY_TOP, ONLY_BOTTOM }

/** Leaves [space] pixels above or below every item, as [strategy] says. */
open class MarginItemDecoration(
    private val space: Int,
    private val strategy: MarginStrategy
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (strategy) {
            MarginStrategy.ONLY_TOP -> outRect.top = space
            MarginStrategy.ONLY_BOTTOM -> outRect.bottom = space
        }
    }
}

/** As [MarginItemDecoration], and the first item also gets [space] above it. */
class ExtraTopMarginItemDecoration(
    private val space: Int,
    strategy: MarginStrategy
) : MarginItemDecoration(space, strategy) {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With ONLY_TOP the first item already has this top space, so only ONLY_BOTTOM changes
        // anything here. A view being removed reports NO_POSITION (-1) and gets no extra space.
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = space
    }
}
