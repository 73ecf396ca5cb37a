/*
 * Gson model of one water intake record, mapping snake_case JSON keys; every field defaults to
 * null, so absent keys read as null.
 */
package com.valterel.kahunas.dtos.watertracker

import com.google.gson.annotations.SerializedName

data class WaterTrackerData(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("user_uuid") val userUuid: String? = null,
    @SerializedName("amount_in_liters") val amountInLiters: Double? = null,
    @SerializedName("intake_time") val intakeTime: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
)
