/*
 * Binding adapter that layouts reach through the badgeCount attribute.
 */
package com.valterel.kahunas.dashaboard.util

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Shows the count, capped as "99+", or hides the badge when there is nothing unread.
 */
@BindingAdapter("badgeCount")
fun handleBadge(textView: TextView, count: Int?) {
    // Null counts as 0, and a negative count is hidden too, since only values above 0 show.
    val value = count ?: 0
    textView.visibility = if (value > 0) View.VISIBLE else View.GONE
    textView.text = if (value > 99) "99+" else value.toString()
}
