/*
 * Converts between date strings, Joda DateTime values, java.time values and Unix timestamps in
 * seconds, and formats dates for display. Many Joda conversions read DateTimeZone.getDefault(), so
 * their results follow Joda's default zone, which updateDefaultTimezone copies from the JVM
 * default zone. The java.time helpers read ZoneId.systemDefault() directly. Timestamps are made by
 * dividing epoch milliseconds by 1000, truncating, and are turned back into instants by
 * multiplying by 1000. The pattern constants are shared format strings for callers.
 */
package com.valterel.kahunas.supportingFiles.timeZones

import java.text.SimpleDateFormat
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

object DateTimeUtils {
    const val dateFormat_MMMM_dd_yyyy = "MMMM dd, yyyy"
    const val DD_MM_YYYY = "dd/MM/yyyy"
    const val dateTimeFormat = "yyyy-MM-dd HH:mm:ss"
    const val dateFormat_yyyy_MM_dd = "yyyy-MM-dd"
    const val dateFormat_MMMM_dd = "MMMM dd"
    const val dateFormat_EEEE_d_MMM_YYYY = "EEEE d MMM, yyyy"
    const val dateFormat_d_MMM = "d MMM"
    const val dateFormat_d_MMM_yyyy = "d MMM, yyyy"
    const val dateFormat_DD = "dd"
    const val dateFormat_E_d_MMM = "E, d MMMM"
    const val dateFormat_dd_MMMM_yyyy = "dd MMMM, yyyy"
    const val dateFormat_d_MMM_yyyy_hh_mm = "d MMM, yyyy HH:mm"
    const val dateFormat_dd_MMM_yyyy = "dd MMM, yyyy"
    const val dateTimeFormat_d_MMM_yyyy_h_mm_a = "d MMM, yyyy h:mm a"
    const val timeFormat_h_mm_a = "h:mm a"
    const val timeFormat_HH_mm = "HH:mm"

    /**
     * Reads the month from the UTC clock, so near midnight at a month boundary it can differ from
     * the local month; values run 1 to 12.
     */
    fun getCurrentMonthUTC(): Int {
        val currentDateTime = DateTimeUtils.getCurrentDateTimeUTC()
        return currentDateTime.monthOfYear
    }

    fun getCurrentDateTimeUTC(): DateTime {
        return DateTime(DateTimeZone.UTC)
    }

    /**
     * Works in Joda's default zone: any moment on 15 March gives 1 March 00:00.
     */
    fun getStartOfCurrentMonth(): DateTime {
        return DateTime().dayOfMonth().withMinimumValue().withTimeAtStartOfDay()
    }

    /**
     * An empty string is returned as is, not parsed; otherwise it is parsed with the pattern and
     * returned as epoch seconds in text.
     */
    fun getUnixTimeStamp(format: String, date: String): String =
        if (date.isNotEmpty()) {
            DateTimeUtils.getUnixTimestamp(DateTimeUtils.convertStrToDateTime(date, format))
        } else {
            date
        }

    fun getUnixTimestampToLocalDateTime(format: String, date: Long): String {
        return convertUnixTimestampToLocalDateTime(date).toString(format)
    }

    /**
     * Subtracts whole calendar days from now and keeps the time of day.
     */
    fun getDateTimeOfPreviousGivenDay(previousDaysCount: Int): DateTime {
        return DateTime(DateTimeZone.getDefault()).minusDays(previousDaysCount)
    }

    /**
     * Moves to day 1 of the current month first, then back by the count as months while keeping
     * the time of day, e.g. 2 on 20 May gives 1 March.
     */
    fun getDateTimeOfPreviousGivenMonth(previousDaysCount: Int): DateTime {
        return DateTime(DateTimeZone.getDefault()).dayOfMonth().withMinimumValue()
            .minusMonths(previousDaysCount)
    }

    fun getCurrentDateTime(): DateTime {
        return DateTime(DateTimeZone.getDefault())
    }

    fun convertStrToLocalDateTime(str: String, format: String): LocalDateTime {
        return LocalDateTime.parse(str, DateTimeFormat.forPattern(format))
    }

