/*
 * Holds one raw Gson JSON element per weekday, null when absent, so each day keeps the JSON shape
 * it arrived in.
 */
package com.valterel.kahunas.supportingFiles.model

import com.google.gson.JsonElement

data class KIODailyHabitWeek(
    var monday: JsonElement? = null,
    var tuesday: JsonElement? = null,
    var wednesday: JsonElement? = null,
    var thursday: JsonElement? = null,
    var friday: JsonElement? = null,
    var saturday: JsonElement? = null,
    var sunday: JsonElement? = null
)
