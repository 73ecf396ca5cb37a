/*
 * Binding adapters for a minimal weight line chart and the views around it. setupChart strips the
 * axes, legend, description and touch from the chart. setGraphData sorts the caller's list by
 * timestamp and draws its positive values as a filled bezier line. Through onChartSelected it
 * compares the first and last positive values to pick an up, down or no arrow, and shows the
 * latest value on two TextViews. showNoWeightRecordView shows a placeholder when there is no
 * usable value, and FormatWeightValue reformats numeric strings.
 */
package com.valterel.kahunas.dashaboard.ui.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.valterel.kahunas.R
import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.MyValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.Locale

@BindingAdapter(
    value = [
        "isDraggable",
        "isZoomAble",
        "isTouchable",
        "labelCount",
    ],
    requireAll = false
)
fun LineChart.setupChart(
    isDraggable: Boolean?,
    isZoomAble: Boolean?,
    isTouchable: Boolean?, labelCount: Int?
) {

    this.description.isEnabled = false
    this.legend.isEnabled = false
    this.xAxis.isEnabled = false
    this.axisLeft.isEnabled = false
    this.axisRight.isEnabled = false
    val xAxis = xAxis
    // A null labelCount falls back to 4 forced labels.
    xAxis.setLabelCount(labelCount ?: 4, true)
    xAxis.granularity = 1f
    xAxis.setDrawGridLines(false)
    description.isEnabled = false
    this.setDrawBorders(false)
    isTouchEnabled = false
    setScaleEnabled(false)
    setPinchZoom(false)
    setDrawGridBackground(false)
    axisRight.isEnabled = false
    axisLeft.isEnabled = false
    legend.isEnabled = false
}

// Helper function to map dataList to Entry list
private fun mapToGraphEntry(
    context: Context,
    dataList: ArrayList<ClientGraphData>,
    colorStateList: ColorStateList?,
    shouldShowCurrentEntry: Boolean?,
    shouldShowData: Boolean?
): ArrayList<Entry> {
    val entries = ArrayList<Entry>()
    if (dataList.size > 1) {
        // Sorting changes the caller's list in place, so each index follows time order.
        dataList.sortBy { it.timestamp }
    }
    val sortedDataList = ArrayList<Entry>()
    for (i in dataList.indices) {
        val entry = Entry()
        entry.data = ""
        entry.x = i.toFloat()
        // Items at or below zero get no entry but still take up their index. For example, values
        // [3, 0, 5] give points (0, 3) and (2, 5), and the line bridges the gap.
        if (dataList[i].value > 0) {
            entry.y = dataList[i].value.toFloat()
            sortedDataList.add(entry)
        }
    }
    return sortedDataList
}

@BindingAdapter(
    value = [
        "lineChartDataList",
        "colorStateList",
        "lbsTextView",
        "weightTextView",
        "currentEntry",
        "previousEntry",
        "shouldShowCurrentEntry",
        "shouldShowData",
        "showArrow",
    ],
requireAll = false
)
fun LineChart.setGraphData(
    dataList: ArrayList<ClientGraphData>?,
    colorStateList: ColorStateList?,
    lbsTextView: TextView?,
    weightTextView: TextView?,
    currentEntry: MutableLiveData<Entry>? = null,
    previousEntry: MutableLiveData<Entry>? = null,
    shouldShowCurrentEntry: Boolean?,
    shouldShowData: Boolean?,
    showArrow: Boolean?
) {

    when {
        // With no data sets nothing is drawn; the refresh after the when block redraws the empty
        // chart.
        dataList.isNullOrEmpty() -> {
            // If dataList is null or empty, empty data and update the chart
            val dataSets = ArrayList<ILineDataSet>()
            val data = LineData(dataSets)
            data.setDrawValues(false)
            this.data = data
        }
        else -> {
            if (dataList.size>1) {
                dataList.sortBy { it.timestamp }
            }
            // Values are truncated before this test, so 0.4 counts as zero here but as positive in
            // the value > 0 checks below.
            val getData = dataList.filter { it.value.toInt() != 0 }

            // A single non-zero value is duplicated so the line can be drawn
            if(getData.size==1){
                // The copy is appended to the caller's list and shares the original's timestamp,
                // so the sort in mapToGraphEntry places it with the original and gives two points
                // at the same height. On a later call the list already holds two non-zero items,
                // so no further copy is added.
                dataList.add(getData[0])
            }
            val firstNonZeroEntry = dataList.firstOrNull { it.value>0 }
            val lastNonZeroEntry = dataList.lastOrNull { it.value>0 }
            val firstNonZeroXEntry = lastNonZeroEntry?.timestamp
            // These entries use the timestamp as x and only serve to compare the earliest and
            // latest positive values. previousEntry is the earliest one; selectedEntry is the
            // latest, since firstNonZeroXEntry holds the last item's timestamp.
            val previousEntry: Entry? =firstNonZeroEntry?.timestamp?.let {
                Entry( it.toFloat(), firstNonZeroEntry.value.toFloat()) }
            val selectedEntry: Entry? = firstNonZeroXEntry?.toFloat()
                ?.let { lastNonZeroEntry?.value?.let { it1 -> Entry(it, it1.toFloat()) } }
            if (lastNonZeroEntry != null) {
                onChartSelected(
                    context,
                    selectedEntry,
                    previousEntry,
                    lbsTextView,
                    weightTextView,
                    showArrow ?: false,
                    lastNonZeroEntry.value
                )
            }

            // The earliest item's unit labels the value in upper case, for example "lb" becomes
            // "LB".
            lbsTextView?.text = dataList[0].unit.uppercase()
            val getEntries = mapToGraphEntry(
                context,
                dataList,
                colorStateList,
                shouldShowCurrentEntry,
                shouldShowData
            )
            val lineDataSet = LineDataSet(getEntries, "")
            // Line and fill take the theme accent colour only when one is returned; otherwise the
            // library defaults stay.
            KIOThemeManager.shared.accentColor()?.let {
                lineDataSet.color = it
                lineDataSet.fillColor = it
                lineDataSet.fillAlpha = 50
            }
            lineDataSet.setDrawCircles(false)
            lineDataSet.lineWidth = 2f
            lineDataSet.valueFormatter = MyValueFormatter()
            context?.let { ContextCompat.getColor(it, R.color.TextColor) }
                ?.let { lineDataSet.valueTextColor = it }
            lineDataSet.valueTextSize = 13f
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineDataSet.setDrawFilled(true)
            val dataSets = arrayListOf<ILineDataSet>(lineDataSet)
            val data = LineData(dataSets)
            // Values are not drawn on the line, so only the line and its fill show.
            data.setDrawValues(false)
            this.data = data
            xAxis?.setDrawLabels(false) // Hide X-Axis labels
            notifyDataSetChanged()
            invalidate()

        }
    }

    // This runs after both branches, so the empty-data case is also refreshed and redrawn.
    xAxis?.setDrawLabels(false) // Hide X-Axis labels
    notifyDataSetChanged()
    invalidate()
}

