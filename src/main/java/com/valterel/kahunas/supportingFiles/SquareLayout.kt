/*
 * Passes the width spec as the height spec, so the height gets the width's constraint: an exact 48
 * px width gives an exact 48 px height.
 */
package com.valterel.kahunas.supportingFiles

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame as tall as it is wide (the letter tag of an exercise). */
class SquareLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