    /**
     * Both inputs must be yyyy-MM-dd or parse throws. The result is the start's two-digit day plus
     * the end date after its day, e.g. 2024-03-04 and 2024-03-10 give "04 - 10 March, 2024" in an
     * English locale; the start's month and year are not shown.
     */
    fun convertToWeekDateFormat(startDate: String, endDate: String): String {
        val s = SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault())
        val startD: Date = SimpleDateFormat("yyyy-MM-dd").parse(startDate)
        val endD: Date = SimpleDateFormat("yyyy-MM-dd").parse(endDate)
        val formattedStartDate: String = s.format(startD)
        val formattedEndDate: String = s.format(endD)
        val startString = formattedStartDate.substring(0, 2)
        val endString = formattedEndDate.substring(0, 2)
        val endString2 = formattedEndDate.substring(3)
        return "$startString - $endString $endString2"
    }

    /**
     * Both strings use one pattern; Days.daysBetween counts whole days and is negative when
     * compareTo is earlier, e.g. 2024-01-01 to 2024-01-03 gives 2.
     */
    fun differenceOfDaysBetween(compareFrom: String, compareTo: String, format: String): Int {
        val dateTimeFormatter = DateTimeFormat.forPattern(format)
        val startDate =
            dateTimeFormatter.parseDateTime(compareFrom).withZone(DateTimeZone.getDefault())
        val endDate =
            dateTimeFormatter.parseDateTime(compareTo).withZone(DateTimeZone.getDefault())
        val days = Days.daysBetween(startDate, endDate)
        return days.days
    }

    /**
     * withZone changes only the zone used for the fields, not the parsed instant.
     */
    fun convertStrToDateTime(dateTimeString: String, format: String): DateTime {
        return DateTimeFormat.forPattern(format).parseDateTime(dateTimeString)
            .withZone(DateTimeZone.getDefault())
    }

    fun getUnixTimestampUtc(date: DateTime): String {
        return (date.toInstant().millis / 1000).toString()
    }

    /**
     * Unlike the DateTime overload this returns a Long, and the local fields are first resolved in
     * Joda's default zone.
     */
    fun getUnixTimestampUtc(date: LocalDateTime): Long {
        return (date.toDateTime().millis / 1000)

    }

    /**
     * Date holds the same epoch millis as the DateTime, so this matches getUnixTimestampUtc for a
     * DateTime.
     */
    fun getUnixTimestamp(date: DateTime): String {
        return (date.toDate().time / 1000).toString()
    }

    /**
     * Input is seconds; the instant is shown in Joda's default zone.
     */
    fun convertUnixTimestampToLocalDateTime(timeStamp: Long): DateTime {
        val dateTime: DateTime =
            DateTime(timeStamp * 1000, DateTimeZone.getDefault())
        return dateTime
    }

    fun formatUtcTimestamp(timestamp: Long): String {
        // Convert the timestamp (seconds) to a Date
        val date = Date(timestamp * 1000)

        // Define the date format
        val dateFormat = java.text.SimpleDateFormat("EEEE, d MMMM", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        // Format the date
        val formattedDate = dateFormat.format(date)

        // Get the day of the month
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = date
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Determine the ordinal suffix
        val suffix = when {
            // 11 to 13 are tested first, since 11 % 10 == 1 would otherwise give "11st".
            day in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }

        // The first run of digits in "EEEE, d MMMM" is the day number, so ", 22 March" becomes ",
        // 22nd March".
        return formattedDate.replaceFirst("\\d+".toRegex(), "$day$suffix")
    }

    /**
     * With no zone argument the fields are in Joda's default zone; only the instant matches UTC.
     */
    fun convertUnixTimestampToUTCDateTime(timeStamp: Long): DateTime {
        val dateTime: DateTime = DateTime(timeStamp * 1000)
        return dateTime
    }

    /**
     * Building the DateTime in UTC leaves its millis as given, so 1500 gives "1".
     */
    fun convertMillisToUnixTimestampUTC(millis: Long): String {
        return (DateTime(
            millis,
            DateTimeZone.UTC
        ).millis / 1000).toString() // Convert milliseconds to seconds
    }

    fun formatDateTimeWithZone(dateTime: DateTime, format: String, zone: DateTimeZone): String {
        return dateTime.withZone(zone).toString(format)
    }

    fun formatDateTime(dateTime: DateTime, format: String): String {
        return dateTime.toString(format)

    }

    /**
     * The suffix is quoted into the pattern as literal text, so 2 March 2024 14:05 prints "2nd Mar
     * 2024 14:05" in an English locale.
     */
    fun formatDateWithDaySuffixAndTime(date: DateTime): String {
        val dayOfMonth =
            DateTimeFormat.forPattern("d").print(date) // Get day of the month as a number
        val daySuffix =
            getDayOfMonthSuffix(dayOfMonth.toInt()) // Get the suffix (st, nd, rd, th)

        // Create a format string with day suffix and time components
        val formatter = DateTimeFormat.forPattern("d'$daySuffix' MMM yyyy HH:mm")

        return formatter.print(date)
    }

    /**
     * Same suffix approach with the full month name, e.g. "21st March 2024".
     */
    fun formatDateWithDaySuffix(date: DateTime): String {
        val dayOfMonth =
            DateTimeFormat.forPattern("d").print(date) // Get day of the month as a number
        val daySuffix =
            getDayOfMonthSuffix(dayOfMonth.toInt()) // Get the suffix (st, nd, rd, th)

        // Create a format string with day suffix, month and year
        val formatter = DateTimeFormat.forPattern("d'$daySuffix' MMMM yyyy")

        return formatter.print(date)
    }

    fun formatUnixTimeStampToLocalDateTime(
        timeStamp: Long,
        pattern: String = DateTimeUtils.dateFormat_dd_MMM_yyyy
    ): String {
        return convertUnixTimestampToLocalDateTime(timeStamp).toString(pattern)
    }

    /**
     * Expects a day of month, 1 to 31.
     */
    private fun getDayOfMonthSuffix(n: Int): String {
        if (n in 11..13) {
            return "th"
        }
        return when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    /**
     * Parses a zone-free date, defaulting to yyyy-MM-dd, and returns UTC midnight in seconds, so
     * the calendar date is kept whatever the device zone: "2024-01-02" gives 1704153600.
     */
    fun convertStrToUnixTimestampKeepLocalDate(str: String, pattern: String? = null): Long {
        val localDate = DateTimeFormat.forPattern(pattern ?: dateFormat_yyyy_MM_dd)
            .parseLocalDate(str)

        val dateTimeUTC = localDate.toDateTimeAtStartOfDay(DateTimeZone.UTC)
        return dateTimeUTC.millis / 1000
    }

    /**
     * "2024-01" becomes 1 January at UTC midnight, 1704067200.
     */
    fun yearMonthToUnixTimestamp(yearMonth: String): Long {
        val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM")
        val localDate = dateTimeFormatter.parseLocalDate(yearMonth).dayOfMonth().withMinimumValue()
        return localDate.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis / 1000
    }

    /**
     * Compares against today in the system default zone; unparsable input prints a message and
     * returns false.
     */
    fun isToday(dateString: String): Boolean {
        val dateFormatter = java.time.format.DateTimeFormatter.ofPattern(dateFormat_yyyy_MM_dd)
        return try {
            // Parse the input date string
            val inputDate = java.time.LocalDate.parse(dateString, dateFormatter)
            // Compare the input date with today's date
            val todayDate = java.time.LocalDate.now()
            inputDate == todayDate
        } catch (e: DateTimeParseException) {
            // Handle invalid input format
            println("Invalid date format: $dateString")
            false
        }
    }

    /**
     * Returns local midnight on day 1 in the system zone as epoch seconds, so it differs from UTC
     * midnight by the zone offset; March 2024 in UTC gives 1709251200.
     */
    fun getStartOfMonthUTC(selectedMonth: YearMonth): String {
        val dateFormat = SimpleDateFormat(dateTimeFormat).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val startOfMonth = YearMonth.parse(selectedMonth.toString()).atDay(1)
            .atStartOfDay(ZoneId.systemDefault())

        val utcDate = Date.from(startOfMonth.toInstant())
        val unixTimestamp = utcDate.time / 1000
        return unixTimestamp.toString()
    }

    /**
     * Returns local midnight on the first day of the next month, so with getStartOfMonthUTC it
     * bounds the month as a half-open range; March 2024 in UTC gives 1711929600.
     */
    fun getEndOfMonthUTC(selectedMonth: YearMonth): String {
        val dateFormat = SimpleDateFormat(dateTimeFormat).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val endOfMonth = YearMonth.parse(selectedMonth.toString()).atEndOfMonth().plusDays(1)
            .atStartOfDay(ZoneId.systemDefault())
        val utcDate = Date.from(endOfMonth.toInstant())
        val unixTimestamp = utcDate.time / 1000
        return unixTimestamp.toString()
    }

    /**
     * Joda keeps its own default zone separate from the JVM one, so Joda-based methods here only
     * follow a device zone change once this runs; an unknown zone is printed and the old default
     * kept.
     */
    fun updateDefaultTimezone() {
        try {
            val deviceTimezone = TimeZone.getDefault()
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(deviceTimezone))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Declared inside the object, so it needs DateTimeUtils in scope. Both formats use UTC, so
     * wall-clock fields pass through unshifted; on a parse failure the original string is
     * returned.
     */
    fun String.parseDate(inputPattern: String, outputPattern: String): String {
        val inputFormat = SimpleDateFormat(inputPattern)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val outputFormat = SimpleDateFormat(outputPattern)
        outputFormat.timeZone = TimeZone.getTimeZone("UTC")
        var date: Date? = null
        var str: String = this
        try {
            date = inputFormat.parse(this)
            str = outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }

    /**
     * Takes total minutes as text: "75" gives "01:15", "5" gives "00:05", and null or non-numeric
     * text gives "".
     */
    fun convertSleepTime(day: String?): String {
        val convertedDate = day?.toIntOrNull()
            ?.let { convertMinsToHoursMins(it) }

        val hour = convertedDate?.first
            ?.let {
                if (it < 10) {
                    "0$it"
                } else {
                    it.toString()
                }
            } ?: ""

        val min = convertedDate?.second
            ?.let {
                if (it < 10) {
                    "0$it"
                } else {
                    it.toString()
                }
            } ?: ""


        return when {
            hour.isNotEmpty() && min.isNotEmpty() -> "$hour:$min"
            hour.isNotEmpty() && min.isEmpty() -> "$hour:00"
            hour.isEmpty() && min.isNotEmpty() -> "00:$min"
            else -> ""
        }
    }

    /**
     * Integer division splits minutes, e.g. 135 gives (2, 15); null gives null.
     */
    fun convertMinsToHoursMins(totalMins: Int?): Pair<Int, Int>? {
        totalMins?.let {
            val hours = it / 60
            val minutes = it % 60
            return Pair(hours, minutes)
        }
        return null
    }

    /**
     * Reverses convertMinsToHoursMins for non-negative input: (2, 15) gives 135.
     */
    fun convertHoursToMins(hours: Int, mins: Int): Int {
        return (hours * 60) + mins
    }

    fun getCurrentTimezone():DateTimeZone{
        return DateTimeZone.getDefault()
    }

    /**
     * Returns the current moment in the system zone, with no move to the end of the day.
     */
    fun getTodayEndTime(): ZonedDateTime {
        val userTimeZone = ZoneId.systemDefault() // Get the user's timezone

        // Get the current time in the user's timezone
        val now = ZonedDateTime.now(userTimeZone)

        return now
    }

    /**
     * ZonedDateTime.minusDays keeps the wall-clock time and adjusts the offset across a
     * daylight-saving change.
     */
    fun getZonedDateTimeForDays(days: Long): ZonedDateTime {
        val userTimeZone = ZoneId.systemDefault() // Get the user's timezone

        // Get the current time in the user's timezone
        val now = ZonedDateTime.now(userTimeZone)

        // Go back the given number of days from the current time
        return now.minusDays(days)
    }

    /**
     * Keeps the instant of the given DateTime but re-expresses it in the system default zone,
     * dropping its Joda zone.
     */
    fun getTodayStartTime(dateTime: DateTime): ZonedDateTime {
        val dateFromDateTime = dateTime.toDate()
        val instant = dateFromDateTime.toInstant()
        val zonedDateTime = instant.atZone(ZoneId.systemDefault())
        return zonedDateTime
    }


}
