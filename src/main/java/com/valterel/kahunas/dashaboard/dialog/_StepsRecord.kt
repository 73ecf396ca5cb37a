/*
 * Holds one step count over a time span, with optional zone offsets for its start and end.
 */
package com.valterel.kahunas.dashaboard.dialog

import java.time.LocalDateTime
import java.time.ZoneOffset

data class _StepsRecord(
    val startTime: LocalDateTime,
    val startZoneOffset: ZoneOffset? = null,
    val endTime: LocalDateTime,
    val endZoneOffset: ZoneOffset? = null,
    val count: Int = 0,
)
