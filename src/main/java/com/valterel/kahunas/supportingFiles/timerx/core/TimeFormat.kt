/*
 * Converts millis to text for each Timer and Stopwatch tick. A pattern is filled from the largest
 * unit down, each unit taking what the larger ones left, and formatAt picks which pattern applies
 * at a given time.
 */
package com.valterel.kahunas.supportingFiles.timerx.core

/**
 * Formats [millis] by a pattern of HH, MM and SS, e.g. 3725000 with "HH:MM:SS" gives "01:02:05".
 * The largest unit present is not wrapped, so 3725000 with "MM:SS" gives "62:05".
 */
internal fun formatTime(millis: Long, format: String): CharSequence {
    // Negative input shows as zero and partial seconds are dropped, so 1999 ms shows as 00:01.
    var rest = millis.coerceAtLeast(0L) / 1000
    var result = format
    if (format.contains("HH")) {
        // Two digits are a minimum, not a limit: 100 hours shows as 100.
        result = result.replace("HH", "%02d".format(rest / 3600))
        rest %= 3600
    }
    if (format.contains("MM")) {
        result = result.replace("MM", "%02d".format(rest / 60))
        rest %= 60
    }
    return result.replace("SS", "%02d".format(rest))
}

/**
 * The format in force at [millis]: the start format, or the last change whose threshold is
 * reached.
 */
internal fun formatAt(millis: Long, startFormat: String, changes: List<Pair<Long, String>>): String =
    changes.sortedBy { it.first }.lastOrNull { millis >= it.first }?.second ?: startFormat
