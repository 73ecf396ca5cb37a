/*
 * Binds the exercise-details screen's views from the fragment's binding and fills them with data:
 * a line chart, a tab strip of graph types, a workout spinner, and a list of logged sets.
 * Construction reads the view references, colours the tabs, configures the chart and checks the
 * three-month button, so the fragment's binding must already exist. Selecting a tab writes the
 * chosen graph type to the controller's provider and asks it to reload. A tap in the sets list
 * passes an x value to the chart, which highlights the matching point. The field unitHead links
 * the chart entries to the axis label formatters.
 */
package com.valterel.kahunas.workout.workoutLogHistory.exerciseDetails

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.valterel.kahunas.R
import com.valterel.kahunas.supportingFiles.DividerItemDecorator
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.GraphsData
import com.valterel.kahunas.supportingFiles.newModels.WorkoutExercise
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.workout.workoutLogHistory.logedWorkout.LogedExerciseDataAdapterNew
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.material.tabs.TabLayout

import java.text.DecimalFormat

/**
 * Holds nullable view references, so every call on a view is a no-op when the binding was null at
 * construction time.
 */
class ExerciseDetailsNewPresenter(var controller: ExerciseDetailsNewFragment) {
    var headerTitle: TextView? = null
    var headerBackBtn: ImageButton? = null
    var chartView: LineChart? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var recyclerView: RecyclerView? = null
    /**
     * Filled only by setTabs, with two blank fragments.
     */
    var fragments: ArrayList<Fragment> = ArrayList()
    var workoutSpinner: Spinner? = null
    var calendarButton: ImageView? = null
    var threeMonthButton: RadioButton? = null
    var yearButton: RadioButton? = null
    var exerciseDateilsRecycler: RecyclerView? = null
    var sucssesView: LinearLayout? = null
    var emptyText: LinearLayout? = null
    var separatop: View? = null
    /**
     * Set by reloadChartData to the label of the last graph point and read when the axis
     * formatters are built.
     */
    var unitHead = ""

    /**
     * initUI must run first because the calls after it read the view fields it assigns.
     */
    init {
        initUI()
        setTheme()
        setupChartView()
        setSeleclorButton(three_month = true, year = false)

    }
    /**
     * true shows the empty-state layout and hides the content, and false does the reverse.
     */
    fun setEmptyText(isSetText:Boolean){

        if (isSetText){

            emptyText?.visibility = VISIBLE
            sucssesView?.visibility = GONE
        }else if (!isSetText){
            emptyText?.visibility = GONE
            sucssesView?.visibility = VISIBLE
        }
    }

    private fun initUI() {
        headerTitle = controller.binding?.headerView?.headerMainTitle
        headerBackBtn = controller.binding?.headerView?.backBtn
        chartView = controller.binding?.lineChart
        tabLayout = controller.binding?.tabLayout
        viewPager = controller.binding?.viewPager
        recyclerView = controller.binding?.recyclerView
        workoutSpinner = controller.binding?.workoutSpinner
        calendarButton = controller.binding?.calendarButton
        threeMonthButton = controller.binding?.threeMonthButton
        yearButton = controller.binding?.yearButton
        sucssesView = controller.binding?.sucssesView
        emptyText = controller.binding?.emptyText
        separatop = controller.binding?.separatop
    }

    /**
     * Clears the list first, so repeated calls keep it at exactly two entries.
     */
    private fun setTabs() {
        fragments.clear()
        fragments.add(Fragment())
        fragments.add(Fragment())
    }
    fun setTitile(title:String){
        headerTitle?.text = title
    }
    /**
     * Falls back to an empty string when the provider or its graph type list is null.
     */
    fun setTabsTitle(position: Int):String {
        return controller.provider?.graphType?.get(position) ?:""
    }
    /**
     * With zero or one title the tab strip is hidden and the separator shown, so a single graph
     * type gets no tabs; with two titles, e.g. "Weight" and "Reps", two tabs are added in that
     * order.
     */
    fun initTabLayout(arr: ArrayList<String>) {
        tabLayout?.removeAllTabs()

       if (arr.size <= 1){
           tabLayout?.visibility = GONE
        separatop?.visibility = VISIBLE
       }else {
           tabLayout?.visibility = VISIBLE
           separatop?.visibility = GONE

           for (item in arr) {
               tabLayout?.newTab()?.setText(item)?.let{
                   tabLayout?.addTab(it)
               }
           }
       }
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab index is looked up in the provider's graphType, not in arr, so both
                // lists must share the same order; an index past the end selects an empty type.
                controller.provider?.selectedType = controller.provider?.graphType?.getOrNull(tab.position) ?: ""
                controller.provider?.reloadData()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }
    /**
     * Unselected tab text is grey and selected text plus the indicator use the accent colour;
     * nothing changes when no accent colour is available.
     */
    private fun setTheme(){
        KIOThemeManager.shared.accentColor()?.let { green ->
            controller.context?.resources?.let { resources ->
                tabLayout?.setTabTextColors(
                    resources.getColor(R.color.greyTitleColor, controller.context?.theme),
                    green)
            }
            tabLayout?.setSelectedTabIndicatorColor(green)
        }
    }
     /**
      * Sets each button's check state directly, so callers pass exactly one true to keep the pair
      * exclusive.
      */
     fun setSeleclorButton(three_month:Boolean,year:Boolean){
         threeMonthButton?.isChecked = three_month
         yearButton?.isChecked = year
    }


