/*
 * Item types for a diet plan list: micro-nutrient rows carry an optional unit, and macro-nutrient
 * rows carry an optional single-chart flag. DIFF_CALLBACK lets a list adapter compare old and new
 * items.
 */
package com.valterel.kahunas.diet.dietPlan

import androidx.recyclerview.widget.DiffUtil

import com.valterel.kahunas.dtos.nutrition.KIOMacroNutrientData
import com.valterel.kahunas.dtos.nutrition.KIOMicroNutrientData

sealed class DietPlanViewHolderData {

    class MicroNutrientData(val data: KIOMicroNutrientData?, var unit: String? = null) : DietPlanViewHolderData()

    class MacroNutrientData(val data: KIOMacroNutrientData?, var useSingleChart: Boolean? = null) : DietPlanViewHolderData()

    companion object {
        /**
         * Neither subclass overrides equals, so == compares references. An item rebuilt with equal
         * data counts as a different item, and any pair reported as the same item is also reported
         * as unchanged.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DietPlanViewHolderData>() {

            /**
             * called to check whether two objects represent the same item
             */
            override fun areItemsTheSame(oldItem: DietPlanViewHolderData, newItem: DietPlanViewHolderData): Boolean {
                return oldItem == newItem
            }

            /**
             * called to check whether two items have the same data
             */
            override fun areContentsTheSame(oldItem: DietPlanViewHolderData, newItem: DietPlanViewHolderData): Boolean {
                return oldItem == newItem
            }
        }
    }

}
