/*
 * Data binding adapter that paints a view's background one solid colour, taken from a
 * ColorStateList's default and ignoring its other states.
 */
package com.valterel.kahunas.extensions

import android.content.res.ColorStateList
import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Fills the view with the default colour of the given theme colours; null leaves it unchanged.
 */
@BindingAdapter("backgroundOfView")
fun View.setBackgroundOfView(colorState: ColorStateList?) {
    colorState?.let { setBackgroundColor(it.defaultColor) }
}
