/*
 * Turns on uniform auto-size at construction, starting from the layout's text size and stepping by
 * one pixel.
 */
package com.valterel.kahunas.base.common.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * TextView that shrinks its text, from the size set in the layout down to at most 8sp, until it
 * fits the view's bounds.
 */
class AutoResizeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        val maxSize = textSize.toInt()
        // textSize is in pixels. At scaledDensity 3, 20sp gives a max of 60 and a min of 24, while
        // 12sp gives a max of 36 and a min of 18, half the max.
        val minSize = minOf((8 * resources.displayMetrics.scaledDensity).toInt(), maxSize / 2).coerceAtLeast(1)
        // Equal bounds, as with a 1 px size, leave auto-size off.
        if (maxSize > minSize) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX
            )
        }
    }
}
