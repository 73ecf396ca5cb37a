// Stand-in for IndefinitePagerIndicator (not served by any registry): a row of dots, one per page,
// with the dot of the RecyclerView's current page in the selected colour.
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var dotRadius = 10
        set(value) {
            field = value
            invalidate()
        }
    var dotColor = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }
    var selectedDotColor = Color.DKGRAY
        set(value) {
            field = value
            invalidate()
        }
    var selectedPosition = 0
        private set
    private var dotCount = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setDotCount(count: Int) {
        dotCount = count
        invalidate()
    }

    fun getDotCount() = dotCount

    /**
     * Only the scroll position is followed here, while the library also reads the page count from
     * the adapter and shows a few dots that shrink toward the ends.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val position = manager.findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                    selectedPosition = position
                    invalidate()
                }
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        val spacing = dotRadius * 3f
        var x = (width - spacing * (dotCount - 1)) / 2f
        for (i in 0 until dotCount) {
            paint.color = if (i == selectedPosition) selectedDotColor else dotColor
            canvas.drawCircle(x, height / 2f, dotRadius.toFloat(), paint)
            x += spacing
        }
    }
}
