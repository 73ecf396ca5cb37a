/*
 * Extends the chart library's line renderer so that, after the normal value drawing, each entry of
 * each data set also gets its y value printed at the entry's own pixel position. The value is
 * rounded through Extensions.roundTwoDecimals and drawn in black.
 */
package com.valterel.kahunas.dashaboard.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.valterel.kahunas.supportingFiles.Extensions
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomLineChartRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Paint.textSize is in raw pixels, so these labels do not scale with screen density.
     */
    private val textPaint = Paint().apply {
        color = Color.BLACK
        textSize = 50f
        textAlign = Paint.Align.LEFT
    }

    /**
     * Drawing after super puts these labels on top of the library's own values; a null canvas
     * draws nothing.
     */
    override fun drawValues(c: Canvas?) {
        super.drawValues(c)

        val data = mChart.lineData
        for (i in 0 until data.dataSetCount) {
            val dataSet = data.getDataSetByIndex(i)
            // The transformer is fetched per data set, because each set may sit on the left or the
            // right axis.
            val trans = mChart.getTransformer(dataSet.axisDependency)

            for (j in 0 until dataSet.entryCount) {
                val entry = dataSet.getEntryForIndex(j)
                val pixOffset = trans.getPixelForValues(entry.x, entry.y)

                c?.drawText(with(Extensions) { entry.y.roundTwoDecimals() }.toString(), pixOffset.x.toFloat(), pixOffset.y.toFloat(), textPaint)
            }
        }
    }


}
