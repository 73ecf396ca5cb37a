/*
 * Gson model of a submit reply: a message and an optional intake record.
 */
package com.valterel.kahunas.dtos.watertracker

import com.google.gson.annotations.SerializedName

data class SubmitWaterTrackerResponse(
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: WaterTrackerData? = null,
)
