/*
 * Reads width and height in pixels from the context's resource display metrics. A null context
 * gives a 0 by 0 size, so callers must cope with zero.
 */
package com.valterel.kahunas.uiUtils

import android.content.Context
import android.util.Size

/**
 * Screen size in pixels of the display the context belongs to.
 */
object ScreenSizeCompat {
    fun getScreenSize(context: Context?): Size {
        val metrics = (context ?: return Size(0, 0)).resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}
