/*
 * Binding adapter for a horizontal RecyclerView that reuses the shared horizontal binding for the
 * adapter and items, then adds page-style snapping. With requireAll = false, data binding calls it
 * when any one of the four attributes is set.
 */
package com.valterel.kahunas.extensions

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.base.common.extension.bindHorizontalRecyclerViewAdapter

/**
 * Horizontal list that settles on one item after each fling.
 */
@BindingAdapter(value = ["haveNoMargin", "showSnapList", "items", "isNotFixedItemSize"], requireAll = false)
fun <T> RecyclerView.bindHorizontalRecyclerViewAdapterWithSnapHelper(
    haveNoMargin: Boolean,
    adapter: ListAdapter<*, *>?,
    items: List<T>?,
    isNotFixedItemSize: Boolean,
) {
    // Hands the list setup to the shared horizontal binding with this adapter's own flags, plus a
    // fixed false for its last argument.
    bindHorizontalRecyclerViewAdapter(haveNoMargin, adapter, items, isNotFixedItemSize, false)
    // A RecyclerView takes one fling listener, so the helper is attached on the first binding only.
    if (onFlingListener == null) PagerSnapHelper().attachToRecyclerView(this)
}
