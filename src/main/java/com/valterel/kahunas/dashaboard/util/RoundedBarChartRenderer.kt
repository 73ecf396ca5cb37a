/*
 * MPAndroidChart renderer that replaces the stock drawing of a data set with one rounded rectangle
 * per entry. Only each colour list's default colour is used, so its state variants never apply.
 */
package com.valterel.kahunas.dashaboard.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.valterel.kahunas.R
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws bars with rounded corners; the last bar (the newest day) takes the selected colour, the
 * others the unselected one.
 */
class RoundedBarChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val colorForSelected: ColorStateList?,
    private val colorForUnselected: ColorStateList?,
    context: Context,
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Resolved once at construction and used whenever the matching colour list is null.
     */
    private val defaultColor = ContextCompat.getColor(context, R.color.AccentColor)

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val last = dataSet.entryCount - 1
        // An empty set makes last -1, so the loop does not run and nothing is drawn.
        for (j in 0..last) {
            prepareBarRect(dataSet, dataSet.getEntryForIndex(j))
            val colors = if (j == last) colorForSelected else colorForUnselected
            mRenderPaint.color = colors?.defaultColor ?: defaultColor
            // A radius of half the width rounds the ends fully: a 20 px wide bar gets 10 px
            // corners.
            val radius = mBarRect.width() / 2f
            c.drawRoundRect(mBarRect, radius, radius, mRenderPaint)
        }
    }
}
