/*
 * Drives the exercise details views that the controller fragment's binding exposes: a header title
 * and back button, a line chart of logged weights and a history list. The init block runs initUI
 * first, because chartView stays null until initUI assigns it, and setupChartView would otherwise
 * change nothing. The chart is set up bare, with no description, legend or axes, and both the back
 * button and the chart line take the theme's accent color when one is set. Each reload method
 * takes a list of KIOLoggedExerciseResponseItem, and reloadTableData passes its list and flag on
 * to the adapter.
 */
package com.valterel.kahunas.workout.logbook.exercises.exerciseDetails

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOLoggedExerciseResponseItem
import com.valterel.kahunas.supportingFiles.model.MyValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class ExerciseDetailsPresenter(var controller: ExerciseDetailsFragment) {

    /**
     * A single adapter is created with the presenter and attached once; later reloads pass new
     * items through updateItems instead of replacing it.
     */
    var adapter: ExercisesHistoryAdapter = ExercisesHistoryAdapter()
    var chartView: LineChart? = null

    /** Sets up UI, chart and theme. */
    init {
        // Setups UI
        initUI()

        // Setups chart view
        setupChartView()

        // Setups theme
        setTheme()
    }

    /**
     * Initializes UI.
     */
    fun initUI() {
        // Sets chart view and adapter for recycler view
        chartView = controller.binding?.lineChart
        controller.binding?.recyclerView?.adapter = adapter
    }

    /**
     * Update title.
     */
    fun setTitle(title: String) {
        controller.binding?.headerView?.titleTextView?.setText(title)
    }

    /**
     * Sets up theme
     */
    fun setTheme() {
        val accentColor = KIOThemeManager.shared.accentColor()
        // When the theme has no accent color, the back button keeps its existing tint.
        if (accentColor != null) {
            val color = accentColor.toInt()
            controller.binding?.headerView?.backButton?.setImageTintList(ColorStateList.valueOf(color))
        }
    }

    /**
     * Sets up the chart layout.
     */
    private fun setupChartView() {
        // Setup chart UI
        chartView?.description?.isEnabled = false
        chartView?.legend?.isEnabled = false
        chartView?.xAxis?.isEnabled = false
        chartView?.axisLeft?.isEnabled = false
        chartView?.axisRight?.isEnabled = false
    }

    /**
     * Reloading chart data.
     * @param array data to be displayed.
     */
    fun reloadChartData(array: ArrayList<KIOLoggedExerciseResponseItem>?) {
        // Old values are cleared first, so a null or empty list leaves an empty chart; any
        // exception here is printed and the reload carries on.
        try {
            chartView?.clearValues()
            chartView?.notifyDataSetChanged()
        } catch(e: Exception) {
            e.printStackTrace()
        }

        if (array != null && array.isNotEmpty()) {
            // Setups data
            val entries: ArrayList<Entry> = ArrayList()
            for (i in array.indices) {
                val entry = Entry()
                // The weight unit rides along as the entry's data, with an empty string when it is
                // missing.
                entry.data = array[i].weight_unit ?: ""
                // The x value is the list position, so points are evenly spaced in list order,
                // e.g. three items give x = 0, 1, 2.
                entry.x = i.toFloat()
                // Only a positive weight sets y; a null, zero or negative weight leaves the
                // entry's default y, e.g. weights 60, null, -5 set y only for x = 0.
                if ((array[i].weight ?: 0f) > 0.0f) {
                    entry.y = array[i].weight ?: 0f
                }
                entries.add(entry)
            }
            val dataSet = LineDataSet(entries, "")
            // Setups colors
            val accentColor = KIOThemeManager.shared.accentColor()
            if (accentColor != null) {
                val color = accentColor.toInt()
                dataSet.color = color
                dataSet.fillColor = color
                // With an accent color, the filled area under the line uses that color at alpha 50
                // out of 255.
                dataSet.fillAlpha = 50
            }
            dataSet.setDrawCircles(false)
            dataSet.lineWidth = 2f
            dataSet.valueFormatter = MyValueFormatter()
            // Without a context, such as when the fragment is detached, the value text keeps the
            // library's default color.
            controller.context?.let { dataSet.valueTextColor = ContextCompat.getColor(it, R.color.TextColor) }
            dataSet.valueTextSize = 13f
            dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataSet.setDrawFilled(true)

            // Sets data
            val dataSets: ArrayList<ILineDataSet> = ArrayList()
            dataSets.add(dataSet)
            val chartData = LineData(dataSets)
            chartView?.data = chartData

            // Enable x-axis labels
            chartView?.xAxis?.setDrawLabels(true)
            // The chart is told its data changed and then invalidated, so it redraws with the new
            // data set.
            chartView?.notifyDataSetChanged()
            chartView?.invalidate()
        }
    }

    fun reloadTableData(array: ArrayList<KIOLoggedExerciseResponseItem>?, showSets: Boolean) {
        try {
            // The same flag hides or shows the sets title and is passed to the adapter, so the
            // heading matches what the rows show.
            controller.binding?.setsTitle?.visibility = if (showSets) View.VISIBLE else View.GONE
            adapter.updateItems(array, showSets)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

}