// Function to handle chart selection
fun LineChart.onChartSelected(
    context: Context,
    selectedEntry: Entry?,
    previousEntry: Entry?,
    lbsTextView: TextView?,
    weightTextView: TextView?,
    shouldShowArrow: Boolean,
    lastValueOfNonZero: Double
) {
    // Both entries are required, so with no positive value neither TextView changes.
    if (selectedEntry != null && previousEntry != null) {

        // Initialize and set colors for arrow drawables
        val arrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.weight_arrow_up)
        KIOThemeManager.shared.accentColor()?.let { color ->
            arrowUpDrawable?.let {
                // mutate() gives this drawable its own state, so tinting it does not recolour
                // other drawables loaded from the same resource.
                it.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                DrawableCompat.setTint(it, color)
            }
        }

        val arrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.weight_arrow_down)
        KIOThemeManager.shared.accentColor()?.let { color ->
            arrowDownDrawable?.let {
                it.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                DrawableCompat.setTint(it, color)
            }
        }

        // Determine which arrow drawable to use based on the previous entry value
        if (!shouldShowArrow) {  //hiding
            lbsTextView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {   //show
            // The arrow sits at the end of the text. With a first value of 80 and a last of 75 it
            // points down; 75 then 80 points up; equal values show none.
            if (previousEntry.y > selectedEntry.y) {   //higher
                lbsTextView?.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, arrowDownDrawable, null
                )

            } else if (previousEntry.y < selectedEntry.y) {  //lower
                lbsTextView?.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, arrowUpDrawable, null
                )

            } else {
                lbsTextView?.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )

            }
        }

        // Show the last non-zero value
        weightTextView?.text = String.format(
            Locale.getDefault(),
            formatFloatNumber(lastValueOfNonZero.toFloat())
        )
    }
}

@BindingAdapter(
    value = [
        "showNoWeightRecordView"

    ],
    requireAll = true

)
fun ConstraintLayout.showNoWeightRecordView(
    dataList: ArrayList<ClientGraphData>?

) {
    // Values are truncated here, so [0.4, 0] counts as all zero.
    val getEntries= dataList?.all { it.value.toInt()==0}

    // The placeholder shows for a null, empty or all-zero list and is removed otherwise.
    if(dataList.isNullOrEmpty() || getEntries==true) {
        this.visibility=View.VISIBLE
    }else{
        this.visibility=View.GONE
    }

}

@BindingAdapter("formatWeightValue")
fun TextView.FormatWeightValue(value: String?) {
    val regex = Regex("^\\d+(\\.\\d+)?$") // Matches integers and floating-point numbers

    // Only unsigned digits with an optional decimal part pass, such as "72.50". Inputs like "-3",
    // "1,5" or null leave the current text as it is.
    if (value != null && regex.matches(value)) {
        val number = value.toFloat()
        val formattedText = formatFloatNumber(number)
        text = formattedText
    }
}
