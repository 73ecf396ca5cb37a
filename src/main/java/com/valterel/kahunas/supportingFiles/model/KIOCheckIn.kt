/*
 * Holds one check-in record as plain nullable properties that all default to null, with its form
 * fields kept as a list of KIOFormField.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOCheckIn(
    var id: String? = null,
    var uuid: String? = null,
    var checkin_name: String? = null,
    var checkin_day_utc: String? = null,
    var date_utc: Long? = null,
    var profile: String? = null,
    var username: String? = null,
    var is_completed: String? = null,
    var is_draft: Int? = null,
    var is_cycle: Int? = null,
    var fields: ArrayList<KIOFormField>? = null,
    var user_uuid: String? = null
)
