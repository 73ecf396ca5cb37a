/*
 * Groups the last check-in with past and upcoming check-in lists, all nullable.
 */
package com.valterel.kahunas.supportingFiles.model

data class CheckInFrequencyData(
    val last_checkin: CheckIn?,
    val past: List<CheckIn>?,
    val upcoming: List<CheckIn>?
)
