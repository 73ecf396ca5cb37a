/*
 * Holds the previous and next week ranges, each possibly null.
 */
package com.valterel.kahunas.dtos.watertracker

data class Pagination(
    val prevWeek: WeekRange?,
    val nextWeek: WeekRange?
)
