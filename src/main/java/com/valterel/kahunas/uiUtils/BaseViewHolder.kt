/*
 * Base for view holders that keep their view binding, whose root becomes the item view, and that
 * are filled from one string.
 */
package com.valterel.kahunas.uiUtils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Photo row holding its binding; bound with the photo's URL.
 */
abstract class BaseViewHolder<B : ViewBinding>(open val binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: String)
}
