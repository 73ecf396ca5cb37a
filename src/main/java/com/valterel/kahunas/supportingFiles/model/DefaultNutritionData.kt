/*
 * Holds a titled food amount with gram weight, calories and macronutrients; micronutrients default
 * to null when not passed.
 */
package com.valterel.kahunas.supportingFiles.model

data class DefaultNutritionData(
    val amount: Int,
    val calories: Float,
    val carbohydrate: Float,
    val fat: Float,
    val gmWgt: Int,
    val protein: Float,
    val title: String,
    val micronutrients: Micronutrients? = null
)
