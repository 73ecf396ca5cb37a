/*
 * Maps a diet-plan row item to its view-type index by delegating to the fragment's itemTypeIndex.
 */
package com.valterel.kahunas.diet.dietPlan

internal class DietPlanFragmentNutrientDataAdapterClosure(private val fragment: DietPlanFragment) : (DietPlanViewHolderData) -> Int {
    override fun invoke(item: DietPlanViewHolderData): Int = fragment.itemTypeIndex(item)
}
