package com.valterel.kahunas.dtos.watertracker

/**
 * One week of logged water: a Day per weekday (JSON keys "sunday" … "saturday") and the average.
 */
data class Data(
    val sunday: Day,
    val monday: Day,
    val tuesday: Day,
    val wednesday: Day,
    val thursday: Day,
    val friday: Day,
    val saturday: Day,
    val weekly_average: Day,
)
