/*
 * Data-binding adapter that sets up a horizontal RecyclerView from layout attributes on every
 * bind.
 */
package com.valterel.kahunas.base.common.extension

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list with an 8 dp gap between items unless haveNoMargin; stackFromEnd starts it
 * scrolled to the last item. Items are submitted only when given.
 */
@BindingAdapter(
    value = ["haveNoMargin", "showHorizontalList", "items", "isNotFixedItemSize", "stackFromEnd"],
    requireAll = false
)
fun <T> RecyclerView.bindHorizontalRecyclerViewAdapter(
    haveNoMargin: Boolean,
    adapter: ListAdapter<*, *>?,
    items: List<T>?,
    isNotFixedItemSize: Boolean,
    stackFromEnd: Boolean,
) {
    // A fresh layout manager on every bind, so stackFromEnd always matches the latest attribute
    // value.
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).also {
        it.stackFromEnd = stackFromEnd
    }
    setHasFixedSize(!isNotFixedItemSize)
    // addSpacing turns the 8 dp into pixels, and a view that already has a decoration gets no
    // second one.
    addSpacing(if (haveNoMargin) 0 else 8, RecyclerView.HORIZONTAL)
    this.adapter = adapter
    // A null adapter or null items submit nothing, and the adapter keeps its current list.
    @Suppress("UNCHECKED_CAST")
    if (items != null) (adapter as? ListAdapter<T, *>)?.submitList(items)
}
