/*
 * Describes each graph filter as a date window, given as a pair of Unix timestamps, tied to the
 * data type it requests, either steps or weight. The sealed hierarchy lets a `when` over a
 * GraphFilter be exhaustive. The preset subclasses fill in their window from default arguments
 * when they are built. The custom-range subclasses need the caller to supply the window.
 */
package com.valterel.kahunas.dashaboard.dialog

import com.valterel.kahunas.dtos.graph.ClientDataRequestType
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils

/**
 * Subclasses pass their date option and fixed request type up through this constructor. Code can
 * then read `selectedFilterDate` and `filterType` without knowing the concrete variant.
 */
sealed class GraphFilter(val selectedFilterDate: FilterDateOption, val filterType: ClientDataRequestType) {
    /**
     * The default argument is evaluated on each construction, so the window ends at the current
     * UTC time of that call, not of class loading. Because data-class equality compares
     * `filterDateOption`, two instances built at different moments are usually not equal.
     */
    data class STEPS_LAST_7_DAYS(
        val filterDateOption: FilterDateOption = FilterDateOption(
            startDate =DateTimeUtils.getUnixTimestamp(DateTimeUtils.getDateTimeOfPreviousGivenDay(7)),
            endDate = DateTimeUtils.getUnixTimestamp(DateTimeUtils.getCurrentDateTimeUTC())
        )
    ): GraphFilter(filterDateOption, ClientDataRequestType.STEPS)
    data class STEPS_LAST_15_DAYS(
        val filterDateOption: FilterDateOption = FilterDateOption(
            startDate =DateTimeUtils.getUnixTimestamp(DateTimeUtils.getDateTimeOfPreviousGivenDay(15)),
            endDate = DateTimeUtils.getUnixTimestamp(DateTimeUtils.getCurrentDateTimeUTC())
        )
        ): GraphFilter(filterDateOption, ClientDataRequestType.STEPS)
    data class STEPS_LAST_30_DAYS(
        val filterDateOption: FilterDateOption = FilterDateOption(
            startDate =DateTimeUtils.getUnixTimestamp(DateTimeUtils.getDateTimeOfPreviousGivenDay(30)),
            endDate = DateTimeUtils.getUnixTimestamp(DateTimeUtils.getCurrentDateTimeUTC())
        )
        ): GraphFilter(filterDateOption, ClientDataRequestType.STEPS)
    /**
     * Unlike the day-based presets, this start comes from `getDateTimeOfPreviousGivenMonth(3)`, a
     * month-based offset rather than a fixed day count.
     */
    data class STEPS_LAST_3_MONTHS(
        val filterDateOption: FilterDateOption = FilterDateOption(
            startDate =DateTimeUtils.getUnixTimestamp(DateTimeUtils.getDateTimeOfPreviousGivenMonth(3)),
            endDate = DateTimeUtils.getUnixTimestamp(DateTimeUtils.getCurrentDateTimeUTC())
        )
        ): GraphFilter(filterDateOption, ClientDataRequestType.STEPS)
    /**
     * This variant has no default, so a `FilterDateOption` must always be passed in explicitly.
     */
    data class STEPS_CUSTOME_RANGE(val filterDateOption: FilterDateOption): GraphFilter(filterDateOption, ClientDataRequestType.STEPS)


    data class WEIGHT_LAST_7_DAYS(
        val filterDateOption: FilterDateOption = FilterDateOption(
            startDate =DateTimeUtils.getUnixTimestamp(DateTimeUtils.getDateTimeOfPreviousGivenDay(7)),
            endDate = DateTimeUtils.getUnixTimestamp(DateTimeUtils.getCurrentDateTimeUTC())
        )
    ): GraphFilter(filterDateOption, ClientDataRequestType.WEIGHT)
    data class WEIGHT_LAST_15_DAYS(
        val filterDateOption: FilterDateOption = FilterDateOption(
            startDate =DateTimeUtils.getUnixTimestamp(DateTimeUtils.getDateTimeOfPreviousGivenDay(15)),
            endDate = DateTimeUtils.getUnixTimestamp(DateTimeUtils.getCurrentDateTimeUTC())
        )
    ): GraphFilter(filterDateOption, ClientDataRequestType.WEIGHT)
    data class WEIGHT_LAST_30_DAYS(
        val filterDateOption: FilterDateOption = FilterDateOption(
            startDate =DateTimeUtils.getUnixTimestamp(DateTimeUtils.getDateTimeOfPreviousGivenDay(30)),
            endDate = DateTimeUtils.getUnixTimestamp(DateTimeUtils.getCurrentDateTimeUTC())
        )
    ): GraphFilter(filterDateOption, ClientDataRequestType.WEIGHT)
    data class WEIGHT_LAST_3_MONTHS(
        val filterDateOption: FilterDateOption = FilterDateOption(
            startDate =DateTimeUtils.getUnixTimestamp(DateTimeUtils.getDateTimeOfPreviousGivenMonth(3)),
            endDate = DateTimeUtils.getUnixTimestamp(DateTimeUtils.getCurrentDateTimeUTC())
        )
    ): GraphFilter(filterDateOption, ClientDataRequestType.WEIGHT)
    /**
     * Both bounds come from the current UTC time, so the stored option spans no interval.
     */
    data class WEIGHT_ALL_TIME(
        val filterDateOption: FilterDateOption = FilterDateOption(
            startDate =DateTimeUtils.getUnixTimestamp(DateTimeUtils.getCurrentDateTimeUTC()),
            endDate = DateTimeUtils.getUnixTimestamp(DateTimeUtils.getCurrentDateTimeUTC())
        )
    ): GraphFilter(filterDateOption, ClientDataRequestType.WEIGHT)
    /**
     * This is the weight counterpart of the steps custom range, and it also needs an explicit
     * `FilterDateOption`.
     */
    data class WEIGHT_CUSTOME_RANGE(val filterDateOption: FilterDateOption): GraphFilter(filterDateOption, ClientDataRequestType.WEIGHT)
}
