/*
 * Holds calorie and macronutrient totals, which plus accumulates in place and getDict formats as
 * strings.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.supportingFiles.Extensions

data class KIOMacros(var calories: Float?,
                     var protein: Float?,
                     var carbs: Float?,
                     var fat: Float?,
                     var micronutrients: Micronutrients? = null) {
    /**
     * Adds the other value's four macros into this object and returns nothing; nulls count as 0,
     * so null calories plus 120 gives 120, and micronutrients are left unchanged.
     */
    operator fun plus(macros: KIOMacros?) {
        this.calories = (this.calories ?: 0f) + (macros?.calories ?: 0f)
        this.protein = (this.protein ?: 0f) + (macros?.protein ?: 0f)
        this.carbs = (this.carbs ?: 0f) + (macros?.carbs ?: 0f)
        this.fat = (this.fat ?: 0f) + (macros?.fat ?: 0f)
    }

    /**
     * Missing values are written as 0.
     */
    fun getDict(): HashMap<String, Any?>{
        return hashMapOf(
                "calories" to Extensions.toShortString(calories ?: 0f),
                "protein" to Extensions.toShortString(protein ?: 0f),
                "carbs" to Extensions.toShortString(carbs ?: 0f),
                "fat" to Extensions.toShortString(fat ?: 0f)
        )
    }

    companion object {
        fun zero() = KIOMacros(0f, 0f, 0f, 0f)
    }
}