    /**
     * Hides the description, legend, right axis and grid lines, puts x labels at the bottom, turns
     * off zoom, and lets dragging move the highlight, which the custom marker renders.
     */
    private fun setupChartView() {
        chartView?.description?.isEnabled = false
        chartView?.legend?.isEnabled = false
        chartView?.axisRight?.isEnabled = false
        chartView?.xAxis?.position = XAxis.XAxisPosition.BOTTOM
        chartView?.xAxis?.setDrawGridLines(false)
        chartView?.axisLeft?.setDrawGridLines(false)
        chartView?.setHighlightPerDragEnabled(true)
        chartView?.setScaleEnabled(false)
        chartView?.setDrawMarkers(true)
        val customMarkerView = CustomMarkerView(controller.requireContext())
        chartView?.marker = customMarkerView


    }
    /**
     * Highlights the point at x in data set 0 with no stack index; the false argument keeps the
     * chart from calling its selection listener. Since entries use their list index as x, an x of
     * 2 marks the third point.
     */
    fun setChartMarker(x: Float) {
        val highlight = Highlight(x, 0, -1)
        chartView?.highlightValue(highlight, false)
    }

    /**
     * The formatters first get the unitHead left by the previous call; once new entries set it
     * they are rebuilt with the fresh unit. A null or empty array leaves the chart cleared and
     * returns.
     */
    fun reloadChartData(array: ArrayList<GraphsData>?) {
        try {
            chartView?.clearValues()
            chartView?.xAxis?.valueFormatter = array?.let{MyValueFormatterNew(unitHead, it)}
            chartView?.axisLeft?.valueFormatter = array?.let{MyValueFormatterNew(unitHead, it)}
            chartView?.notifyDataSetChanged()
        }catch (e:Exception){
            e.printStackTrace()
        }
        if (!array.isNullOrEmpty()){
            val entries = ArrayList<Entry>()



            for (i in array.indices) {
                val entry = Entry()
                entry.data = array[i].label ?:""
                // The unit shown on the Y axis follows the label of the last entry
                unitHead =  array[i].label ?:""
                entry.x = i.toFloat()
                // A null value counts as 0, and any value not above 0 leaves y at the Entry
                // default of 0; values null, 80, -5 give y values 0, 80, 0.
                if ((array[i].value?: 0) > 0) {
                    entry.y = array[i].value?.toFloat() ?: 0f
                }
                entries.add(entry)

            }


            val lineDataSet = LineDataSet(entries, "")

            KIOThemeManager.shared.accentColor()?.let {
                lineDataSet.color = it
                lineDataSet.fillColor = it
                // Fill alpha is 50 out of 255, a faint shade under the line.
                lineDataSet.fillAlpha = 50
            }
            lineDataSet.setDrawCircles(false)
            lineDataSet.lineWidth = 2f
            controller.context?.let {
                lineDataSet.valueTextColor = ContextCompat.getColor(
                    it,
                    R.color.TextColor
                )
            }
            lineDataSet.valueTextSize = 13f
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            // The built-in highlight line is transparent, so the marker's own vertical line is the
            // only highlight shown.
            lineDataSet.highLightColor = Color.TRANSPARENT
            lineDataSet.setDrawFilled(true)
            lineDataSet.setDrawValues(false)


            val dataSets: ArrayList<ILineDataSet> = arrayListOf(lineDataSet)
            val data = LineData(dataSets)

            chartView?.data = data
            chartView?.xAxis?.valueFormatter = MyValueFormatterNew(unitHead, array)
            chartView?.axisLeft?.valueFormatter = MyValueFormatterNew(unitHead, array)
            chartView?.xAxis?.setDrawLabels(true)
            chartView?.notifyDataSetChanged()
            chartView?.invalidate()
        }else return
    }

