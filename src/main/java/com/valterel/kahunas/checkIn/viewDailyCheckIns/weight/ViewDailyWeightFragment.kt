/*
 * Shows one user's weight check-ins for a week or a month around a chosen date, as summary
 * averages and a filled line chart. The view model holds the shared state: the selected date, the
 * week/month flag, the user, the fetched response and the weights for the chart. Buttons only
 * change that state, and LiveData observers then call loadData. Its response is written back into
 * the view model and passes through setData to the text fields and reloadChartData. initUI must
 * run first, since the later methods read the view references it caches.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.weight

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseFragment
import com.valterel.kahunas.databinding.ViewDailyWeightFragmentBinding
import com.valterel.kahunas.supportingFiles.Extensions.showFailureMessage
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.MyValueFormatter
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import android.widget.Button
import android.widget.TextView
import java.text.DecimalFormat

class ViewDailyWeightFragment :
    BaseFragment<ViewDailyWeightFragmentBinding>(ViewDailyWeightFragmentClosure) {

    /**
     * Null until onViewCreated, so a setUser call made earlier only stores the user in
     * currentUser, and loadData returns at once.
     */
    private var viewModel: ViewDailyWeightViewModel? = null

    //    UI
    var dateTextView: TextView? = null
    var weekTypeButton: Button? = null
    var monthTypeButton: Button? = null
    var chartView: LineChart? = null

    //    Data
    var currentUser: KIOUser? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()

        viewModel = ViewModelProvider(this)[ViewDailyWeightViewModel::class.java]
        // Keeps a user the view model already holds, for example after a configuration change, and
        // otherwise adopts one handed to setUser before the view existed.
        viewModel?.currentUser?.let {
            it.value = viewModel?.currentUser?.value ?: currentUser
        }

        // LiveData delivers any value it already holds when observing starts, so these observers
        // can call loadData at once; if selectedDate and weekSelected are both set, each starts a
        // request.
        viewModel?.selectedDate?.observe(viewLifecycleOwner) {
            loadData()
        }

        // Switching between week and month restyles the selector before fetching data for the new
        // range.
        viewModel?.weekSelected?.observe(viewLifecycleOwner) {
            reloadTypeSelector()
            loadData()
        }

        viewModel?.data?.observe(viewLifecycleOwner) {
            setData(it)
        }
    }

    fun setData(data: ApiResponse?) {
        dateTextView?.text = data?.otherWeightDetails?.textMsg ?: ""

        val unit = viewModel?.unit() ?: ""
        // Gives up to two decimals, no trailing zeros and at least one integer digit: 72.456 shows
        // as 72.46 and 0.5 as 0.5, each followed by the unit.
        val decimalFormat = DecimalFormat("#0.##")

        // Each field is updated only when its value is present; a missing value leaves the
        // previous text in place.
        data?.otherWeightDetails?.weekAvgWeight?.thisWeek?.let {
            binding?.avgWeekText?.text = "${decimalFormat.format(it)}$unit"
        }

        data?.otherWeightDetails?.weekAvgWeight?.difference?.let {
            binding?.diffWeekText?.text = "${decimalFormat.format(it)}$unit"
        }

        data?.otherWeightDetails?.monthAvgWeight?.start?.let {
            binding?.monthStartText?.text = "${decimalFormat.format(it)}$unit"
        }

        data?.otherWeightDetails?.monthAvgWeight?.end_avg?.let {
            binding?.avgMonthText?.text = "${decimalFormat.format(it)}$unit"
        }

        data?.otherWeightDetails?.monthAvgWeight?.each_week?.let {
            binding?.avgMonthWeekText?.text = "${decimalFormat.format(it)}$unit"
        }

        // The chart is drawn from viewModel.weightsArray rather than from the response passed in.
        reloadChartData()
    }

    /**
     * Stores the user in both the field and the view model, then reloads with the new user.
     */
    fun setUser(user: KIOUser?) {
        currentUser = user
        viewModel?.currentUser?.value = user
        loadData()
    }

    /** ------------------- Requests ------------------- */
    fun loadData() {
        // Stops without a request if no date, user or user uuid is set.
        val date = viewModel?.selectedDate?.value ?: return
        val user = viewModel?.currentUser?.value ?: return
        val uuid = user.uuid ?: return
        // Any weekSelected value other than true, including null, requests the month range.
        val type = if (viewModel?.weekSelected?.value == true) "week" else "month"


        ApiClient.viewDailyWeight(
            date,
            type,
            uuid,
            object : ApiHelper.ApiRequestCallback {
                override fun onResponse(response: ApiResponse?) {
                    Log.d("API", response?.data.toString())
                    // Writing to data fires the observer set up in onViewCreated, which calls
                    // setData.
                    viewModel?.data?.value = response
                }

                override fun onFailure(
                    responseCode: Int?,
                    message: String?,
                    response: ApiResponse?
                ) {
                    // The failure message needs the activity, so nothing is shown once the
                    // fragment is detached.
                    activity?.let {
                        it.showFailureMessage(message)
                    }
                }
            })
    }

    /** ------------------- UI ------------------- */

    fun initUI() {
        dateTextView = binding?.dateTextView
        weekTypeButton = binding?.weekTypeButton
        monthTypeButton = binding?.monthTypeButton
        chartView = binding?.lineChart

        setupChartView()
        setTheme()
        initTargets()
    }

    fun setTheme() {
        // Without an accent color the arrow images keep their default tint.
        val color = KIOThemeManager.shared.accentColor() ?: return
        binding?.prevDateImageView?.imageTintList = ColorStateList.valueOf(color)
        binding?.nextDateImageView?.imageTintList = ColorStateList.valueOf(color)
    }

    fun initTargets() {
        binding?.prevDateButton?.setOnClickListener {
            // Only an explicit false steps by months; true or null step by weeks. The new date
            // fires the selectedDate observer, which reloads.
            if (viewModel?.weekSelected?.value == false) {
                viewModel?.selectedDate?.let {
                    it.value = it.value?.minusMonths(1)
                }
            } else {
                viewModel?.selectedDate?.value = viewModel?.selectedDate?.value?.minusWeeks(1)
            }
        }

        binding?.nextDateButton?.setOnClickListener {
            if (viewModel?.weekSelected?.value == false) {
                viewModel?.selectedDate?.let {
                    it.value = it.value?.plusMonths(1)
                }
            } else {
                viewModel?.selectedDate?.value = viewModel?.selectedDate?.value?.plusWeeks(1)
            }
        }

        weekTypeButton?.setOnClickListener {
            // Setting the flag lets the weekSelected observer restyle the selector and reload;
            // these buttons do not touch the views directly.
            viewModel?.weekSelected?.value = true
        }
        monthTypeButton?.setOnClickListener {
            viewModel?.weekSelected?.value = false
        }
    }

    private fun reloadTypeSelector() {
        // With no accent color the method returns before any styling, so the week and month detail
        // panels also keep their current visibility.
        val mainColor = KIOThemeManager.shared.accentColor() ?: return
        // The selected text color and the unselected background both come from BackgroundColor;
        // only their fallbacks differ when there is no context.
        val whiteColor = context?.getColor(R.color.BackgroundColor) ?: Color.WHITE
        val grayColor = context?.getColor(R.color.SecondaryTextColor) ?: Color.GRAY
        val clearColor = context?.getColor(R.color.BackgroundColor) ?: Color.TRANSPARENT

        if (viewModel?.weekSelected?.value == true) {
            weekTypeButton?.backgroundTintList = ColorStateList.valueOf(mainColor)
            weekTypeButton?.setTextColor(whiteColor)
            monthTypeButton?.backgroundTintList = ColorStateList.valueOf(clearColor)
            monthTypeButton?.setTextColor(grayColor)

            binding?.weekDetails?.visibility = VISIBLE
            binding?.monthDetails?.visibility = GONE

        } else {
            monthTypeButton?.backgroundTintList = ColorStateList.valueOf(mainColor)
            monthTypeButton?.setTextColor(whiteColor)
            weekTypeButton?.backgroundTintList = ColorStateList.valueOf(clearColor)
            weekTypeButton?.setTextColor(grayColor)

            binding?.weekDetails?.visibility = GONE
            binding?.monthDetails?.visibility = VISIBLE
        }
    }

    /** ------------------- Chart View ------------------- */

    private fun setupChartView() {
        // Hides every chart decoration, so only the filled line and its value labels remain.
        chartView?.description?.isEnabled = false
        chartView?.legend?.isEnabled = false
        chartView?.xAxis?.isEnabled = false
        chartView?.axisLeft?.isEnabled = false
        chartView?.axisRight?.isEnabled = false
    }

    private fun reloadChartData() {
        val data = viewModel?.weightsArray

        // Clears the previous series first, so an empty or missing weights array leaves a blank
        // chart instead of old data. Any exception raised here is ignored.
        try {
            chartView?.clearValues()
            chartView?.notifyDataSetChanged()
        } catch (ex: Exception) {
        }

        if (data.isNullOrEmpty()) return

        val unit = viewModel?.unit() ?: ""
        val entries = ArrayList<Entry>()
        // x keeps the array index even when a point is skipped, so gaps stay in place: [80, 0,
        // 79.5] gives points at x=0 and x=2.
        for (i in data.indices) {
            val entry = Entry()
            entry.data = unit
            entry.x = i.toFloat()

            // Zero or negative weights are left out of the series.
            if (data[i] > 0) {
                entry.y = data[i]
                entries.add(entry)
            }
        }

        val dataSet = LineDataSet(entries, "").apply {
            // Without an accent color the line and fill keep the library's default colors.
            val color = KIOThemeManager.shared.accentColor()

            if (color != null) {
                this.color = color
                this.fillColor = color
                // Fill alpha is on a 0 to 255 scale, so the area under the line is mostly
                // transparent.
                this.fillAlpha = 50
            }

            setDrawCircles(false)
            lineWidth = 2f
            valueFormatter = MyValueFormatter()

            context?.let {
                valueTextColor = ContextCompat.getColor(it, R.color.TextColor)
            }
            valueTextSize = 13f

            // Draws a smoothed curve between the points instead of straight segments.
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER

            setDrawFilled(true)
        }

        val lineData = LineData(dataSet)
        // Assigning data and then calling notifyDataSetChanged makes the chart redraw with the new
        // series.
        chartView?.data = lineData
        chartView?.xAxis?.setDrawLabels(true)
        chartView?.notifyDataSetChanged()
    }
}
