/*
 * Plain holder of one bar. The value is private and read through getBarValue when ChartProgressBar
 * scales the bars.
 */
package com.valterel.kahunas.uiUtils.custombarchart

/**
 * One bar of a [ChartProgressBar]: its title under the bar, its value, and the text shown when it
 * is picked.
 */
class BarData(
    val barTitle: String,
    private val barValue: Float,
    val pinText: String,
) {
    fun getBarValue(): Float = barValue
}
