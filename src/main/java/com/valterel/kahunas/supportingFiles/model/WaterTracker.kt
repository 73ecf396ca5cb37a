/*
 * Holds water-tracking state: the current quantity, the target, the available units, and the
 * chosen unit, which Gson reads from the JSON key selected.
 */
package com.valterel.kahunas.supportingFiles.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WaterTracker(
    var quantity: Float,
    val inputFieldCount: Float,
    val units: ArrayList<WaterLevelUnit>,
    @SerializedName("selected")
    var selectedUnit: WaterLevelUnit,
    val target: Float
)
