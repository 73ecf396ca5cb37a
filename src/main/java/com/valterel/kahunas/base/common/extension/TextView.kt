/*
 * Binding adapters that fill a TextView from layout attributes.
 */
package com.valterel.kahunas.base.common.extension

import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Shows the logged quantity with its unit, or a dash when nothing was logged, in the given colour
 * (e.g. "#4CAF50") when there is one.
 */
@BindingAdapter(value = ["textColor", "quantity", "unit"], requireAll = false)
fun TextView.setTextColor(color: String?, quantity: String?, unit: String?) {
    // The unit is appended with no space: quantity 250 with unit ml shows as 250ml.
    text = if (quantity.isNullOrEmpty()) "-" else "$quantity${unit.orEmpty()}"
    // Without a colour, the text keeps whatever colour it already had.
    if (!color.isNullOrEmpty()) setTextColor(Color.parseColor(color))
}

/**
 * Shows the target, with its unit when showUnit is set, or a dash when no quantity was logged.
 */
@BindingAdapter(value = ["target", "unit", "quantity", "showUnit"], requireAll = false)
fun TextView.setDataWithDash(target: Float, unit: String?, quantity: String?, showUnit: Boolean) {
    // Whole numbers drop the decimal: 2.0 shows as 2, while 2.5 stays 2.5.
    val targetText = if (target % 1f == 0f) target.toInt().toString() else target.toString()
    text = when {
        // The dash depends on quantity, not on target.
        quantity.isNullOrEmpty() -> "-"
        showUnit -> "$targetText${unit.orEmpty()}"
        else -> targetText
    }
}
