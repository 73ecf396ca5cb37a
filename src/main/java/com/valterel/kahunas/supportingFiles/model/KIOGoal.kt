/*
 * Holds a goal record whose fields are all nullable and default to null.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOGoal(
    var id: String? = null,
    var status: String? = null,
    var notes: String? = null,
    var user_uuid: String? = null,
    var date_utc: Long? = null,
    var name: String? = null,
    var uuid: String? = null
)
