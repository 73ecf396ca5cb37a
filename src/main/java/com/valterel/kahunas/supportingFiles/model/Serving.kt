/*
 * Describes one serving option: amount, calories, gram weight, order and title, all required.
 */
package com.valterel.kahunas.supportingFiles.model

data class Serving(
    val amount: Float,
    val calories: Int,
    val gmWgt: Double,
    val serving_order: String,
    val title: String
)
