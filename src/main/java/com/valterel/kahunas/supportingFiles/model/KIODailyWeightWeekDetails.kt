/*
 * Holds nullable current-week and difference Floats; Gson maps the JSON key this onto thisWeek.
 */
package com.valterel.kahunas.supportingFiles.model

import com.google.gson.annotations.SerializedName

data class KIODailyWeightWeekDetails(
    @SerializedName("this")
    var thisWeek: Float? = null,
    var difference: Float? = null
)
