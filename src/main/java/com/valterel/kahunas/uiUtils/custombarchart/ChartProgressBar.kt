/*
 * Configured by setDataList, setProgressColor and setOnBarClickedListener; build then creates one
 * column per bar, so later settings changes show only after the next build. Each column stacks a
 * BarView, which takes the free height, over its title. BarView reads the chart's color and
 * selected index while drawing. A tap stores the index, redraws every bar so only the selected one
 * is opaque, and reports the index.
 */
package com.valterel.kahunas.uiUtils.custombarchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Row of vertical bars, one per [BarData], each filled to its value against the largest value
 * (at least 100, so percentages fill up to their share). Tapping a bar selects it.
 */
class ChartProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface OnBarClickedListener {
        fun onBarClicked(index: Int)
    }

    private var dataList: List<BarData> = emptyList()
    private var progressColor = Color.DKGRAY
    private var listener: OnBarClickedListener? = null
    private var selectedIndex = -1

    init {
        orientation = HORIZONTAL
    }

    fun setDataList(list: ArrayList<BarData>) {
        // The list is copied, so caller changes after this call don't reach the chart.
        dataList = ArrayList(list)
    }

    fun setProgressColor(color: Int) {
        progressColor = color
    }

    fun setOnBarClickedListener(listener: OnBarClickedListener) {
        this.listener = listener
    }

    fun build() {
        removeAllViews()
        // The last bar starts selected; with no data this is -1, and nothing is selected.
        selectedIndex = dataList.lastIndex
        // Example: values 40 and 80 scale against 100, filling 40% and 80%. Values 50 and 250
        // scale against 250, filling 20% and 100%.
        val max = maxOf(100f, dataList.maxOfOrNull { it.getBarValue() } ?: 0f)
        dataList.forEachIndexed { index, bar ->
            val column = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            val barView = BarView(context, bar.getBarValue() / max, index)
            column.addView(barView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            column.addView(TextView(context).apply {
                text = bar.barTitle
                gravity = Gravity.CENTER
                textSize = 10f
            })
            column.setOnClickListener {
                selectedIndex = index
                // Children are the columns, each with its BarView at index 0, so only the bars are
                // redrawn.
                for (i in 0 until childCount) (getChildAt(i) as LinearLayout).getChildAt(0).invalidate()
                listener?.onBarClicked(index)
            }
            // Equal weights give every column the same width.
            addView(column, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    private inner class BarView(context: Context, private val fraction: Float, private val index: Int) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            // The bar is a third of the column wide, centered, with fully rounded ends.
            val barWidth = width / 3f
            val left = (width - barWidth) / 2f
            paint.color = progressColor
            paint.alpha = if (index == selectedIndex) 255 else 120
            // The clamp keeps negative values empty and overlarge ones full. Example: height 300
            // and fraction 0.4 put the top at 180.
            val top = height * (1f - fraction.coerceIn(0f, 1f))
            canvas.drawRoundRect(left, top, left + barWidth, height.toFloat(), barWidth / 2f, barWidth / 2f, paint)
        }
    }
}
