/*
 * Holds one logged cardio entry with its steady and interval values as nullable strings and its
 * time as a Unix timestamp, which dateUtc turns into a DateTime.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import org.joda.time.DateTime
import java.io.Serializable

/**
 * Every field defaults to null, so any subset can be set; numeric values stay strings for callers
 * to parse.
 */
data class KIOLoggedCardio (
    var uuid : String? = null,
    var steady_time_minutes : String? = null,
    var interval_rest_time_seconds : String? = null,
    var interval_intense_heart_rate : String? = null,
    var steady_heart_rate : String? = null,
    var interval_number_of_rounds : String? = null,
    var interval_intense_time_minutes : String? = null,
    var interval_intense_time_seconds : String? = null,
    var cardio_label : String? = null,
    var interval_rest_time_minutes : String? = null,
    var cardio_type : String? = null,
    var note : String? = null,
    var interval_rest_heart_rate: String? = null,
    var interval_kcal_burn: String? = null,
    var steady_kcal_burn: String? = null,
    var date_utc: Long? = null,
) : Serializable {
   /**
    * Recomputed on each read and null whenever date_utc is null.
    */
   val dateUtc: DateTime?
        get() = date_utc?.let { DateTimeUtils.convertUnixTimestampToUTCDateTime(it) }
}
