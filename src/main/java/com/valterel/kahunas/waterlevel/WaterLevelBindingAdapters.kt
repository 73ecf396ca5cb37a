/*
 * Data binding adapter for the litersCount attribute: text that parses as a float is formatted
 * with formatFloatNumber, and null shows as empty text.
 */
package com.valterel.kahunas.waterlevel

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.valterel.kahunas.dashaboard.ui.extension.formatFloatNumber

/**
 * Shows the amount without a trailing ".0"; text that is not a number is shown as it is.
 */
@BindingAdapter("litersCount")
fun setLitersCount(textView: TextView, literCount: String?) {
    textView.text = literCount?.toFloatOrNull()?.formatFloatNumber() ?: literCount.orEmpty()
}
