/*
 * Pairs a label with a nullable weight and its unit string.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIODailyWeightItem(
    var label: String? = null,
    var weight: Float? = null,
    var unit: String? = null
)