    /**
     * The sets title is shown or hidden by showSets; a null array sets the adapter to null, which
     * clears the list.
     */
    fun reloadTableData(array: ArrayList<WorkoutExercise>?,showSets:Boolean) {
        try{
            controller.view?.findViewById<TextView>(R.id.sets_title)?.apply {
                if (showSets)
                    visibility = VISIBLE
                else
                    visibility = GONE
            }
            recyclerView?.apply{
                layoutManager = LinearLayoutManager(controller.context, RecyclerView.VERTICAL, false)

                val adapter = array?.let {
                    LogedExerciseDataAdapterNew(it,
                        null,
                        false,
                        false,
                        true,
                        2,
                        true,
                        fun(position: Float) {
                            println("POSITION_FROM_ADAPTER $position")
                            // Forwards the adapter's position straight to the chart, tying a row
                            // tap to the chart point with the same x.
                            setChartMarker(position)
                        })
                }
                this.adapter = adapter
                addItemDecoration(
                    DividerItemDecorator(
                        context.applicationContext,
                        false
                    )
                )
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    fun setupInputDropdown(
        fieldItem: ArrayList<String>,
        selectedWorkout: (Int) -> Unit
    ) {
        println("WORKOUTS_NAMES $fieldItem")
        workoutSpinner?.adapter = controller.context?.let {
            ArrayAdapter(
                it,
                R.layout.item_spinner_exercise,
                fieldItem
            )
        }
           // Evaluates to 0 for a non-empty list and to -1 for an empty one, since indexOf(null)
           // finds nothing.
           val nr = fieldItem.indexOf(fieldItem.firstOrNull())
           workoutSpinner?.setSelection(nr)
           workoutSpinner?.onItemSelectedListener =
               ExerciseDetailsNewPresenterSetupInputDropdownClosure2(selectedWorkout, fieldItem)




    }

    /**
     * Serves both axes; the y axis is detected by its toString containing "YAxis".
     */
    class MyValueFormatterNew(unitHead:String,array:ArrayList<GraphsData>) : ValueFormatter() {
        private val format = DecimalFormat("#0.##")
        var unitHead_ = unitHead
        var dateArry = array
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            if (axis.toString().contains("YAxis")){
                // 72.5 with unit "kg" gives "72.5 kg", and 80.0 gives "80 kg" because the pattern
                // drops zero decimals.
                return format.format(value) + " " + unitHead_
            } else {
                var date = ""
                try {
                    // The x value is truncated to an index into the data list; an out-of-range
                    // index or any conversion error yields an empty label.
                    date = convertDate(dateArry[value.toInt()].date_utc)
                }catch (e:Exception){
                    date = ""
                }
                return date.toString()
            }

        }
        /**
         * A null timestamp or a failed conversion gives an empty string; otherwise the result
         * looks like "5 Mar".
         */
        fun convertDate(date: Long?): String {
            return date?.let {
                DateTimeUtils.convertUnixTimestampToLocalDateTime(it)?.let {
                    DateTimeUtils.formatDateTime(it, "d MMM")
                }
            }.orEmpty()
        }
    }

    /**
     * Shows the highlighted point's value with its unit and draws a vertical accent line down to
     * the chart's bottom.
     */
    class CustomMarkerView(context: Context) : MarkerView(context, R.layout.custom_marker_layout) {
        val format = DecimalFormat("#0.##")

        /**
         * Without an accent colour the paint keeps the Paint default colour, black.
         */
        private val linePaint = Paint().apply {
            KIOThemeManager.shared.accentColor()?.let {
                color = it
            }
            strokeWidth = 3f // Set the width of the line
            style = Paint.Style.STROKE
        }

        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            if (e != null) {
                // The unit comes from the entry data set in reloadChartData, and an entry with no
                // string data shows no unit.
                val unit = e.data as? String ?: ""
                findViewById<TextView>(R.id.markerTextView).text = "${format.format(e.y)} $unit"
            }
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // Centers the marker horizontally above the highlighted point
            return MPPointF(-width / 2f, -height.toFloat())
        }

        override fun draw(canvas: Canvas, posX: Float, posY: Float) {
            // Draw a vertical line from the bottom of the chart to the marker position
            canvas.drawLine(posX, canvas.height - 25f, posX, posY  + 10f - 10, linePaint)

            // Call super to draw the marker itself
            super.draw(canvas, posX, posY)
        }
    }



}
