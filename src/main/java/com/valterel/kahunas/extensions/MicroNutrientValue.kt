/*
 * Scales micronutrient amounts from the unit count a food's value is given for to the amount
 * actually chosen. Consumed totals are returned as a Float, and custom servings as a two-place
 * string.
 */
package com.valterel.kahunas.extensions

import com.valterel.kahunas.supportingFiles.Extensions

/**
 * A food's micronutrient amount (given for [numberOfUnits]) scaled to the [selectedAmount] eaten:
 * 3 g fiber per 100 with 250 selected gives 7.5. Without an amount or units the value stays as
 * it is; a non-numeric value gives null.
 */
fun String.calculateConsumedMicroValue(selectedAmount: String?, numberOfUnits: String?): Float? {
    val value = toFloatOrNull() ?: return null
    val amount = selectedAmount?.toFloatOrNull() ?: return value
    // A zero unit count is treated as missing, so the division below never divides by zero; the
    // value is then returned unscaled.
    val units = numberOfUnits?.toFloatOrNull()?.takeIf { it != 0f } ?: return value
    return value * amount / units
}

/**
 * A default micronutrient amount (given for [numberOfUnits] grams) for [newAmount] of a serving
 * that weighs [gmWgt] grams per [servingAmount]: 2 g per 100 g, 1.5 servings of 60 g per 1 gives
 * 1.8. A missing weight or unit count counts as 1; a non-numeric value gives null.
 */
fun String?.calculateCustomServingMicroValue(
    newAmount: Float,
    gmWgt: Double?,
    numberOfUnits: Float?,
    servingAmount: Float
): String? {
    val value = this?.toFloatOrNull() ?: return null
    val units = numberOfUnits?.takeIf { it != 0f } ?: 1f
    // The grams eaten. In the documented example this is 60 × 1.5 / 1 = 90, and then 2 × 90 / 100
    // gives 1.8.
    val grams = (gmWgt?.toFloat() ?: 1f) * newAmount / servingAmount
    return Extensions.toShortStringTwoPlaces(value * grams / units)
}
