/*
 * Centres the text at construction and widens the measured size after the normal measure pass.
 */
package com.valterel.kahunas.base.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Count badge: the text is centred and the view is never narrower than it is tall, so a round
 * background stays a circle for one digit and becomes a pill for more.
 */
class BadgeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super so the real size is known: 20 wide by 40 high becomes 40 by 40, and
        // wider text is left alone.
        if (measuredWidth < measuredHeight) setMeasuredDimension(measuredHeight, measuredHeight)
    }
}
