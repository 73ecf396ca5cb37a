/*
 * Names a water unit and its symbol; Gson maps the JSON key increment_value onto incrementalValue.
 */
package com.valterel.kahunas.supportingFiles.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WaterLevelUnit(
    val name: String,
    val symbol: String,
    @SerializedName("increment_value") val incrementalValue: Float
) : Serializable
