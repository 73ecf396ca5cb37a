/*
 * Bundles a message with two weekly and two monthly weight summaries, each nullable.
 */
package com.valterel.kahunas.supportingFiles.model

import com.google.gson.annotations.SerializedName

data class KIODailyWeightDetails(
    @SerializedName("textmsg")
    var textMsg: String? = null,
    var weekAvgWeight: KIODailyWeightWeekDetails? = null,
    var weekAvgGraph: KIODailyWeightWeekDetails? = null,
    var monthAvgWeight: KIODailyWeightMonthDetails? = null,
    var monthAvgGraph: KIODailyWeightMonthDetails? = null
)
