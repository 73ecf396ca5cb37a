/*
 * Binding adapters that set up an MPAndroidChart BarChart and fill it from a list of
 * ClientGraphData. setupChart sets the chart's look and touch behaviour and installs
 * RoundedBarChartRenderer with the selected and unselected colours. setGraphData turns the list
 * into one bar per item, using the item's position as x, and labels each x with that item's
 * timestamp as day and month. After each data update it passes the last bar to onChartSelected,
 * which writes that bar's value into an optional TextView.
 */
package com.valterel.kahunas.dashaboard.ui.extension

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.valterel.kahunas.R
import com.valterel.kahunas.dashaboard.util.RoundedBarChartRenderer
import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.supportingFiles.Extensions.roundTwoDecimals
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter

@BindingAdapter(
    value = [

        "isDraggable",
        "isZoomAble",
        "isTouchable",
        "labelCount",
        "colorForSelected",
        "colorForUnselected"
    ],
    requireAll = false
)
fun BarChart.setupChart(
    isDraggable: Boolean,
    isZoomAble: Boolean,
    isTouchable: Boolean,
    labelCount: Int,
    colorForSelected: ColorStateList?,
    colorForUnselected: ColorStateList?
) {

    noDataText = ""
    setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
    description.isEnabled = false
    setDrawBorders(false)

    isTouchEnabled = isTouchable
    isDragEnabled = isDraggable
    // Scaling follows isDraggable, not isZoomAble; isZoomAble only controls pinch zoom.
    setScaleEnabled(isDraggable)
    setPinchZoom(isZoomAble)
    setDrawGridBackground(false)
    maxHighlightDistance = 300f

    val x = xAxis
    x.position = XAxis.XAxisPosition.BOTTOM
    x.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
    x.setDrawGridLines(false)
    x.setDrawAxisLine(false)


    val xAxisList = xAxis
    // The true flag forces exactly labelCount labels. Granularity 1 keeps the axis from stepping
    // below one whole x value, which is one item index.
    xAxisList.setLabelCount(labelCount, true)
    xAxisList.granularity = 1f

    setExtraOffsets(10f, 10f, 10f, 10f)
    setFitBars(true)
    axisRight.isEnabled = false
    axisLeft.isEnabled = false
    legend.isEnabled = false

    // The custom renderer gets both colours and replaces the default bar renderer, and invalidate
    // then redraws the chart with it.
    renderer = RoundedBarChartRenderer(
        this,
        animator,
        viewPortHandler,
        colorForSelected,
        colorForUnselected,
        context

    )
    invalidate()

}
// Helper function to map dataList to BarEntry list
private fun mapToGraphEntry(
    dataList: ArrayList<ClientGraphData>,

): ArrayList<BarEntry> {

    val entries = ArrayList<BarEntry>()
    // Each item becomes a bar at x equal to its index, so x runs 0, 1, 2 and matches the index
    // lookup in setGraphData's axis formatter. The value is parsed through its string form.
    dataList.forEachIndexed { index, data ->
        entries.add(
            BarEntry(
                index.toFloat(), data.value.toString().toFloat()
            )
        )
    }
    return entries
}

@BindingAdapter(requireAll = false, value = ["barChartDataList", "colorStateList", "stepsTextView", "shouldShowData" ])
fun BarChart.setGraphData(
    dataList: ArrayList<ClientGraphData>?,
    colorStateList: ColorStateList?,
    stepsTextView: TextView?,
    shouldShowData: Boolean
) {
    // A null list leaves the chart's current data untouched.
    if (dataList == null)
        return
    xAxis.valueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            if (dataList.isNotEmpty() && dataList.size > 0) {
                // The axis value is truncated to an index into dataList, so 2.0f reads
                // dataList[2].timestamp and shows it in "d MMM" form, such as "5 Mar".
                val index = value.toInt()
                if (index >= 0) {
                    return DateTimeUtils.formatDateTime(
                        DateTimeUtils.convertUnixTimestampToUTCDateTime(
                            dataList[index].timestamp!!.toLong()
                        )!!, "d MMM"
                    )
                }
            }
            return ""

        }
    }

    val getData = mapToGraphEntry(dataList)
    // When the chart already holds a data set, that set is reused and only its values are
    // replaced, so earlier styling on it stays. Otherwise a new set is built in the else branch.
    @Suppress("CAST_NEVER_SUCCEEDS")
    if (data != null && (this.data as BarData).dataSetCount > 0) {
        val set = ((this.data as BarData).getDataSetByIndex(0) as BarDataSet)
        set.setHighLightColor(0)
        set.values = getData
        val data = BarData(set)
        data.barWidth = 0.5f

        setData(data)

        // Get the number of entries in the chart
        val entryCount = data.entryCount
// Calculate the maximum X-axis value
        val maxX = entryCount - 0.5f / 2

// Apply padding to the X-axis
        xAxis.axisMinimum = -0.5f / 2
        // Operator precedence makes maxX equal entryCount - 0.25, so with 7 bars this branch spans
        // -0.25 to 6.75.
        xAxis.axisMaximum = maxX

        // The last bar is the one reported to stepsTextView. previousEntry only feeds the check
        // below, which passes whenever there is at least one bar.
        val selectedEntry: Entry? =
            if (set.values.size > 0) {
                set.getEntryForIndex(set.values.size - 1)
            } else null
        val previousEntry: Entry? =
            if (set.values.size > 1) {
                set.getEntryForIndex(set.values.size - 2)
            } else null

        if (previousEntry != null || selectedEntry != null) {
            onChartSelected(
                selectedEntry,
                stepsTextView,
            )
        }
        ((this.data as BarData).notifyDataChanged())
        // let the chart know it's data changed
        notifyDataSetChanged()
    } else {
        val set1 = BarDataSet(getData, "DataSet 1")
        val data = BarData(set1)
        data.barWidth = 0.5f

        setData(data)

        // Get the number of entries in the chart
        val entryCount = data.entryCount
// Calculate the maximum X-axis value
        val maxX = entryCount - 0.5f

// Apply padding to the X-axis
        xAxis.axisMinimum = -0.5f
        // This branch pads half a unit on each side, so with 7 bars the axis spans -0.5 to 6.5.
        xAxis.axisMaximum = maxX
        set1.highLightColor = ContextCompat.getColor(context, R.color.transparent)
        // Transparent highlight and value text keep tap highlights and numbers from showing over
        // the bars.
        set1.valueTextColor = ContextCompat.getColor(context, R.color.transparent)
        val selectedEntry: Entry? =
            if (set1.values.size > 0) {
                set1.getEntryForIndex(set1.values.size - 1)
            } else null
        val previousEntry: Entry? =
            if (set1.values.size > 1) {
                set1.getEntryForIndex(set1.values.size - 2)
            } else null
        if (previousEntry != null || selectedEntry != null) {
            onChartSelected(
                selectedEntry,
                stepsTextView,
            )
        }
        // create a data object with the data set
        val data2 = BarData(set1)
        // The same set is wrapped again with 15f value text, and this object replaces the BarData
        // set just above.
        data2.setValueTextSize(15f)
        // set data
        setData(data2)
    }
    // redraw
    invalidate()
}
// Function to handle chart selection
fun BarChart.onChartSelected(
    selectedEntry: Entry?,
    stepsTextView: TextView?,
) {
    // With no entry nothing is written, and the TextView keeps its previous text.
    if( selectedEntry==null) return


    stepsTextView?.text = selectedEntry.y.roundTwoDecimals().toString()

}
