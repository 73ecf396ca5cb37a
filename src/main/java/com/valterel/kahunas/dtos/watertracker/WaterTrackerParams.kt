/*
 * Intake request body; the transient token is skipped by Gson and Java serialization.
 */
package com.valterel.kahunas.dtos.watertracker

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WaterTrackerParams(
    val quantity: Float,
    @SerializedName("intake_time") val dateTime: String,
    @Transient val token: String
) : Serializable
