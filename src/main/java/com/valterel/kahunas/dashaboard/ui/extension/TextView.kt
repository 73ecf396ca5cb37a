/*
 * Binds TextView text, preferring a non-blank local value over the plain value. Also formats
 * floats without a trailing ".0".
 */
package com.valterel.kahunas.dashaboard.ui.extension

import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["value", "localValue"], requireAll = true)
fun TextView.setText(value: String?, localValue: String?) {
    if (localValue.isNullOrBlank()) {
        text = value
    } else {
        text = localValue
    }
}

@JvmName("formatFloatNumberOf")
fun formatFloatNumber(value: Float): String = value.formatFloatNumber()

fun Float.formatFloatNumber(): String {
    // "5.0" becomes "5", while "5.5" stays unchanged.
    return this.toString().replace("\\.0+$".toRegex(), "")
}
