/*
 * Holds one shopping-list food entry as nullable strings plus an optional count, with every field
 * defaulting to null.
 */
package com.valterel.kahunas.supportingFiles.model

data class KIOShoppingFood (
    var serving_description: String? = null,
    var unit: String? = null,
    var amount: String? = null,
    var food: String? = null,
    var day_tag: String? = null,
    var original_amount: String? = null,
    var count: Int? = null
)
