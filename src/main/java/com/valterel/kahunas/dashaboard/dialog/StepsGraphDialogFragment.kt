/*
 * Shows a bottom sheet that charts step counts as bars for a chosen range: the last 7, 15 or 30
 * days, the last 3 months, or a custom from/to range picked with a date picker. Choosing a filter
 * sets `graphFilter`, restyles the filter chips in handleSelected and calls fetchData, which hides
 * the chart and runs StepsGraphDialogFragmentFetchDataStepsRecordsFromHealthSDKClosure1x1 on the
 * IO dispatcher. The companion functions convert Health Connect StepsRecord lists into
 * _StepsRecord, sum them per UTC day, pad missing days with zero-count entries, and scale counts
 * into BarData percentages of the largest count. convertTo13Bars folds a three-month series into
 * weekly averages. Tapping a bar reads localFilterDataList and maxBarValue to show that bar's
 * steps and date, so both must describe the bars currently drawn.
 */
package com.valterel.kahunas.dashaboard.dialog

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.health.connect.client.records.StepsRecord
import androidx.lifecycle.lifecycleScope
import com.valterel.kahunas.R
import com.valterel.kahunas.base.BaseBottomSheetDialog
import com.valterel.kahunas.base.common.extension.fault
import com.valterel.kahunas.base.common.extension.observe
import com.valterel.kahunas.databinding.StepsGraphFilterBottomSheetBinding
import com.valterel.kahunas.supportingFiles.Extensions.applyTheme
import com.valterel.kahunas.supportingFiles.Extensions.changeLayeredDrawableBackgroundColor
import com.valterel.kahunas.supportingFiles.KIOThemeManager
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.valterel.kahunas.uiUtils.custombarchart.BarData
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Year
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.koin.core.component.inject

