/*
 * Holds one mutable graph point: label, integer value and UTC date, each defaulting to null.
 */
package com.valterel.kahunas.supportingFiles.model

data class GraphsData(
    var label: String? = null,
    var value: Int? = null,
    var date_utc: Long? = null
)
