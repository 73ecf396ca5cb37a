/*
 * Holds circuit details; uuid and tags are read-only, while notes, rest period, rounds, title and
 * timestamps can change.
 */
package com.valterel.kahunas.supportingFiles.newModels

data class CircuitDetail(
    var notes: String? = null,
    var rest_period: Int? = null,
    var rounds: String? = null,
    val tags: List<Tag>? = null,
    var title: String? = null,
    val uuid: String? = null,
    var created_at_utc: Long? = null,
    var updated_at_utc: Long? = null
)
