/*
 * Runs a bottom sheet where the user picks a time range for a weight graph, either a preset (7, 15
 * or 30 days, 3 months) or a custom from/to date, then asks the shared view model for weight data
 * in that range and draws the result. onCreate fixes the setup order: colors, chip highlight,
 * first fetch, click listeners, date picker, then observers. The mutable graphFilter is the shared
 * state. Click handlers and the date picker callback replace it, handleSelected restyles the chips
 * from it, fetchData reads its start and end dates, and the data observer reads it to choose the
 * axis labels.
 */
package com.valterel.kahunas.dashaboard.dialog

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialog
import com.valterel.kahunas.base.common.extension.fault
import com.valterel.kahunas.base.common.extension.observe
import com.valterel.kahunas.dashaboard.ui.extension.formatFloatNumber
import com.valterel.kahunas.databinding.WeightGraphFilterBottomSheetBinding
import com.valterel.kahunas.dtos.graph.ClientDataRequestType
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.joda.time.DateTime
import org.koin.core.component.inject

/**
 * The constructor's activity serves both as the base dialog's context and as the source of the
 * initial accent colors in init.
 */
class WeightGraphDialogFragment(context: AppCompatActivity) :
    BaseBottomSheetDialog<WeightGraphFilterBottomSheetBinding>(
        context,
        WeightGraphFilterBottomSheetBinding::inflate,
    ) {
    /**
     * Injected through Koin, so every call below talks to whichever WeightDetailViewModel instance
     * Koin supplies.
     */
    private val weightDetailViewModel: WeightDetailViewModel by inject()
    /**
     * Records which text field the single shared date picker writes into; the from/to click
     * handlers set it just before showing the picker.
     */
    private var whichDate: DateSelectionType = DateSelectionType.WEIGHT_FROM
    private lateinit var colorStateList: ColorStateList
    private lateinit var colorStateListWithAlpha: ColorStateList
    /**
     * Read only when the picker is built, as its initially shown day and as the hour and minute
     * carried into each picked date.
     */
    private var selectedDateTime: DateTime = DateTimeUtils.getCurrentDateTimeUTC()
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Starts on the 7-day preset, so the first fetch in onCreate and the first chip highlight both
     * use the last week.
     */
    private var graphFilter: GraphFilter = GraphFilter.WEIGHT_LAST_7_DAYS()

    init {
        // Placeholder colors resolved from the accent color resources; onCreate
        // replaces both when the theme manager supplies an accent color.
        colorStateListWithAlpha =
            ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(context, R.color.AccentColorAlpha),
                    (KIOThemeManager.shared.alphaValue),
                ),
            )
        colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.AccentColor))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tapping outside or pressing back dismisses the sheet.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Full width and content height, so the sheet spans the screen horizontally.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.viewModel = weightDetailViewModel
        // When the theme manager has no accent color, the resource-based colors from init stay in
        // use and binding.colorState is left unset here.
        KIOThemeManager.shared.accentColor()?.let { mainColor ->
            colorStateListWithAlpha =
                ColorStateList.valueOf(
                    ColorUtils.setAlphaComponent(
                        mainColor,
                        (KIOThemeManager.shared.alphaValue),
                    ),
                )
            colorStateList = ColorStateList.valueOf(mainColor)
            binding.colorState = colorStateList
        }
        // handleSelected must run before fetchData so the default chip is already highlighted
        // while the first request loads.
        handleSelected()
        fetchData()
        setonClickListeners()
        // initDialog assigns the lateinit datePickerDialog, which the from/to click handlers set
        // up on the line above call show() on.
        initDialog()
        attachListeners()
    }

    private fun setonClickListeners() {
        // Each preset chip follows the same three steps: replace the filter, restyle the chips,
        // then request data for the new range.
        with(binding.weightSubmenu) {
            weekTv.setOnClickListener {
                graphFilter = GraphFilter.WEIGHT_LAST_7_DAYS()
                handleSelected()
                fetchData()
            }
            fifteenDaysTv.setOnClickListener {
                graphFilter = GraphFilter.WEIGHT_LAST_15_DAYS()
                handleSelected()
                fetchData()
            }
            thirtyDaysTv.setOnClickListener {
                graphFilter = GraphFilter.WEIGHT_LAST_30_DAYS()
                handleSelected()
                fetchData()
            }
            threeMonthsTv.setOnClickListener {
                graphFilter = GraphFilter.WEIGHT_LAST_3_MONTHS()
                handleSelected()
                fetchData()
            }
        }
        // Both date fields reuse one picker, so whichDate must be set before show() to route the
        // picked value to the right field.
        binding.weightSubmenu.fromDateTv.setOnClickListener {
            whichDate = DateSelectionType.WEIGHT_FROM
            datePickerDialog.show()
        }
        binding.weightSubmenu.toDateTv.setOnClickListener {
            whichDate = DateSelectionType.WEIGHT_TO
            datePickerDialog.show()
        }
    }

    private fun attachListeners() {
        // On a view model error, the spinner and the empty-state view are hidden before the error
        // goes to handleFailure.
        this.fault(
            this,
            weightDetailViewModel.errorEntity,
        ) {
            binding.progressDialog.isVisible = false
            binding.weightEmptyChartContainer.isVisible = false
            handleFailure(it)
        }
        // Each emitted list rebuilds the chart binding and decides between showing the chart with
        // its labels or the empty-state container.
        this.observe(
            weightDetailViewModel.clientGraphData,
        ) { graphDataList ->
            binding.weightChart.isVisible = graphDataList.isNotEmpty()
            binding.progressDialog.isVisible = false
            // A list that holds only zero values counts as empty. For example, values [0, 0, 0]
            // give showAny true but hasNonZero false, so the empty container is shown and the
            // chart is hidden.
            val showAny = graphDataList.isNotEmpty()
            val hasNonZero = graphDataList.any { it.value > 0 }
            binding.graphData =
                GraphDetailData(
                    graphData = graphDataList,
                    haveProgressData = hasNonZero && showAny,
                    colorState = colorStateList, colorStateAlpha = colorStateListWithAlpha,
                )
            if (hasNonZero && showAny) {
                binding.weightEmptyChartContainer.isVisible = false
                binding.selectedPointDate.isVisible = true
                binding.weightChart.isVisible = true
                binding.offSetDateTextView.isVisible = true
                binding.currentDateTextView.isVisible = true
            } else {
                binding.weightEmptyChartContainer.isVisible = true
                binding.selectedPointDate.isVisible = false
                binding.weightChart.isVisible = false
                binding.offSetDateTextView.isVisible = false
                binding.currentDateTextView.isVisible = false
            }
            // For a custom range both labels show the picked dates; otherwise the end label uses
            // the device's local date while the start label comes from getOffSetDate, so both
            // follow the current time rather than the dates actually returned.
            binding.currentDateTextView.text =
                if (graphFilter is GraphFilter.WEIGHT_CUSTOME_RANGE) {
                    formatPickedDate(binding.weightSubmenu.toDateTv.text)
                } else LocalDateTime
                    .now()
                    .format(
                        DateTimeFormatter.ofPattern(
                            "d MMM",
                        ),
                    )
            binding.offSetDateTextView.text =
                if (graphFilter is GraphFilter.WEIGHT_CUSTOME_RANGE) {
                    formatPickedDate(binding.weightSubmenu.fromDateTv.text)
                } else getOffSetDate("d MMM")
            // The left and right value labels show the first and last positive readings. For
            // values [0, 72.5, 0, 71] they show 72.5 and 71. With no positive value, both labels
            // get null text.
            graphDataList.firstOrNull { it.value > 0 }.let {
                binding.firstWeightValueTextView.text = it?.value?.toFloat()?.formatFloatNumber()
            }
            graphDataList.lastOrNull { it.value > 0 }.let {
                binding.secondWeightValueTextView.text = it?.value?.toFloat()?.formatFloatNumber()
            }
        }
    }

    /**
     * Converts the dd/MM/yyyy text the picker writes into the short axis form, for example day 5
     * of March becomes "5 Mar". LocalDate.parse throws if the text does not match the pattern.
     */
    private fun formatPickedDate(text: CharSequence): String =
        LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            .format(DateTimeFormatter.ofPattern("d MMM"))

    /**
     * Formats the computed start of the current preset range. The observer passes "d MMM",
     * overriding the default pattern.
     */
    private fun getOffSetDate(format: String = "dd MMM, yyyy"): String {
        val formatter = DateTimeFormatter.ofPattern(format)
        return getSelectedGraphFilterValue().format(
            formatter,
        )
    }

    /**
     * Offsets count today as one day of the range, so the 7-day preset starts 6 days back and the
     * 30-day preset starts 29 days back. The 3-month preset goes back three months and then
     * forward one day. Any other filter, including the custom range, falls back to 6 days.
     */
    private fun getSelectedGraphFilterValue(): ZonedDateTime =
        ZonedDateTime.now().run {
            when (graphFilter) {
                is GraphFilter.WEIGHT_LAST_7_DAYS -> minusDays(6)
                is GraphFilter.WEIGHT_LAST_15_DAYS -> minusDays(14)
                is GraphFilter.WEIGHT_LAST_30_DAYS -> minusDays(29)
                is GraphFilter.WEIGHT_LAST_3_MONTHS -> {
                    minusMonths(3).plusDays(1)
                }
                else -> minusDays(6)
            }
        }

    /**
     * Shows the spinner and hides the empty state before the request, so the observer or the fault
     * handler must hide the spinner again when the result arrives.
     */
    private fun fetchData() {
        binding.progressDialog.isVisible = true
        binding.weightEmptyChartContainer.isVisible = false
        weightDetailViewModel.fetchClientGraphData(
            requestType = ClientDataRequestType.WEIGHT,
            startDate = graphFilter.selectedFilterDate.startDate,
            endDate = graphFilter.selectedFilterDate.endDate,
        )
    }

    /**
     * Tints the divider with the translucent accent, builds the shared date picker whose callback
     * turns two picked dates into a custom-range filter, and themes the progress bar.
     */
    private fun initDialog() {
        binding.apply {
            divider.backgroundTintList = colorStateListWithAlpha
        }
        // The callback receives the picked day already formatted as dd/MM/yyyy by
        // initDatePickerDialog.
        initDatePickerDialog(selectedDateTime) { selectedDate ->
            with(binding.weightSubmenu) {
                when (whichDate) {
                    // Picking a start date changes nothing else until an end date is also present;
                    // only then is the custom filter built and possibly fetched.
                    DateSelectionType.WEIGHT_FROM -> {
                        fromDateTv.text = selectedDate
                        if (toDateTv.text.isNotEmpty()) {
                            customRangeTv.apply {
                                customRangeContainer.isVisible = false
                                // Both dd/MM/yyyy texts are converted by
                                // DateTimeUtils.getUnixTimeStamp into the filter's start and end
                                // values, which fetchData later sends to the view model.
                                graphFilter =
                                    GraphFilter.WEIGHT_CUSTOME_RANGE(
                                        FilterDateOption(
                                            startDate =
                                                DateTimeUtils.getUnixTimeStamp(
                                                    format = "dd/MM/yyyy",
                                                    date = fromDateTv.text.toString(),
                                                ),
                                            endDate =
                                                DateTimeUtils.getUnixTimeStamp(
                                                    format = "dd/MM/yyyy",
                                                    date = toDateTv.text.toString(),
                                                ),
                                        ),
                                    )
                                // With a custom filter, handleSelected finds no matching preset,
                                // so all four chips end up unhighlighted.
                                handleSelected()
                                // The day-difference check and any fetch happen only when both
                                // converted values are non-empty strings.
                                if (graphFilter.selectedFilterDate.startDate.isNotEmpty() &&
                                    graphFilter.selectedFilterDate.endDate.isNotEmpty()
                                ) {
                                    val diffInDays =
                                        DateTimeUtils.differenceOfDaysBetween(
                                            fromDateTv.text.toString(),
                                            toDateTv.text.toString(),
                                            "dd/MM/yyyy",
                                        )
                                    // Ranges shorter than 8 days show the range hint instead of loading data
                                    if (diffInDays < 8) {
                                        customRangeContainer.isVisible = true
                                    } else {
                                        fetchData()
                                    }
                                }
                            }
                        }
                    }

                    // Here toDateTv has just been set to the picked value, so the non-empty check
                    // tests that value and does not wait for a start date.
                    DateSelectionType.WEIGHT_TO -> {
                        toDateTv.text = selectedDate
                        if (toDateTv.text.isNotEmpty()) {
                            customRangeTv.apply {
                                customRangeContainer.isVisible = false
                                graphFilter =
                                    GraphFilter.WEIGHT_CUSTOME_RANGE(
                                        FilterDateOption(
                                            startDate =
                                                DateTimeUtils.getUnixTimeStamp(
                                                    format = "dd/MM/yyyy",
                                                    date = fromDateTv.text.toString(),
                                                ),
                                            endDate =
                                                DateTimeUtils.getUnixTimeStamp(
                                                    format = "dd/MM/yyyy",
                                                    date = toDateTv.text.toString(),
                                                ),
                                        ),
                                    )
                                handleSelected()
                                if (graphFilter.selectedFilterDate.startDate.isNotEmpty() &&
                                    graphFilter.selectedFilterDate.endDate.isNotEmpty()
                                ) {
                                    val diffInDays =
                                        DateTimeUtils.differenceOfDaysBetween(
                                            fromDateTv.text.toString(),
                                            toDateTv.text.toString(),
                                            "dd/MM/yyyy",
                                        )
                                    // Uses the same 8-day minimum as the start-date branch. For
                                    // example, a gap of 7 days shows the hint, while a gap of 8
                                    // days fetches.
                                    if (diffInDays < 8) {
                                        customRangeContainer.isVisible = true
                                    } else {
                                        customRangeContainer.isVisible = false
                                        fetchData()
                                    }
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // The Extensions scope supplies applyTheme as an extension on the progress bar.
        with(Extensions) {
            binding.progressBar.applyTheme()
        }
    }

    /**
     * Android's DatePicker numbers months from 0 and Joda from 1, hence the +1 when reading a pick
     * and the -1 when seeding the picker. For example, picking March arrives as month 2 and
     * becomes 3. The hour and minute are copied in but dropped by the dd/MM/yyyy output.
     */
    private fun initDatePickerDialog(
        dateTime: DateTime,
        selectedDateTime: (String) -> Unit,
    ) {
        datePickerDialog =
            DatePickerDialog(
                context,
                { _, year: Int, month: Int, day: Int ->
                    selectedDateTime(
                        DateTime(
                            year,
                            month + 1,
                            day,
                            dateTime
                                .hourOfDay,
                            dateTime.minuteOfHour,
                        ).toString("dd/MM/yyyy"),
                    )
                },
                dateTime.year,
                dateTime.monthOfYear - 1,
                dateTime.dayOfMonth,
            )
        // Capping the picker at the current time keeps future days unselectable for both the start
        // and the end date.
        datePickerDialog.datePicker.maxDate =
            System.currentTimeMillis()
    }

    /**
     * Resets all four preset chips to the outlined transparent style, then restyles only the chip
     * matching graphFilter. A custom range maps to null, so no chip is highlighted.
     */
    private fun handleSelected() {
        val selectedMenu =
            when (graphFilter) {
                is GraphFilter.WEIGHT_LAST_7_DAYS -> binding.weightSubmenu.weekTv
                is GraphFilter.WEIGHT_LAST_15_DAYS -> binding.weightSubmenu.fifteenDaysTv
                is GraphFilter.WEIGHT_LAST_30_DAYS -> binding.weightSubmenu.thirtyDaysTv
                is GraphFilter.WEIGHT_LAST_3_MONTHS -> binding.weightSubmenu.threeMonthsTv
                else -> null
            }
        val dialogContext = context
        binding.weightSubmenu.apply {
            with(weekTv) {
                setBackgroundResource(R.drawable.background_out_line_transparent)
                setTextColor(ContextCompat.getColor(dialogContext, R.color.graphFilter_text_color))
            }
            with(fifteenDaysTv) {
                setBackgroundResource(R.drawable.background_out_line_transparent)
                setTextColor(ContextCompat.getColor(dialogContext, R.color.graphFilter_text_color))
            }
            with(thirtyDaysTv) {
                setBackgroundResource(R.drawable.background_out_line_transparent)
                setTextColor(ContextCompat.getColor(dialogContext, R.color.graphFilter_text_color))
            }
            with(threeMonthsTv) {
                setBackgroundResource(R.drawable.background_out_line_transparent)
                setTextColor(ContextCompat.getColor(dialogContext, R.color.graphFilter_text_color))
            }
        }
        // The selected chip gets the themed background and white text, and its layered_item layer
        // is recolored to the accent so the highlight follows the theme color set in onCreate.
        selectedMenu?.let {
            it.setBackgroundResource(R.drawable.background_out_line_theme)
            it.setTextColor(ContextCompat.getColor(context, R.color.white))
            with(Extensions) {
                it.changeLayeredDrawableBackgroundColor(
                    R.id.layered_item,
                    colorStateList.defaultColor,
                )
            }
        }
    }
}
