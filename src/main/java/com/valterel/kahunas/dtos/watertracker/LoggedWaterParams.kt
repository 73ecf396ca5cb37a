/*
 * Carries coach and user IDs with an optional start and end date, which Gson writes as start_date
 * and end_date.
 */
package com.valterel.kahunas.dtos.watertracker

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoggedWaterParams(
    val coach_uuid: String,
    val user_uuid: String,
    @SerializedName("start_date")
    val startDate: Long? = null,
    @SerializedName("end_date")
    val endDate: Long? = null,
    @Transient
    val token: String
) : Serializable
