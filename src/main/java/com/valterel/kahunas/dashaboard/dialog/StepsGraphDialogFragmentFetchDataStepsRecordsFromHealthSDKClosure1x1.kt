/*
 * Fills the steps sheet inside a coroutine: it derives a day-aligned window from the dialog's
 * filter, reads the records, pads missing days through the StepsGraphDialogFragment helpers and
 * builds bar data on the calling dispatcher, switching to the main thread only for the views.
 * maxBarValue and localFilterDataList on the dialog are overwritten on every run, empty or not.
 */
package com.valterel.kahunas.dashaboard.dialog

import android.view.View
import androidx.health.connect.client.HealthConnectClient
import com.valterel.kahunas.supportingFiles.wearables.HealthConnectProvider
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Reads the steps of the selected period from Health Connect, one bar per day (13 weekly averages
 * for three months), and shows them in the sheet; no records show the empty state.
 */
internal class StepsGraphDialogFragmentFetchDataStepsRecordsFromHealthSDKClosure1x1(
    private val dialog: StepsGraphDialogFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filter = dialog.graphFilter
        val zone = ZoneId.systemDefault()
        // By default the window runs from midnight of selectedGraphFilterValue's day up to now.
        var start = dialog.selectedGraphFilterValue.truncatedTo(ChronoUnit.DAYS)
        var end = ZonedDateTime.now()
        // A custom range replaces both ends: midnight of the start day to 23:59:59 of the end day,
        // so the end day is read in full; the same date for both gives exactly one day.
        if (filter is GraphFilter.STEPS_CUSTOME_RANGE) {
            start = Instant.ofEpochSecond(filter.selectedFilterDate.startDate.toLong()).atZone(zone)
                .truncatedTo(ChronoUnit.DAYS)
            end = Instant.ofEpochSecond(filter.selectedFilterDate.endDate.toLong()).atZone(zone)
                .truncatedTo(ChronoUnit.DAYS).plusDays(1).minusSeconds(1)
        }
        val records = HealthConnectProvider.readStepsByTimeRange(
            HealthConnectClient.getOrCreate(dialog.context), start.toInstant(), end.toInstant()
        ).first()
        // Days without records still get an entry, so each day has a bar.
        val days = StepsGraphDialogFragment.addMissingEntries(
            start.format(DateTimeFormatter.ISO_ZONED_DATE_TIME),
            end.format(DateTimeFormatter.ISO_ZONED_DATE_TIME),
            StepsGraphDialogFragment.prepareData(StepsGraphDialogFragment._stepsRecordMapper(records))
        )
        val bars = if (filter is GraphFilter.STEPS_LAST_3_MONTHS) dialog.convertTo13Bars(days) else days
        val barData = StepsGraphDialogFragment.createBarDataList(
            bars, hideBarValue = filter is GraphFilter.STEPS_LAST_30_DAYS
        )
        withContext(Dispatchers.Main) {
            val binding = dialog.binding
            dialog.maxBarValue = bars.maxOfOrNull { it.count } ?: 0
            dialog.localFilterDataList = barData
            // The empty state is decided by the raw records, not by the padded bars.
            if (records.isEmpty()) {
                binding.chartProgressBar.visibility = View.GONE
                binding.stepsEmptyChartContainer.visibility = View.VISIBLE
                binding.stepsTextView.text = "0"
                return@withContext
            }
            binding.stepsEmptyChartContainer.visibility = View.GONE
            binding.chartProgressBar.visibility = View.VISIBLE
            binding.chartProgressBar.setDataList(barData)
            binding.chartProgressBar.build()
            // The headline is the last bar, the newest day or newest interval, or 0 when there are
            // no bars.
            binding.stepsTextView.text = (bars.lastOrNull()?.count ?: 0).toString()
            if (filter is GraphFilter.STEPS_LAST_30_DAYS) {
                dialog.populateMonthDates(dialog.methodToGetMonthDates(days).toString())
            }
        }
    }
}
