package com.valterel.kahunas.pieChart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart

/**
 * The macro ring charts of the diet screens (DietChartViewBinding); a PieChart that can be
 * inflated from a layout.
 */
class PieChartWithWorkaround @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : PieChart(context, attrs)
