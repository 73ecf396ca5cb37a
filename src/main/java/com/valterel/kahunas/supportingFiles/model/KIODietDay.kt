/*
 * Models one diet day, keeping the full meal list beside a selection of meals, with macro totals
 * for each. When the selection is empty it starts as a copy of the full list. Swapping a meal
 * replaces the one at the same position, then refreshSelectedMacros recomputes the selected macros
 * and micronutrients from the meals. selectedTotals reads the selected values, falling back to the
 * day's totals, and getDict builds a map of the day for a given type.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.extensions.addValueIfNotNull
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull

data class KIODietDay (var type : String? = null,
                       var total_proteins : Int? = null,
                       var toal_fats : Int? = null,
                       var notes : String? = null,
                       var meals_list : ArrayList<KIODietMeal>? = null,
                       var selected_meals : ArrayList<KIODietMeal>? = null,
                       var total_calories : Int? = null,
                       var total_carbs : Int? = null,
                       var diet_plan_day : String? = null,
                       var selected_calories : Int? = null,
                       var selected_protein : Int? = null,
                       var selected_carbs : Int? = null,
                       var selected_fat : Int? = null,
                       var totalMicronutrients: Micronutrients? = null,
                       var shoppingListSelectedValue: Int = 0,
                       var settings : ArrayList<String>? = null,
                       var micronutrients: Micronutrients? = null
){

    val selectedTotals: KIOMacros?
        get() {

            // Calories alone decide whether a result exists: with both calorie fields null it
            // returns null even if protein is set. Example: selected_calories null, total_calories
            // 1800, selected_protein 120 gives calories 1800 and protein 120.
            val totalCalories = selected_calories ?: total_calories

            return totalCalories?.let {
                KIOMacros(
                    calories = it.toFloat(),
                    protein = (selected_protein ?: total_proteins ?: 0).toFloat(),
                    carbs = (selected_carbs ?: total_carbs ?: 0).toFloat(),
                    fat = (selected_fat ?: toal_fats ?: 0).toFloat(),
                )
            }
        }

    fun refreshSelectedMacros() {

        // The check is true for a null or an empty list, so the selection is seeded from
        // meals_list before any sums are taken.
        if (selected_meals?.isEmpty() != false) {
            selected_meals = ArrayList(meals_list ?: emptyList())
        }

        selected_meals?.let { selectedMeals ->

            if (selectedMeals.isNotEmpty()) {

                // Replaced on every refresh so sums from earlier calls are not added again.
                totalMicronutrients = Micronutrients()
                var calories = 0F
                var fat = 0F
                var carb = 0F
                var protein = 0F

                for (selectedMeal in selectedMeals) {
                    // Each meal's totals are recomputed before its fields are read below.
                    selectedMeal.calculateTotalMacros()

                    // A missing value, or one floatOrNull turns into null, adds 0.
                    calories += selectedMeal.calories?.floatOrNull() ?: 0F
                    protein += selectedMeal.protein?.floatOrNull() ?: 0F
                    carb += selectedMeal.carbohydrate?.floatOrNull() ?: 0F
                    fat += selectedMeal.fat?.floatOrNull() ?: 0F

                    val totalMicrosForMeal = selectedMeal.getTotalMicrosForMeal()

                    totalMicronutrients?.let {
                        it.fiber = addValueIfNotNull(it.fiber, totalMicrosForMeal.fiber?.toFloat())
                        it.salt = addValueIfNotNull(it.salt, totalMicrosForMeal.salt?.toFloat())
                        it.polyols = addValueIfNotNull(it.polyols, totalMicrosForMeal.polyols?.toFloat())
                        it.sugar = addValueIfNotNull(it.sugar, totalMicrosForMeal.sugar?.toFloat())
                        it.polyunsaturated = addValueIfNotNull(it.polyunsaturated, totalMicrosForMeal.polyunsaturated?.toFloat())
                        it.monounsaturated = addValueIfNotNull(it.monounsaturated, totalMicrosForMeal.monounsaturated?.toFloat())
                        it.saturated_fat = addValueIfNotNull(it.saturated_fat, totalMicrosForMeal.saturated_fat?.toFloat())
                    }
                }

                // toInt truncates, so 512.9 calories becomes 512.
                selected_calories = calories.toInt()
                selected_protein = protein.toInt()
                selected_carbs = carb.toInt()
                selected_fat = fat.toInt()
            }
        }
    }

    fun swapSelectedMeal(meal: KIODietMeal, altMeal: KIODietMeal) {
        if (selected_meals?.isEmpty() != false) {
            selected_meals = ArrayList(meals_list)
        }
        try {
            // The index comes from meals_list but is applied to selected_meals, so positions in
            // both lists must match. A meal not found gives -1, so set throws, the catch logs it,
            // and the selection is unchanged.
            meals_list?.indexOf(meal)?.let { index ->
                selected_meals?.set(index, altMeal)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
        // Runs even when the swap failed.
        refreshSelectedMacros()
    }

    fun getDict(type: String): HashMap<String, Any?> {
        val dict = hashMapOf<String, Any?>()
        // Null text fields become empty strings, but a null meals_list stays null.
        dict["diet_plan_day"] = diet_plan_day ?: ""
        dict["notes"] = notes ?: ""
        dict["meals_list"] = meals_list?.map { meal -> meal.getDict(type) }
        return dict
    }
}
