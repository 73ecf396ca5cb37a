/*
 * Data-binding adapters that set up a RecyclerView with a layout manager, a bottom item margin and
 * an adapter, then pass it the bound items. Each binding adapter calls a configure helper. The
 * helper picks a linear, staggered-grid or flexbox layout, adds the spacing decoration through
 * addItemMargins and attaches the adapter. The binding adapter then sets the adapter again and,
 * when the RecyclerView's adapter is a ListAdapter, submits the item list.
 */
package com.valterel.kahunas.extensions

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valterel.kahunas.R
import com.valterel.kahunas.uiUtils.segmentedbutton.toPx
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * With requireAll = false, data binding can call this when only some of the attributes are set, so
 * items may arrive as null.
 */
@BindingAdapter(value = ["bindPagingVerticalList", "items"], requireAll = false)
fun <T> RecyclerView.bindPagingRecyclerViewAdapter(adapter: ConcatAdapter, items: List<T>?) {
    configureVerticalPagingList(adapter)
    this.adapter = adapter
    if (this.adapter is ListAdapter<*, *>) {
        (adapter as? ListAdapter<T, *>)?.submitList(items)
    }
}

fun RecyclerView.configureVerticalPagingList( adapter: ConcatAdapter, margin: Int = 0.toPx() ) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // setHasFixedSize(true) tells RecyclerView that adapter changes never resize the view itself,
    // so it can skip full layout passes on item updates.
    setHasFixedSize(true)
    addItemMargins(margin, MarginStrategy.ONLY_BOTTOM)
    this.adapter = adapter
}

@BindingAdapter(
    value = ["haveNoMargin", "isNotFixedItemSize", "showVerticalList", "items"],
    requireAll = false
)
/**
 * Rebinding the same RecyclerView keeps the margin decoration it already has.
 */
fun <T> RecyclerView.bindRecyclerViewAdapter(
    haveNoMargin: Boolean,
    isNotFixedItemSize: Boolean,
    adapter: ListAdapter<*, *>,
    items: List<T>?
) {
    val margin = 16.toPx()
    // An unbound haveNoMargin arrives as false, so lists get 16 converted by toPx as bottom
    // spacing unless the attribute is true, in which case the spacing is 0.
    configureVerticalList(adapter, if (haveNoMargin) 0.toPx() else margin,isNotFixedItemSize)
    this.adapter = adapter
    if (this.adapter is ListAdapter<*, *>) {
        (adapter as? ListAdapter<T, *>)?.submitList(items)
    }
}

@BindingAdapter(
    value = ["haveNoMargin", "isNotFixedItemSize", "showStaggeredGrid", "column", "items"],
    requireAll = false
)
fun <T> RecyclerView.bindStaggeredRecyclerViewAdapter(
    haveNoMargin: Boolean,
    isNotFixedItemSize: Boolean,
    adapter: ListAdapter<*, *>,
    column: Int,
    items: List<T>?
) {
    val margin = context.resources.getDimension(R.dimen.graph_margin).toPx()
    // The margin passed here is always zero, and column sets the number of vertical spans.
    configureStaggeredGrid(adapter, 0f.toPx().toInt(), column,isNotFixedItemSize)
    this.adapter = adapter
    if (this.adapter is ListAdapter<*, *>) {
        (adapter as? ListAdapter<T, *>)?.submitList(items)
    }
}

@BindingAdapter(value = ["haveNoMargin", "isNotFixedItemSize", "showFlexList", "items"], requireAll = false)
fun <T> RecyclerView.bindFlexRecyclerViewAdapter(
    haveNoMargin: Boolean,
    isNotFixedItemSize: Boolean,
    adapter: ListAdapter<*, *>,
    items: List<T>?
) {
    val margin = 16.toPx()
    configureFlexList(adapter, if (haveNoMargin) 0.toPx() else margin,isNotFixedItemSize)
    this.adapter = adapter
    if (this.adapter is ListAdapter<*, *>) {
        (adapter as? ListAdapter<T, *>)?.submitList(items)
    }
}

        fun <T, VH : RecyclerView.ViewHolder> RecyclerView.configureStaggeredGrid(
            adapter: ListAdapter<T, VH>,
            margin: Int, column: Int, isNotFixedItem: Boolean
        ) {
            layoutManager = StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL)
            addItemMargins(margin, MarginStrategy.ONLY_BOTTOM)
            this.adapter = adapter
        }

        fun <T, VH : RecyclerView.ViewHolder> RecyclerView.configureFlexList(
            adapter: ListAdapter<T, VH>,
            margin: Int = 8.toPx(),
            isNotFixedItem: Boolean
        ) {
            // Items flow left to right in rows and wrap onto a new line when the width runs out,
            // so item widths decide how many fit in each row.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            addItemMargins(margin, MarginStrategy.ONLY_BOTTOM)
            this.adapter = adapter
        }

        fun <T, VH : RecyclerView.ViewHolder> RecyclerView.configureVerticalList(
            adapter: ListAdapter<T, VH>,
            margin: Int = 8.toPx(),
            isNotFixedItem: Boolean
        ) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // isNotFixedItem is inverted into the fixed-size flag: true lets item changes resize
            // the RecyclerView, at the cost of full layout passes.
            setHasFixedSize(!isNotFixedItem)
            addItemMargins(margin, MarginStrategy.ONLY_BOTTOM)
            this.adapter = adapter
        }
/**
 * Adds margins to the [RecyclerView] items.
 *
 * @param spaceHeight spacing between items, in pixels
 * @param marginStrategy where the space is applied to each item
 * @param extraMarginForFirstItem [Boolean] specifying whether the first item
 * in the list is given extra margin on top of it. Default = false
 *
 * A RecyclerView that already has item margins keeps them and gets no second set.
 */
fun RecyclerView.addItemMargins(
    spaceHeight: Int,
    marginStrategy: MarginStrategy = MarginStrategy.ONLY_TOP,
    extraMarginForFirstItem: Boolean = false
) {
    // Every attached decoration is scanned, and finding a MarginItemDecoration ends the call, so
    // this call's spacing and strategy are then ignored.
    if ((0 until itemDecorationCount).any { getItemDecorationAt(it) is MarginItemDecoration }) return
    when {
        (extraMarginForFirstItem) -> {
            // Only reached when extraMarginForFirstItem is true; every helper in this file leaves
            // it false, so they always add MarginItemDecoration.
            addItemDecoration(ExtraTopMarginItemDecoration(spaceHeight, marginStrategy))
        }
        else -> {
            addItemDecoration(MarginItemDecoration(spaceHeight, marginStrategy))
        }
    }
}
