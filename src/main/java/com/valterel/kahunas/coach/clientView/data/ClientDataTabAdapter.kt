/*
 * Shows a list of collapsible line-chart cards, one per graph item, for a single client user. The
 * adapter keeps the item list and the user, and hands the user to each holder before binding it.
 * Each holder keeps its own selected date, week-or-month mode, expanded flag and last server
 * response. Tapping a card's title expands it and requests data, and the date arrows and mode
 * buttons change the period and request again. Each response is stored on the holder and then
 * drawn by setData, which fills the summary texts and the chart.
 */
package com.valterel.kahunas.coach.clientView.data

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valterel.kahunas.R
import com.valterel.kahunas.databinding.ItemGraphBinding
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIODailyWeightItem
import com.valterel.kahunas.supportingFiles.model.KIOGraphItem
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.MyValueFormatter
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson
import java.text.DecimalFormat
import org.joda.time.DateTime

class ClientDataTabAdapter : RecyclerView.Adapter<ClientDataTabAdapter.GraphItemHolder>() {
    /**
     * State in these fields outlives a rebind, because bind does not reset selectedDate,
     * weekSelected, showGraph or dataResponse.
     */
    class GraphItemHolder(val itemBinding: ItemGraphBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        var currentItem: KIOGraphItem? = null

        var currentUser: KIOUser? = null
        /**
         * Starts at the current UTC time. The prev and next buttons move it by one week or one
         * month, depending on weekSelected.
         */
        var selectedDate: DateTime = DateTimeUtils.getCurrentDateTimeUTC()
        var dateTextView: TextView? = null
        var monthTypeButton: Button? = null
        var weekTypeButton: Button? = null
        var weekSelected: Boolean = true
        var chartView: LineChart? = null
        var showGraph: Boolean = false
        /**
         * Last response from viewGraph. getDataArray parses its data field on every call, and
         * title taps read it to choose which details block to show.
         */
        var dataResponse: ApiResponse? = null

        fun bind(item: KIOGraphItem) {
            currentItem = item
            KIOThemeManager.shared.accentColor()?.let {
                itemBinding.arrowImage.imageTintList =
                    ColorStateList.valueOf(it)
                itemBinding.prevDateImageView.imageTintList =
                    ColorStateList.valueOf(it)
                itemBinding.nextDateImageView.imageTintList =
                    ColorStateList.valueOf(it)
            }
            itemBinding.titleTextView.text = item.name ?: ""
            // Toggles expansion. Expanding starts a request, but the request answers later, so the
            // details block chosen here follows the response left by an earlier load, if there is
            // one. Collapsing hides both detail blocks.
            itemBinding.titleView.setOnClickListener {
                showGraph = !showGraph
                itemBinding.graphView.visibility = if (showGraph) View.VISIBLE else View.GONE
                if (showGraph) {
                    loadData()
                    dataResponse?.also { data ->
                        if (weekSelected) {
                            itemBinding.weekDetails.visibility = View.VISIBLE
                            itemBinding.monthDetails.visibility = View.GONE
                        } else {
                            itemBinding.weekDetails.visibility = View.GONE
                            itemBinding.monthDetails.visibility = View.VISIBLE
                        }
                    }
                }
                if (!showGraph) {
                    itemBinding.weekDetails.visibility = View.GONE
                    itemBinding.monthDetails.visibility = View.GONE
                }
            }
            dateTextView = itemBinding.dateTextView
            monthTypeButton = itemBinding.monthTypeButton
            weekTypeButton = itemBinding.weekTypeButton
            chartView = itemBinding.lineChart

            // The view fields above must be assigned before these calls. setupChartView and the
            // mode-button code reach views through those nullable fields, and their safe calls
            // would silently skip any view still null.
            setupChartView()
            initTargets()
            reloadTypeSelector()
        }

        fun initTargets() {
            itemBinding.prevDateButton.setOnClickListener {
                // Steps back one period of the current mode and then reloads. A Wednesday becomes
                // the Wednesday a week earlier, or the same day of the previous month.
                selectedDate = if (weekSelected) {
                    selectedDate.minusWeeks(1)
                } else {
                    selectedDate.minusMonths(1)
                }
                loadData()
            }
            itemBinding.nextDateButton.setOnClickListener {
                selectedDate = if (weekSelected) {
                    selectedDate.plusWeeks(1)
                } else {
                    selectedDate.plusMonths(1)
                }
                loadData()
            }
            // Switching mode restyles the buttons and reloads for the same selectedDate, which is
            // not reset.
            weekTypeButton?.setOnClickListener {
                weekSelected = true
                reloadTypeSelector()
                loadData()
            }
            monthTypeButton?.setOnClickListener {
                weekSelected = false
                reloadTypeSelector()
                loadData()
            }
        }

        /**
         * Highlights the active mode button with the accent tint and the background colour as its
         * text colour. The other button gets the background colour as its tint and the secondary
         * text colour. Nothing changes when no accent colour is set.
         */
        private fun reloadTypeSelector() {
            KIOThemeManager.shared.accentColor()?.let {
                val textColor = itemView.context?.getColor(R.color.BackgroundColor) ?: -1
                val textNotSelectedColor = itemView.context?.getColor(R.color.SecondaryTextColor) ?: -7829368
                val colorSelected = itemView.context?.getColor(R.color.BackgroundColor) ?: Color.TRANSPARENT

                if (weekSelected) {
                    weekTypeButton?.setBackgroundTintList(ColorStateList.valueOf(it))
                    weekTypeButton?.setTextColor(textColor)
                    monthTypeButton?.setBackgroundTintList(ColorStateList.valueOf(colorSelected))
                    monthTypeButton?.setTextColor(textNotSelectedColor)
                } else {
                    monthTypeButton?.setBackgroundTintList(ColorStateList.valueOf(it))
                    monthTypeButton?.setTextColor(textColor)
                    weekTypeButton?.setBackgroundTintList(ColorStateList.valueOf(colorSelected))
                    weekTypeButton?.setTextColor(textNotSelectedColor)
                }
            }
        }

        /**
         * Hides the description, the legend and every axis, so only the line and its value labels
         * are drawn.
         */
        private fun setupChartView() {
            chartView?.description?.isEnabled = false
            chartView?.legend?.isEnabled = false
            chartView?.xAxis?.isEnabled = false
            chartView?.axisLeft?.isEnabled = false
            chartView?.axisRight?.isEnabled = false
        }

        /**
         * Requests data for the selected period, and returns without a request if the user or its
         * uuid is missing. The item type falls back to an empty string, and the mode is sent as
         * "week" or "month".
         */
        fun loadData() {
            val selectedDate = selectedDate
            val currentUser = currentUser ?: return
            val currentUserId = currentUser.uuid ?: return

            val type = if (weekSelected) "week" else "month"
            ApiClient.viewGraph(
                currentItem?.type ?: "",
                selectedDate,
                type,
                currentUserId,
                object : ApiHelper.ApiRequestCallback {
                    override fun onResponse(response: ApiResponse?) {
                        Log.d("API", response?.data.toString())
                        // Stored before setData is called, because setData takes its chart points
                        // from getWeightsArray, which reads this field rather than the parameter.
                        dataResponse = response
                        setData(dataResponse)
                    }
                    override fun onFailure(
                        errorCode: Int?,
                        errorMessage: String?,
                        response: ApiResponse?
                    ) {
                    }
                }
            )
        }

        /**
         * Fills the card from a response. It sets the date text and clears the chart, then stops
         * if there are no weights, leaving the earlier summary texts in place. Otherwise it shows
         * the details block for the current mode, writes the summaries and rebuilds the chart.
         */
        fun setData(data: ApiResponse?) {
            dateTextView?.text = data?.otherWeightDetails?.textMsg ?: ""

            val weightsData = getWeightsArray()

            // Clearing happens before the empty check, so a period without data shows an empty
            // chart instead of the previous period's line. Exceptions thrown while clearing are
            // ignored.
            try {
                chartView?.clearValues()
                chartView?.notifyDataSetChanged()
            } catch(e : Exception) {}

            if (weightsData.isEmpty()) return

            if (weekSelected) {
                itemBinding.weekDetails.visibility = View.VISIBLE
                itemBinding.monthDetails.visibility = View.GONE
            } else {
                itemBinding.weekDetails.visibility = View.GONE
                itemBinding.monthDetails.visibility = View.VISIBLE
            }

            val units = unit() ?: ""
            // Keeps up to two decimals and at least one integer digit, so 72.456 becomes "72.46"
            // and 70.0 becomes "70". The unit is appended with no space, so "kg" gives "70kg".
            val oneDecimalFormatter = DecimalFormat("#0.##")


            itemBinding.avgWeekTitle.text = "Avg ${currentItem?.name ?: ""} for the week:"
            // Each summary value is written only when present, so a missing value leaves whatever
            // text the view already had.
            data?.otherWeightDetails?.weekAvgGraph?.thisWeek?.also {
                itemBinding.avgWeekText.text = oneDecimalFormatter.format(it) + units
            }
            data?.otherWeightDetails?.weekAvgGraph?.difference?.also {
                itemBinding.diffWeekText.text = oneDecimalFormatter.format(it) + units
            }

            itemBinding.monthStartTextTitle.text = "${currentItem?.name} at start of month:"
            itemBinding.avgMonthTitle.text = "${currentItem?.name} at end of month (average):"
            itemBinding.avgMonthWeekTitle.text = "Avg ${currentItem?.name} difference each week:"
            data?.otherWeightDetails?.monthAvgGraph?.start?.also {
                itemBinding.monthStartText.text = oneDecimalFormatter.format(it) + units
            }
            data?.otherWeightDetails?.monthAvgGraph?.end_avg?.also {
                itemBinding.avgMonthText.text = oneDecimalFormatter.format(it) + units
            }
            data?.otherWeightDetails?.monthAvgGraph?.each_week?.also {
                itemBinding.avgMonthWeekText.text = oneDecimalFormatter.format(it) + units
            }

            val entries = arrayListOf<Entry>()
            // Adds one point per weight, with x as the list index (0, 1, 2…) rather than a date.
            // The unit is attached as entry data unless it contains "rating" or "number" in any
            // case, so "kg" is attached but "Rating" is not. Weights of zero or below keep the
            // Entry's default y, including missing weights, which getWeightsArray maps to 0.
            weightsData.forEachIndexed { index, weight ->
                Entry().also { newEntry ->
                    if (!units.contains("rating", true) && !units.contains("number", true)) {
                        newEntry.data = units
                    }
                    newEntry.x = index.toFloat()
                    if (weight > 0) newEntry.y = weight
                    entries.add(newEntry)
                }
            }

            val dataSet = LineDataSet(entries, "")
            // The line and fill use the accent colour when one is set. A fillAlpha of 50 out of
            // 255 makes the fill translucent.
            KIOThemeManager.shared.accentColor()?.also {
                dataSet.color = it
                dataSet.fillColor = it
                dataSet.fillAlpha = 50
            }
            dataSet.setDrawCircles(false)
            dataSet.lineWidth = 2f
            dataSet.valueFormatter = MyValueFormatter()
            itemView.context?.apply {
                dataSet.valueTextColor = ContextCompat.getColor(this, R.color.TextColor)
            }
            dataSet.valueTextSize = 13f
            dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            dataSet.setDrawFilled(true)
            val lineDataSets = arrayOf<ILineDataSet>(dataSet)
            val lineData = LineData(*lineDataSets)
            // Replacing the data, notifying and invalidating makes the chart recompute its bounds
            // and redraw.
            chartView?.data = lineData

            chartView?.xAxis?.setDrawLabels(true)
            chartView?.notifyDataSetChanged()

            chartView?.invalidate()

            // A response can arrive after the card was collapsed, so in that case the details
            // shown above are hidden again.
            if (!showGraph) {
                itemBinding.weekDetails.visibility = View.GONE
                itemBinding.monthDetails.visibility = View.GONE
            }
        }

        /**
         * Parses the stored response's data with Gson as a JSON array of daily items. Returns null
         * when there is no response or data, or when parsing throws, for example when data is not
         * an array.
         */
        private fun getDataArray(): ArrayList<KIODailyWeightItem>? {
            try {
                val gson = Gson()
                val jsonData = dataResponse?.data ?: return null
                val jsonArray = gson.fromJson(jsonData.asJsonArray, Array<KIODailyWeightItem>::class.java)
                return ArrayList(jsonArray.asList())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Returns the weights in response order, with a missing weight as 0f, or an empty list
         * when getDataArray gives null. Each call parses the response again.
         */
        fun getWeightsArray(): ArrayList<Float> {
            val weights = arrayListOf<Float>()
            getDataArray()?.forEach { weight ->
                weights.add(weight.weight ?: 0f)
            }
            return weights
        }

        /**
         * Takes the unit from the first item only, and gives null for an empty or unparsable
         * array.
         */
        fun unit(): String? {
            getDataArray()?.also {
                return it.firstOrNull()?.unit
            }
            return null
        }

    }

    /**
     * Backing list, replaced in place by updateItems.
     */
    private val array = arrayListOf<KIOGraphItem>()

    /**
     * Copied into each holder on bind, and a holder keeps the user from its last bind.
     */
    var currentUser: KIOUser? = null

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GraphItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemGraphBinding.inflate(inflater, parent, false)
        return GraphItemHolder(binding)
    }

    /**
     * Clears the list and copies in the new items, then notifies a full refresh so every position
     * rebinds.
     */
    fun updateItems(newArray: ArrayList<KIOGraphItem>) {
        array.clear()
        array.addAll(newArray)
        notifyDataSetChanged()
    }

    /**
     * The user is set before bind, so any later loadData from this holder can use it.
     */
    override fun onBindViewHolder(holder: GraphItemHolder, position: Int) {
        holder.currentUser = currentUser
        val data = array[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int {
        return array.size
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only for the same position, so each holder's state stays with its row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
