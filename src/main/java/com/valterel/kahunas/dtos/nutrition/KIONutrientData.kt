/*
 * Pairs a nutrient's text value and type with an optional pie-chart data set.
 */
package com.valterel.kahunas.dtos.nutrition

import com.github.mikephil.charting.data.PieDataSet

data class KIONutrientData(
        val value: String? = null,
        val pieChartValue: PieDataSet? = null,
        val type: String? = null
)
