/*
 * One week's bounds, given both as date strings and as UTC numbers, read from snake_case JSON
 * keys.
 */
package com.valterel.kahunas.dtos.watertracker

import com.google.gson.annotations.SerializedName

data class WeekRange(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("start_date_utc") val startDateUtc: Long,
    @SerializedName("end_date_utc") val endDateUtc: Long,
)