class StepsGraphDialogFragment(
    context: AppCompatActivity,
) : BaseBottomSheetDialog<StepsGraphFilterBottomSheetBinding>(context, StepsGraphDialogFragmentClosure) {
    /**
     * Largest step count among the drawn bars. Bar values are percentages of it, so the tap
     * handler multiplies by it and divides by 100 to recover steps.
     */
    internal var maxBarValue: Int = 0

    /**
     * Starts on the 7-day filter, and the first handleSelected and fetchData calls in onCreate use
     * it.
     */
    internal var graphFilter: GraphFilter = GraphFilter.STEPS_LAST_7_DAYS()
    /**
     * Assigned only in initDatePickerDialog. Showing it before initDialog has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var datePickerDialog: DatePickerDialog

    /**
     * Tint with alpha for the divider. onCreate replaces this starting value when the theme
     * manager supplies an accent color, applying KIOThemeManager's alpha to it.
     */
    private var colorStateListWithAlpha = ColorStateList.valueOf(
        ColorUtils.setAlphaComponent(
            R.color.AccentColorAlpha,
            KIOThemeManager.shared.alphaValue,
        ),
    )

    /**
     * Opaque accent tint, bound to binding.colorState and used to recolor the selected filter
     * chip's layered background.
     */
    private var colorStateList = ColorStateList.valueOf(R.color.AccentColor)

    /**
     * Resolved lazily through Koin. attachListeners observes its errorEntity and clientGraphData.
     */
    private val weightDetailViewModel: WeightDetailViewModel by inject<WeightDetailViewModel>()

    /**
     * Bars currently drawn. The tap handler indexes it by bar index, so it must hold the same
     * bars, in the same order, as chartProgressBar.
     */
    internal var localFilterDataList: ArrayList<BarData> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Full screen width, with height wrapping the content.
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        // Only when the theme manager returns an accent color are both tints and
        // binding.colorState replaced. Otherwise the field defaults stay in use.
        KIOThemeManager.shared.accentColor()?.toInt()?.let { color ->
            colorStateListWithAlpha = ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(
                    color,
                    KIOThemeManager.shared.alphaValue,
                ),
            )
            colorStateList = ColorStateList.valueOf(color)
            binding.colorState = colorStateList
        }

        KIOThemeManager.shared.accentColor()?.toInt()?.let { color ->
            val accentColor = color
            binding.chartProgressBar.setProgressColor(accentColor)
        }

        // handleSelected runs before fetchData so the chip highlight and monthDatesTv visibility
        // match graphFilter before loading starts. setupClickListeners only registers lambdas, so
        // it is enough that initDialog creates datePickerDialog before any date field can be
        // tapped.
        handleSelected()
        fetchData()
        setupClickListeners()
        initDialog()
        attachListeners()
    }

    private fun setupClickListeners() {
        binding.stepsSubmenu.apply {
            weekTv.setOnClickListener {
                // Tapping the chip that is already active returns early, so it neither restyles
                // nor reloads.
                if (graphFilter is GraphFilter.STEPS_LAST_7_DAYS) return@setOnClickListener
                graphFilter = GraphFilter.STEPS_LAST_7_DAYS()
                handleSelected()
                fetchData()
            }

            fifteenDaysTv.setOnClickListener {
                if (graphFilter is GraphFilter.STEPS_LAST_15_DAYS) return@setOnClickListener
                graphFilter = GraphFilter.STEPS_LAST_15_DAYS()
                handleSelected()
                fetchData()
            }
            thirtyDaysTv.setOnClickListener {
                if (graphFilter is GraphFilter.STEPS_LAST_30_DAYS) return@setOnClickListener
                graphFilter = GraphFilter.STEPS_LAST_30_DAYS()
                handleSelected()
                fetchData()
            }
            threeMonthsTv.setOnClickListener {
                if (graphFilter is GraphFilter.STEPS_LAST_3_MONTHS) return@setOnClickListener
                graphFilter = GraphFilter.STEPS_LAST_3_MONTHS()
                handleSelected()
                fetchData()
            }
        }

        binding.stepsSubmenu.apply {
            fromDateTv.setOnClickListener {
                // Tells the picker callback built in initDialog which field the picked date goes
                // into.
                whichDate = DateSelectionType.STEPS_FROM
                datePickerDialog.show()
            }

            toDateTv.setOnClickListener {
                whichDate = DateSelectionType.STEPS_TO
                datePickerDialog.show()
            }
        }

        // This only guards the registration call. The lambda runs later on a tap, so exceptions
        // thrown inside it are not caught here.
        try {
            binding.chartProgressBar.setOnBarClickedListener { index ->
                val selectedBarData = localFilterDataList[index]
                // With hideBarValue the label is moved into pinText and barTitle is left empty, so
                // the date is read from whichever of the two holds it.
                val normalizeDate =
                    if (selectedBarData.barTitle.isNotEmpty()) {
                        selectedBarData.barTitle
                    } else {
                        selectedBarData.pinText
                    }
                // Expands a "d MMM" label to "EEE, d MMM, yyyy", using the latest year that does
                // not put the date after today.
                val date = getYearAndWeekday(normalizeDate!!)
                // Converts a percentage back to steps. For example, a bar value of 50 with
                // maxBarValue 8000 gives 50 * 8000 / 100 = 4000 steps.
                val selectedValue = selectedBarData.getBarValue() * maxBarValue / 100
                binding.stepsTextView.text = selectedValue.toDouble().roundToInt().toString()

                // Three-month bars are weekly averages, so the label shows a range. It runs from
                // this bar's date to the day before the next bar's date, or up to today for the
                // last bar.
                if (graphFilter is GraphFilter.STEPS_LAST_3_MONTHS) {
                    if (index + 1 < localFilterDataList.size) {
                        val nextBarDate =
                            getYearAndWeekday(localFilterDataList[index + 1].barTitle)
                        // subtractOneDay takes the "EEE, d MMM, yyyy" form and returns the
                        // previous day as "d MMM yyyy".
                        val nextBarData =
                            subtractOneDay(nextBarDate.orEmpty())
                        val currentBarData =
                            getYearAndWeekday(localFilterDataList[index].barTitle)
                        // removeDayFromDate drops the weekday prefix, so the start reads "d MMM,
                        // yyyy".
                        getAverageDateTextForThreeMonths(
                            removeDayFromDate(currentBarData.orEmpty()),
                            nextBarData,
                        )
                    } else {
                        // Has the same "d MMM, yyyy" shape as the start label it is paired with.
                        val currentDate =
                            currentDateInDDMMMYYYY
                        val currentBarData =
                            getYearAndWeekday(localFilterDataList[index].barTitle)
                        getAverageDateTextForThreeMonths(
                            removeDayFromDate(currentBarData.orEmpty()),
                            currentDate,
                        )
                    }
                } else {
                    // getDisplayDate replaces the label with "Today" when it names the current
                    // day.
                    binding.selectedPointDate.text =
                        getDisplayDate(date.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses with "EEE, dd MMM, yyyy" and compares the re-formatted date with today formatted by
     * the same pattern. Equal strings mean the input is today.
     */
    private fun getDisplayDate(inputDate: String): String {
        val sdf = SimpleDateFormat("EEE, dd MMM, yyyy", Locale.ENGLISH)

        return try {
            val parsedDate = sdf.parse(inputDate)
            val currentDate = sdf.format(Calendar.getInstance().time)
            val formattedDate = sdf.format(parsedDate!!)

            if (formattedDate == currentDate) {
                "Today"
            } else {
                inputDate
            }
        } catch (e: Exception) {
            // Any parse failure falls back to the input, so non-date text passes through
            // unchanged.
            inputDate
        }
    }

    internal fun getAverageDateTextForThreeMonths(
        currentBarData: String,
        nextBarData: String,
    ) {
        // Produces text of the form "Average of <start>- <end>".
        binding.selectedPointDate.text = "Average of $currentBarData- $nextBarData"
    }

    /**
     * Keeps the text after the first ", ", turning "EEE, d MMM, yyyy" into "d MMM, yyyy". If ", "
     * is absent, substringAfter returns the whole string, which is then trimmed.
     */
    internal fun removeDayFromDate(dateString: String): String {
        return dateString.substringAfter(", ").trim()
    }

    /**
     * The input must match "EEE, d MMM, yyyy" as built by getYearAndWeekday. Otherwise
     * LocalDate.parse throws DateTimeParseException, which this method does not catch. The output
     * formatter has no locale, so month names follow the device default locale.
     */
    private fun subtractOneDay(dateString: String): String {
        // Define the DateTimeFormatter for the full date format
        val formatter = DateTimeFormatter.ofPattern("EEE, d MMM, yyyy", Locale.ENGLISH)

        // Parse the string into a LocalDate object
        val date = LocalDate.parse(dateString.trim(), formatter)

        // Subtract one day
        val newDate = date.minusDays(1)

        // Define the formatter to output in "26 Apr 2024" format
        val newFormatter = DateTimeFormatter.ofPattern("d MMM yyyy")

        // Format the new date
        return newDate.format(newFormatter)
    }

    /**
     * Parses a "d MMM" label and assumes the latest year that does not put it after today. The result is formatted as "EEE,
     * d MMM, yyyy". Returns null if parsing fails, for example when the input already contains a
     * year.
     */
    internal fun getYearAndWeekday(dateString: String): String? {
        return try {
            // Year.now and LocalDate.now both use the system default zone.
            val currentYear = Year.now().value
            val formatter = DateTimeFormatter.ofPattern("d MMM yyyy")

            // Parse the date
            var parsedDate = LocalDate.parse("$dateString $currentYear", formatter)
            // A label that would fall after today must belong to last year, for example a December
            // label read in January.
            if (parsedDate.isAfter(LocalDate.now())) {
                parsedDate = LocalDate.parse("$dateString ${currentYear - 1}", formatter)
            }

            // Extract the day of the week and format the date
            val dayOfWeek = parsedDate.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
            val year = parsedDate.year

            "$dayOfWeek, ${parsedDate.dayOfMonth} ${
                parsedDate.month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.ENGLISH,
                )
            }, $year"
        } catch (e: Exception) {
            // Failures are only printed to standard output before returning null.
            println("Error parsing date: ${e.message}")
            null
        }
    }

    private fun attachListeners() {
        // Errors published on errorEntity are routed to handleFailure.
        fault(this, weightDetailViewModel.errorEntity) {
            handleFailure(it)
        }

        // clientGraphData updates are handed to StepsGraphDialogFragmentAttachListenersClosure2.
        observe(weightDetailViewModel.clientGraphData, StepsGraphDialogFragmentAttachListenersClosure2)
    }

    /**
     * Hides both the empty-state container and the chart while loading, and resets the date label
     * to the "today" string before starting the load.
     */
    private fun fetchData() {
        binding.stepsEmptyChartContainer.visibility = View.GONE
        binding.chartProgressBar.visibility = View.GONE
        binding.selectedPointDate.text = ContextCompat.getString(context, R.string.today)

        // lifecycleScope cancels the coroutine when the dialog's lifecycle is destroyed.
        lifecycleScope.launch {
            // The closure, given this dialog, is the block run on Dispatchers.IO. withContext
            // suspends the launched coroutine until that block finishes.
            withContext(
                Dispatchers.IO,
                StepsGraphDialogFragmentFetchDataStepsRecordsFromHealthSDKClosure1x1(this@StepsGraphDialogFragment),
            )
        }
    }

    /**
     * Sorts records by day and builds 12 seven-day windows from the earliest day, averaging each
     * window. Records after the 84th are averaged into a 13th bar. drop counts records rather than
     * days, so the two only agree when there is one record per day. For example, 92 daily records
     * give 12 weekly bars plus one bar averaging the last 8.
     */
    internal fun convertTo13Bars(preparedDataList: List<_StepsRecord>): List<_StepsRecord> {
        val dataWithLocalDates =
            preparedDataList.map { it to it.startTime.toLocalDate() }
                .sortedBy { it.second } // Sort by date

        // Determine the start and end dates
        val startDate: LocalDate =
            dataWithLocalDates.firstOrNull()?.second ?: LocalDate.now()
        // With no records, both ends default to today.
        val endDate: LocalDate =
            dataWithLocalDates.lastOrNull()?.second ?: LocalDate.now()

        // Generate 12 7-day intervals starting from startDate
        val intervals =
            generateSequence(startDate, StepsGraphDialogFragmentConvertTo13BarsIntervalStartDatesClosure(7))
                .take(12)
                .toList()

        // Group data into these intervals based on the date of each item
        val groupedData: List<List<_StepsRecord>> =
            intervals.map { intervalStart ->
                val intervalEnd = intervalStart.plusDays(6)
                // Both ends are inclusive, so each window covers exactly the seven days from
                // intervalStart to intervalStart + 6.
                dataWithLocalDates.filter { it.second in intervalStart..intervalEnd }.map {
                    it.first
                }
            }

        // Map each group to a _StepsRecord representing the average
        val averageData =
            groupedData.map { group ->
                val averageSteps =
                    if (group.isNotEmpty()) group.sumOf { it.count } / group.size else 0
                // Each bar spans from the first record's start to the last record's start. The
                // average uses integer division, so 50000 steps over 7 records gives 7142.
                _StepsRecord(
                    startTime = group.firstOrNull()?.startTime!!,
                    startZoneOffset = group.firstOrNull()?.startZoneOffset,
                    endTime = group.lastOrNull()?.startTime!!,
                    endZoneOffset = group.firstOrNull()?.endZoneOffset,
                    count = averageSteps,
                )
            }

        // Add an extra item for remaining data
        val remainingData =
            dataWithLocalDates.drop(84).map {
                it.first
            } // Drop the first 12 * 7 items

        // Combine average data with the extra item
        return averageData.toMutableList().apply {
            if (remainingData.isNotEmpty()) {
                // Integer average of the leftover records, truncated the same way as the weekly
                // bars.
                val remainingAverage = remainingData.sumOf { it.count } / remainingData.size
                val extraItem =
                    _StepsRecord(
                        startTime = remainingData.firstOrNull()?.startTime!!,
                        startZoneOffset = remainingData.firstOrNull()?.startZoneOffset,
                        endTime = remainingData.lastOrNull()?.startTime!!,
                        endZoneOffset = remainingData.firstOrNull()?.endZoneOffset,
                        count = remainingAverage,
                    )
                add(extraItem)
            }
        }
    }

    /**
     * Start of the current filter window, counting today as one of its days. Seven days gives
     * today minus 6, fifteen gives minus 14, and thirty gives minus 29.
     */
    internal val selectedGraphFilterValue: ZonedDateTime
        get() {
            val currentDate = ZonedDateTime.now()
            return when (graphFilter) {
                is GraphFilter.STEPS_LAST_15_DAYS -> {
                    currentDate.minusDays(14)
                }

                is GraphFilter.STEPS_LAST_30_DAYS -> {
                    currentDate.minusDays(29)
                }

                is GraphFilter.STEPS_LAST_3_MONTHS -> {
                    // Three calendar months back plus one day, so the window ends today without
                    // repeating the same day of the month.
                    currentDate.minusMonths(3).plusDays(1)
                }

                is GraphFilter.STEPS_LAST_7_DAYS -> {
                    currentDate.minusDays(6)
                }

                else -> {
                    currentDate.minusDays(6)
                }
            }
        }

    /**
     * Initial date shown by the picker, taken from DateTimeUtils as the current UTC time.
     */
    private var selectedDateTime: DateTime = DateTimeUtils.getCurrentDateTimeUTC()
    /**
     * Set by the from/to taps before the picker opens, and read in the picker callback.
     */
    private var whichDate: DateSelectionType = DateSelectionType.STEPS_FROM

    private fun initDialog() {
        binding.divider.backgroundTintList = colorStateListWithAlpha
        // The callback receives the picked date as "dd/MM/yyyy".
        initDatePickerDialog(selectedDateTime) {
            when (whichDate) {
                DateSelectionType.STEPS_FROM -> {
                    binding.stepsSubmenu.fromDateTv.text = it
                    // The filter switches to a custom range only once both fields hold a date.
                    // After the first pick the text is stored and the callback returns.
                    if (binding.stepsSubmenu.toDateTv.text.isNotEmpty()) {
                        binding.stepsSubmenu.customRangeTv
                        binding.stepsSubmenu.customRangeContainer.visibility = View.GONE
                        // Both field texts are converted with DateTimeUtils.getUnixTimeStamp using
                        // the same "dd/MM/yyyy" pattern they were written in.
                        graphFilter =
                            GraphFilter.STEPS_CUSTOME_RANGE(
                                FilterDateOption(
                                    DateTimeUtils.getUnixTimeStamp("dd/MM/yyyy", binding.stepsSubmenu.fromDateTv.text.toString()),
                                    DateTimeUtils.getUnixTimeStamp("dd/MM/yyyy", binding.stepsSubmenu.toDateTv.text.toString()),
                                ),
                            )
                        handleSelected()
                    } else {
                        return@initDatePickerDialog
                    }
                    if ((
                            graphFilter.selectedFilterDate.startDate.isNotEmpty() &&
                                graphFilter.selectedFilterDate.endDate.isNotEmpty()
                        )
                    ) {
                        // A span of fewer than 8 days, as computed by DateTimeUtils, shows
                        // customRangeContainer instead of reloading. Longer spans call fetchData.
                        if (DateTimeUtils.differenceOfDaysBetween(
                                binding.stepsSubmenu.fromDateTv.text.toString(),
                                binding.stepsSubmenu.toDateTv.text.toString(),
                                "dd/MM/yyyy",
                            ) < 8
                        ) {
                            binding.stepsSubmenu.customRangeContainer.visibility = View.VISIBLE
                        } else {
                            fetchData()
                        }
                    }
                }

                DateSelectionType.STEPS_TO -> {
                    // This branch mirrors the from branch, except that the picked date fills the
                    // "to" field and the "from" field must already be filled.
                    binding.stepsSubmenu.toDateTv.text = it
                    if (binding.stepsSubmenu.fromDateTv.text.isNotEmpty()) {
                        binding.stepsSubmenu.customRangeTv
                        binding.stepsSubmenu.customRangeContainer.visibility = View.GONE
                        graphFilter =
                            GraphFilter.STEPS_CUSTOME_RANGE(
                                FilterDateOption(
                                    DateTimeUtils.getUnixTimeStamp("dd/MM/yyyy", binding.stepsSubmenu.fromDateTv.text.toString()),
                                    DateTimeUtils.getUnixTimeStamp("dd/MM/yyyy", binding.stepsSubmenu.toDateTv.text.toString()),
                                ),
                            )
                        handleSelected()
                    } else {
                        return@initDatePickerDialog
                    }
                    if ((
                            graphFilter.selectedFilterDate.startDate.isNotEmpty() &&
                                graphFilter.selectedFilterDate.endDate.isNotEmpty()
                        )
                    ) {
                        if (DateTimeUtils.differenceOfDaysBetween(
                                binding.stepsSubmenu.fromDateTv.text.toString(),
                                binding.stepsSubmenu.toDateTv.text.toString(),
                                "dd/MM/yyyy",
                            ) < 8
                        ) {
                            binding.stepsSubmenu.customRangeContainer.visibility = View.VISIBLE
                        } else {
                            fetchData()
                        }
                    }
                }

                else -> {}
            }
        }
        // Themes the loading progress bar via the applyTheme extension.
        applyTheme(binding.progressBar)
    }

    /**
     * Today in "d MMM, yyyy", the same shape removeDayFromDate produces, so the two ends of the
     * average label match.
     */
    internal val currentDateInDDMMMYYYY: String
        get() {
            val currentDate = LocalDate.now()
            val formatter = DateTimeFormatter.ofPattern("d MMM, yyyy")
            return currentDate.format(formatter)
        }

    /**
     * Returns up to four "dd MMM" axis labels: the first record's day, days at one third and two
     * thirds of the span, and the last record's day. It reads first() and last(), so the input is
     * expected to be sorted by startTime. For a 29-day span, daysPerInterval is about 9.67, and
     * toLong truncation gives start + 9 and start + 19.
     */
    internal fun methodToGetMonthDates(preparedDataList: List<_StepsRecord>): List<String> {
        if (preparedDataList.isEmpty()) return emptyList() // Return empty list if no data

        // Extract start and end dates
        val startDate = preparedDataList.first().startTime.atZone(ZoneId.systemDefault()).toLocalDate()
        val endDate = preparedDataList.last().startTime.atZone(ZoneId.systemDefault()).toLocalDate()

        // Calculate the number of days between start and end dates
        val totalDays = ChronoUnit.DAYS.between(startDate, endDate).toInt()

        val dates = mutableListOf<String>()

        // Add start date to the list
        dates.add(startDate.format(DateTimeFormatter.ofPattern("dd MMM")))

        // Ranges of at most one day only get the start and, if different, the end date
        if (totalDays <= 1) {
            // A zero-day span yields only the start label. A one-day span yields the start and end
            // labels.
            if (totalDays == 1) {
                dates.add(endDate.format(DateTimeFormatter.ofPattern("dd MMM")))
            }
            return dates
        }

        // Split the range into three equal parts
        val daysPerInterval = totalDays.toDouble() / 3.0
        var currentFraction = daysPerInterval

        // Add two intermediary dates based on fractional calculations
        for (i in 1..2) {
            val date = startDate.plusDays(currentFraction.toLong())
            // Guards the intermediate dates so none lands past the end date.
            if (!date.isAfter(endDate)) {
                dates.add(date.format(DateTimeFormatter.ofPattern("dd MMM")))
            }
            currentFraction += daysPerInterval
        }

        // Add end date to the list
        dates.add(endDate.format(DateTimeFormatter.ofPattern("dd MMM")))

        return dates
    }

    /**
     * Expects a list-style string such as "[a, b, c]". It splits on ", " and pads between items
     * with non-breaking spaces so the labels spread across the view width minus 16dp on each side.
     */
    internal fun populateMonthDates(dates: String) {
        dates.replace("[", "")
        dates.replace("]", "")

        // Measured in pixels. Before layout the width is 0, the gap goes negative, and repeat with
        // a negative count appends nothing, so the dates end up separated by single spaces.
        val containerWidth =
            binding.monthDatesTv.width -
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    binding.monthDatesTv.resources.displayMetrics,
                ) * 2
        val paint = binding.monthDatesTv.paint
        val dateArray = dates.split(", ")
        val totalTextWidth = dateArray.fold(0f) { sum, date -> sum + paint.measureText(date) }
        val totalGap = containerWidth - totalTextWidth
        val gapCount = if (dateArray.size > 1) dateArray.size - 1 else 0
        val gapBetweenDates = if (gapCount > 0) totalGap / gapCount else 0f

        val spacedDates =
            buildString {
                dateArray.forEachIndexed { index, date ->
                    append(date)
                    if (index < dateArray.size - 1) {
                        append(" ")
                        // Converts the pixel gap into a count of spaces. For example, a 120px gap
                        // with 6px spaces appends 20 non-breaking spaces after the normal space.
                        val extraSpaces = (gapBetweenDates / paint.measureText(" ")).toInt()
                        repeat(extraSpaces) {
                            // Non-breaking spaces are used so the TextView neither wraps nor
                            // breaks the line at the padding.
                            append("\u00A0")
                        }
                    }
                }
            }

        // The brackets of the list-style input are stripped here, on the text that is actually
        // displayed.
        binding.monthDatesTv.text =
            spacedDates
                .replace("[", "")
                .replace("]", "")
    }

    /**
     * Joda months run 1–12 and DatePicker months run 0–11, hence the -1 when opening the picker
     * and the +1 when building the picked DateTime. The hour and minute of dateTime are carried
     * over into the result.
     */
    private fun initDatePickerDialog(
        dateTime: DateTime,
        selectedDateTime: (String) -> Unit,
    ) {
        datePickerDialog =
            DatePickerDialog(
                context,
                { _, year, monthOfYear, dayOfMonth ->
                    selectedDateTime(
                        DateTime(
                            year,
                            monthOfYear + 1,
                            dayOfMonth,
                            dateTime.hourOfDay,
                            dateTime.minuteOfHour,
                        ).toString("dd/MM/yyyy"),
                    )
                },
                dateTime.year,
                dateTime.monthOfYear - 1,
                dateTime.dayOfMonth,
            )
        // Caps the picker at the current moment, so future dates cannot be chosen.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
    }

    /**
     * Resets all four filter chips to the outlined style, then highlights the one matching
     * graphFilter. A custom range maps to null, which leaves every chip unhighlighted.
     */
    private fun handleSelected() {
        val selectedTextView: TextView? =
            when (graphFilter) {
                is GraphFilter.STEPS_LAST_7_DAYS -> {
                    binding.monthDatesTv.visibility = View.GONE
                    binding.stepsSubmenu.weekTv
                }

                is GraphFilter.STEPS_LAST_15_DAYS -> {
                    binding.monthDatesTv.visibility = View.GONE
                    binding.stepsSubmenu.fifteenDaysTv
                }

                is GraphFilter.STEPS_LAST_30_DAYS -> {
                    // The month-date axis row is shown only for the 30-day filter.
                    binding.monthDatesTv.visibility = View.VISIBLE
                    binding.stepsSubmenu.thirtyDaysTv
                }

                is GraphFilter.STEPS_LAST_3_MONTHS -> {
                    binding.monthDatesTv.visibility = View.GONE
                    binding.stepsSubmenu.threeMonthsTv
                }

                else -> {
                    null
                }
            }

        listOf(
            binding.stepsSubmenu.weekTv,
            binding.stepsSubmenu.fifteenDaysTv,
            binding.stepsSubmenu.thirtyDaysTv,
            binding.stepsSubmenu.threeMonthsTv,
        ).forEach { textView ->
            textView.setBackgroundResource(R.drawable.background_out_line_transparent)
            textView.setTextColor(ContextCompat.getColor(context, R.color.graphFilter_text_color))
        }

        selectedTextView?.setBackgroundResource(R.drawable.background_out_line_theme)
        selectedTextView?.setTextColor(ContextCompat.getColor(context, R.color.white))
        // Recolors the R.id.layered_item layer of the selected chip's layered drawable with the
        // current accent color.
        selectedTextView?.changeLayeredDrawableBackgroundColor(
            R.id.layered_item,
            colorStateList.defaultColor,
        )
    }

    companion object {
        /**
         * Pads records so that every day from startDate to endDate, both inclusive, has an entry.
         * Both bounds are parsed as ISO zoned date-times and reduced to dates in their own zones.
         * For example, a 7-day range with records on 5 distinct days gains 2 zero-count entries.
         */
        fun addMissingEntries(
            startDate: String,
            endDate: String,
            stepsRecords: List<_StepsRecord>,
        ): List<_StepsRecord> {
            val dateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
            val startLocalDate = ZonedDateTime.parse(startDate, dateTimeFormatter).toLocalDate()
            val endLocalDate = ZonedDateTime.parse(endDate, dateTimeFormatter).toLocalDate()

            // A day counts as present when a record's endTime, read as UTC, falls on it.
            val existingDates =
                stepsRecords.map { it.endTime.atZone(ZoneOffset.UTC).toLocalDate() }.toSet()

            val missingDates = mutableListOf<LocalDate>()
            var currentDate = startLocalDate
            while (!currentDate.isAfter(endLocalDate)) {
                if (!existingDates.contains(currentDate)) {
                    missingDates.add(currentDate)
                }
                currentDate = currentDate.plusDays(1)
            }

            // Each missing day gets a zero-count record running from midnight to 23:59:59, with
            // null offsets. The combined list is then sorted by startTime.
            val updatedStepsRecordData =
                stepsRecords +
                    missingDates.map { date ->
                        _StepsRecord(
                            startTime = date.atStartOfDay(),
                            startZoneOffset = null,
                            endTime = date.atTime(23, 59, 59),
                            endZoneOffset = null,
                            count = 0,
                        )
                    }

            return updatedStepsRecordData.sortedBy { it.startTime }
        }

        /**
         * Sums counts per UTC date of startTime and keeps the first record's times and offsets for
         * each day. groupBy preserves first-appearance order, so the output order follows the
         * input order.
         */
        fun prepareData(stepsRecordsFromHealthSDK: List<_StepsRecord>): List<_StepsRecord> {
            val groupedData =
                stepsRecordsFromHealthSDK.groupBy { it.startTime.atZone(ZoneOffset.UTC).toLocalDate() }

            return groupedData.map { (date, records) ->
                val totalCount = records.sumOf { it.count }
                _StepsRecord(
                    startTime = records.first().startTime,
                    startZoneOffset = records.first().startZoneOffset,
                    endTime = records.first().endTime,
                    endZoneOffset = records.first().endZoneOffset,
                    count = totalCount,
                )
            }
        }

        /**
         * Converts each Instant to a local date-time in the device's default zone and narrows the
         * Long count to Int. Any exception during mapping discards every record and returns an
         * empty list.
         */
        fun _stepsRecordMapper(response: List<StepsRecord>): List<_StepsRecord> {
            try {
                return response.map {
                    _StepsRecord(
                        startTime = LocalDateTime.ofInstant(it.startTime, ZoneId.systemDefault()),
                        endTime = LocalDateTime.ofInstant(it.endTime, ZoneId.systemDefault()),
                        count = it.count.toInt(),
                    )
                }
            } catch (e: Exception) {
                return emptyList()
            }
        }

        /**
         * Turns "yyyy-MM-dd", as produced by LocalDate.toString, into a "d MMM" label, formatted
         * in the default locale.
         */
        private fun formatDateForBarEntry(inputDate: String): String {
            val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val outputFormatter = DateTimeFormatter.ofPattern("d MMM")
            val date = LocalDate.parse(inputDate, inputFormatter)
            return date.format(outputFormatter)
        }

        /**
         * Each bar's value is its count as a percentage of the largest count. For example, 4000
         * steps with a maximum of 8000 gives 50. An empty input returns an empty list.
         */
        fun createBarDataList(
            dataList: List<_StepsRecord>,
            hideBarValue: Boolean = false,
        ): ArrayList<BarData> {
            val entries = ArrayList<BarData>()
            val maxStepCount = dataList.maxByOrNull { it.count }?.count?.toDouble() ?: 0.0

            for (item in dataList) {
                var barTitle = item.startTime.toLocalDate().toString()
                barTitle = formatDateForBarEntry(barTitle)
                val percentage = (item.count / maxStepCount) * 100
                var pinText = ""
                // With hideBarValue the date label moves into pinText and barTitle is left empty.
                // The bar-tap handler reads the date back from pinText in that case.
                if (hideBarValue) {
                    pinText = barTitle
                    barTitle = ""
                }
                entries.add(
                    BarData(barTitle, percentage.toFloat(), pinText),
                )
            }
            return entries
        }
    }
}
