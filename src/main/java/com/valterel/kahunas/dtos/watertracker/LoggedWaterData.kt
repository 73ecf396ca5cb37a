/*
 * Shapes a Gson-parsed water log response with a success flag, data, pagination and week range.
 */
package com.valterel.kahunas.dtos.watertracker

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent JSON keys
 * stay false or null.
 */
data class LoggedWaterData(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("pagination")
    val pagination: Pagination? = null,
    @SerializedName("weekRange")
    val weekRange: WeekRange? = null
)
