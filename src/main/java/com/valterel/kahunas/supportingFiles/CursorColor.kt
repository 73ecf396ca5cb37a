/*
 * Replaces an EditText's text cursor with a solid bar of one colour, 2dp wide and as tall as the
 * text size. The plain function form is for callers that pass the field as an argument.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.widget.EditText

/** Paints the text cursor of this field in the given colour (a 2dp bar). */
fun EditText.setCursorColor(context: Context, color: Int) {
    // textCursorDrawable exists only from API 29, so older devices keep the default cursor.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
    val cursor = GradientDrawable()
    cursor.setColor(color)
    // For example, at density 2.75 the width is 5.5, truncated to 5 pixels, and the height is the
    // text size in pixels.
    cursor.setSize((2 * context.resources.displayMetrics.density).toInt(), textSize.toInt())
    textCursorDrawable = cursor
}

/**
 * The extension compiles to the same JVM signature, so this form needs its own JVM name.
 */
@JvmName("setCursorColorOf")
fun setCursorColor(editText: EditText, context: Context, color: Int) = editText.setCursorColor(context, color)
