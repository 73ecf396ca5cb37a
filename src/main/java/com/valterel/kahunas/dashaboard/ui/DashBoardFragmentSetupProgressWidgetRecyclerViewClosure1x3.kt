/*
 * Coroutine body for the dashboard steps card. It reads the step records of a short window, lets
 * the fragment toggle the card's data and empty views, and with data pads missing days and hands
 * the series to the chart's setGraphData extension. The AtomicReference lets code holding the same
 * reference read the outcome once this finishes.
 */
package com.valterel.kahunas.dashaboard.ui

import android.view.View
import androidx.health.connect.client.HealthConnectClient
import com.valterel.kahunas.dashaboard.dialog.StepsGraphDialogFragment
import com.valterel.kahunas.dashaboard.ui.extension.setGraphData
import com.valterel.kahunas.databinding.StepsChartItemBinding
import com.valterel.kahunas.dtos.graph.ClientGraphData
import com.valterel.kahunas.supportingFiles.wearables.HealthConnectProvider
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Reads the last four days of steps from Health Connect and draws them on the steps card, one bar
 * per day (days without records count 0). fetchData is left true when there are no records, so
 * the card shows its empty state.
 */
internal class DashBoardFragmentSetupProgressWidgetRecyclerViewClosure1x3(
    private val fragment: DashBoardFragment,
    private val itemBinding: StepsChartItemBinding,
    private val fetchData: AtomicReference<Boolean?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A detached fragment has no context, so nothing is read or drawn.
        val context = fragment.context ?: return
        val end = ZonedDateTime.now()
        // Three days back at midnight through now spans four calendar days: at 15:00 on the 10th
        // the window is 00:00 on the 7th to 15:00 on the 10th.
        val start = end.minusDays(3).truncatedTo(ChronoUnit.DAYS)
        val records = HealthConnectProvider.readStepsByTimeRange(
            HealthConnectClient.getOrCreate(context), start.toInstant(), end.toInstant()
        ).first()
        val noData = records.isEmpty()
        fetchData.set(noData)
        fragment.showStepsNoDataFound(
            itemBinding.stepsContainer, itemBinding.stepsEmptyChartContainer, itemBinding.subLbsTextView, noData
        )
        fragment.showStepsNoDataViews(
            itemBinding.stepsBottomDates,
            itemBinding.firstStepsoffSetDateTextView,
            itemBinding.secondStepsoffSetDateTextView,
            itemBinding.thirdStepsoffSetDateTextView,
            itemBinding.fourStepsDateTextView,
            noData
        )
        // The view toggles above run either way; drawing stops here when there are no records.
        if (noData) return
        val days = StepsGraphDialogFragment.addMissingEntries(
            start.format(DateTimeFormatter.ISO_ZONED_DATE_TIME),
            end.format(DateTimeFormatter.ISO_ZONED_DATE_TIME),
            StepsGraphDialogFragment.prepareData(StepsGraphDialogFragment._stepsRecordMapper(records))
        )
        // Each day becomes a point keyed by its start in epoch seconds as a string, in the system
        // time zone, with the count as a double.
        val graphData = ArrayList(days.map {
            ClientGraphData(
                it.startTime.atZone(ZoneId.systemDefault()).toEpochSecond().toString(),
                it.count.toDouble()
            )
        })
        itemBinding.ChartProgressBar.visibility = View.VISIBLE
        itemBinding.ChartProgressBar.setGraphData(
            graphData, itemBinding.stepsData?.colorState, itemBinding.stepsTextView, true
        )
    }
}
