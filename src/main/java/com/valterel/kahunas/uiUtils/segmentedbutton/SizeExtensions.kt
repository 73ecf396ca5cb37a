/*
 * Both use the system density and need no Context. The Int version truncates, so 3 dp at density
 * 2.75 gives 8.
 */
package com.valterel.kahunas.uiUtils.segmentedbutton

import android.content.res.Resources

/** dp to px with the system display density. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density
