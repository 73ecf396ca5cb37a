/*
 * Groups the nutrient entries for calories, protein, carbs and fat, any of which may be null.
 */
package com.valterel.kahunas.dtos.nutrition

data class KIOMacroNutrientData (
    var caloriesData: KIONutrientData? = null,
    var proteinData: KIONutrientData? = null,
    var carbsData: KIONutrientData? = null,
    var fatData: KIONutrientData? = null
)
