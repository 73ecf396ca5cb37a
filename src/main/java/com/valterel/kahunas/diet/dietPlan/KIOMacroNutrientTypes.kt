/*
 * Lists the four macronutrient kinds, each carrying its lowercase text value.
 */
package com.valterel.kahunas.diet.dietPlan

enum class KIOMacroNutrientTypes (var value: String){
    CALORIES("calories"),
    PROTEIN("protein"),
    CARB("carbs"),
    FAT("fats")
}
