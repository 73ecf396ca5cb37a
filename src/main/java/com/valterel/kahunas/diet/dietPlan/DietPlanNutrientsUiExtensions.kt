/*
 * Binding adapters that format nutrient values into text views and set up pie charts from nutrient
 * data. The text adapters share setValueWithPrecision, which picks salt or general precision and
 * falls back to a gram unit or a hyphen. The chart adapter picks colors and hole radius per
 * nutrient type and passes the data set to setChartDataSet. It then turns off the description,
 * legend, touch and highlighting on every call.
 */
package com.valterel.kahunas.diet.dietPlan

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.valterel.kahunas.R
import com.valterel.kahunas.dtos.nutrition.KIONutrientData
import com.valterel.kahunas.extensions.applyPrecision
import com.valterel.kahunas.extensions.applySaltPrecision
import com.valterel.kahunas.pieChart.PieChartWithWorkaround
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet

import java.math.RoundingMode

/**
 * Because requireAll is false, unbound attributes arrive as defaults. A total keeps
 * applyPrecision's default precision, and any other value is shown with two fraction digits.
 */
@BindingAdapter(requireAll = false, value = ["title", "value", "unit", "isMicroTotalValue"])
fun TextView.setConsumedMicroValue(
    title: String, value: String?, unit: String?, isMicroTotalValue: Boolean? = false,
) {
    setValueWithPrecision(title, value, unit, false, false, isMicroTotalValue)
}

/**
 * Always uses salt precision; isSaltTotalValue picks the rounding used for totals.
 */
@BindingAdapter(requireAll = false, value = ["title", "saltValue", "unit", "isSaltTotalValue"])
fun TextView.setConsumedMicroValueWithSaltPrecision(
    title: String, value: String?, unit: String?, isSaltTotalValue: Boolean,
) {
    setValueWithPrecision(title, value, unit, true, isSaltTotalValue)
}

/**
 * Writes the title, a line break, then the rounded value joined to the unit with no space. A null
 * unit becomes the gram string. A null or empty value skips rounding and shows the hyphen string
 * with no unit.
 */
private fun TextView.setValueWithPrecision(
    title: String,
    value: String?,
    unit: String?,
    useSaltPrecision: Boolean,
    isSaltTotalValue: Boolean = false,
    isMicroTotalValue: Boolean? = false,
) {
    if (!value.isNullOrEmpty()) {

        if (useSaltPrecision) {
            if (isSaltTotalValue) {
                // Totals pass 0 and HALF_UP explicitly; the other branch relies on the function's
                // defaults.
                value.applySaltPrecision(0, RoundingMode.HALF_UP, context).let { roundedVal ->
                    setText("$title\n${roundedVal}" + (unit ?: context.getString(R.string.g)))
                }
            } else {
                value.applySaltPrecision(context = context).let { roundedVal ->
                    setText("$title\n${roundedVal}" + (unit ?: context.getString(R.string.g)))
                }
            }

        } else {
            // Only an explicit true counts as a total, so null behaves like false.
            if (isMicroTotalValue == true) {
                value.applyPrecision( context = context).let { roundedVal ->
                    setText("$title\n${roundedVal}" + (unit ?: context.getString(R.string.g)))
                }
            } else{
                value.applyPrecision(
                    context = context,
                    fractionDigits = 2
                ).let { roundedVal ->
                    setText("$title\n${roundedVal}" + (unit ?: context.getString(R.string.g)))
                }
            }

        }
    } else {
        setText("$title\n${context.getString(R.string.hypen)}")
    }
}

/**
 * Null and empty both fall back to the gram string, so the unit label is never blank.
 */
@BindingAdapter("unitValue")
fun TextView.setGramUnitValue(
    unitValue: String?,
) {
    unitValue?.takeIf { it.isNotEmpty() }?.let {
        setText(it)
    } ?: kotlin.run {
        setText(context.getString(R.string.g))
    }
}

/**
 * A null value hides this view and its title. A value of -1f stays visible but is shown as a
 * hyphen. Unlike setValueWithPrecision, the value and unit are separated by a space.
 */
@BindingAdapter(requireAll = true, value = ["titleTextView", "data", "unit"])
fun TextView.setMicroValue(
    titleTextView: TextView,
    data: Float?,
    unit: String?,
) {
    data?.let {
        visibility = View.VISIBLE
        titleTextView.visibility = View.VISIBLE
        if (it == -1f) {
            setText(context.getString(R.string.hypen))
        } else {
            text = "${it.applyPrecision(context)} ${unit ?: context.getString(R.string.g)}"
        }
    } ?: kotlin.run {
        visibility = View.GONE
        titleTextView.visibility = View.GONE
    }
}

