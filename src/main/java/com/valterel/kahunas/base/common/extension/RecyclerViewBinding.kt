/*
 * This binding adapter and the horizontal one both call addSpacing. It converts a dp gap to pixels
 * and attaches one SpacingItemDecoration, which RecyclerView asks for each child's offsets during
 * layout.
 */
package com.valterel.kahunas.base.common.extension

import android.graphics.Rect
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list; items are submitted only when given, so a list the screen submitted itself is
 * kept. The 16 dp gap below each item is added once per RecyclerView.
 */
@BindingAdapter(value = ["haveNoMargin", "isNotFixedItemSize", "showVerticalList", "items"], requireAll = false)
fun <T> RecyclerView.bindRecyclerViewAdapter(
    haveNoMargin: Boolean,
    isNotFixedItemSize: Boolean,
    adapter: ListAdapter<*, *>?,
    items: List<T>?,
) {
    // Replaced on every bind, along with the fixed-size flag taken from isNotFixedItemSize.
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    setHasFixedSize(!isNotFixedItemSize)
    addSpacing(if (haveNoMargin) 0 else 16, RecyclerView.VERTICAL)
    this.adapter = adapter
    @Suppress("UNCHECKED_CAST")
    if (items != null) (adapter as? ListAdapter<T, *>)?.submitList(items)
}

internal fun RecyclerView.addSpacing(spaceDp: Int, orientation: Int) {
    // Any existing decoration, even one of another kind, blocks this, so rebinding never stacks
    // gaps and the gap size cannot change later; zero adds nothing.
    if (spaceDp == 0 || itemDecorationCount > 0) return
    // For example, 16 dp at density 2.75 gives 44 px.
    addItemDecoration(SpacingItemDecoration((spaceDp * resources.displayMetrics.density).toInt(), orientation))
}

/**
 * Puts the space after every item but the last: below it in a vertical list, right of it in a
 * horizontal one.
 */
private class SpacingItemDecoration(private val space: Int, private val orientation: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views not yet tied to an adapter position get no offset; with 3 items, positions 0 and 1
        // get the space and 2 does not.
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = space else outRect.right = space
    }
}
