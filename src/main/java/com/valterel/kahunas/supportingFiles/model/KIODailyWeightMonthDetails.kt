/*
 * Holds three nullable Float weight figures, all defaulting to null.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIODailyWeightMonthDetails(
    var end_avg: Float? = null,
    var each_week: Float? = null,
    var start: Float? = null
)