/**
 * The XML attribute data binds to the value parameter. Null or empty hides both views, and any
 * other string is shown unchanged.
 */
@BindingAdapter(requireAll = true, value = ["data", "titleTextView"])
fun TextView.setMacroValue(
    value: String?,
    titleTextView: TextView,
) {
    value?.takeIf { it.isNotEmpty() }?.let {
        visibility = View.VISIBLE
        titleTextView.visibility = View.VISIBLE
        setText(it)
    } ?: kotlin.run {
        visibility = View.GONE
        titleTextView.visibility = View.GONE
    }
}

/**
 * useSingleChart is a primitive Boolean, so when it is left unbound, data binding passes false and
 * the per-type branch runs.
 */
@BindingAdapter(requireAll = false, value = ["data", "useSingleChart"])
fun PieChartWithWorkaround.setChartData(data: KIONutrientData?, useSingleChart: Boolean) {
    val chartDataSet: PieDataSet?
    if (useSingleChart) {
        chartDataSet = data?.pieChartValue
        if (chartDataSet != null) {
            visibility = View.VISIBLE
            chartDataSet.colors = arrayListOf(
                context.getColor(R.color.ProteinColor),
                context.getColor(R.color.CarbsColor),
                context.getColor(R.color.FatColor),
            )
            holeRadius = 60f
            setChartDataSet(chartDataSet)
        }

    } else {
        // Each macro type gets its own fill and background colors and hole radius; for example,
        // CALORIES uses 83.3f and FAT uses 61f. A null data set hides the chart, while null data
        // or an unmatched type skips the whole block.
        when (data?.type) {
            KIOMacroNutrientTypes.CALORIES.value -> {
                chartDataSet = data.pieChartValue
                if (chartDataSet != null) {
                    visibility = View.VISIBLE
                    chartDataSet.setColors(
                        context.getColor(R.color.CaloriesColor), context.getColor(R.color.CaloriesColorBack),
                    )
                    holeRadius = 83.3f
                    setChartDataSet(chartDataSet)
                } else {
                    visibility = View.GONE
                }
            }


            KIOMacroNutrientTypes.FAT.value -> {
                chartDataSet = data.pieChartValue
                if (chartDataSet != null) {
                    visibility = View.VISIBLE
                    chartDataSet.setColors(
                        context.getColor(R.color.FatColor), context.getColor(R.color.FatColorBack),
                    )
                    holeRadius = 61f
                    setChartDataSet(chartDataSet)
                } else {
                    visibility = View.GONE
                }
            }


            KIOMacroNutrientTypes.PROTEIN.value -> {
                // This is set before the null check, but the else branch hides it again, so the
                // result matches the other types.
                visibility = View.VISIBLE
                chartDataSet = data.pieChartValue
                if (chartDataSet != null) {
                    chartDataSet.setColors(
                        context.getColor(R.color.ProteinColor), context.getColor(R.color.ProteinColorBack),
                    )
                    holeRadius = 80.7f
                    setChartDataSet(chartDataSet)
                } else {
                    visibility = View.GONE
                }

            }


            KIOMacroNutrientTypes.CARB.value -> {
                visibility = View.VISIBLE
                chartDataSet = data.pieChartValue
                if (chartDataSet != null) {
                    chartDataSet.setColors(
                        context.getColor(R.color.CarbsColor), context.getColor(R.color.CarbsColorBack),
                    )
                    holeRadius = 73f
                    setChartDataSet(chartDataSet)
                } else {
                    visibility = View.GONE
                }
            }


            else -> {
                //other types leave the chart unchanged
            }
        }
    }
    // These settings run even when no branch touched the data, so the chart always ends up
    // non-interactive.
    description?.isEnabled = false
    setHighlightPerTapEnabled(false)
    legend?.isEnabled = false
    setTouchEnabled(false)
    holeColor = context.getColor(R.color.transparent)
    transparentCircleRadius = 0f

}

/**
 * PieData is built before the null check, and a zero text size hides the slice labels. Clearing
 * highlights and invalidating redraws with the new data, and any exception is printed and
 * swallowed.
 */
fun PieChartWithWorkaround.setChartDataSet(data: PieDataSet?) {
    val chartData = PieData(data)
    data?.valueTextSize = 0f
    try {
        setData(chartData)
        highlightValues(null)
        invalidate()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
