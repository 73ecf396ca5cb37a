/*
 * Models one meal whose foods come either from its own list or from the linked meal_id. It sums
 * those foods' micronutrients and macros and can turn itself into a map keyed by field name. The
 * map's shape depends on the plan type. For non-Full types, getDict first calls
 * calculateTotalMacros, which overwrites the meal's macro strings, and then reads them back.
 * Alternate meals are written by recursing with alternate set to true.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.extensions.addValueIfNotNull
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.floatOrNull
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

data class KIODietMeal(
    var subtotal_proteins: Int? = null,
    var subtotal_calories: Int? = null,
    var meal_title: String? = null,
    var meal_notes: String? = null,
    var weight: String? = null,
    var subtotal_fats: Int? = null,
    var subtotal_carbs: Int? = null,
    var meal_id: KIOMealFood? = null,
    var food: ArrayList<KIODietFood>? = null,
    var alternate_meals: ArrayList<KIODietMeal>? = ArrayList(),
    override var calories: String? = null,
    override var carbohydrate: String? = null,
    override var protein: String? = null,
    override var fat: String? = null
): KIODietMacrosItem() {

    override val itemTitle: String?
        get() { return meal_title }

    /**
     * The meal's own food list wins over meal_id's list when both are set. The result is null only
     * when neither is set.
     */
    fun foods(): ArrayList<KIODietFood>? {
        return food ?: meal_id?.food
    }
    fun getTotalMicrosForMeal(): Micronutrients {
        val totalMicrosForMeal = Micronutrients()
        foods()?.let { foods ->
            foods.forEach {
                // Each food's consumed micros are folded into the running total, one field at a
                // time, through addValueIfNotNull.
                val microsFor = it.calculateConsumedMicros()
                totalMicrosForMeal.fiber = addValueIfNotNull(totalMicrosForMeal.fiber, microsFor.fiber)
                totalMicrosForMeal.salt = addValueIfNotNull(totalMicrosForMeal.salt, microsFor.salt)
                totalMicrosForMeal.polyols = addValueIfNotNull(totalMicrosForMeal.polyols, microsFor.polyols)
                totalMicrosForMeal.sugar = addValueIfNotNull(totalMicrosForMeal.sugar, microsFor.sugar)
                totalMicrosForMeal.polyunsaturated = addValueIfNotNull(totalMicrosForMeal.polyunsaturated, microsFor.polyUnsaturated)
                totalMicrosForMeal.monounsaturated = addValueIfNotNull(totalMicrosForMeal.monounsaturated, microsFor.monoUnsaturated)
                totalMicrosForMeal.saturated_fat = addValueIfNotNull(totalMicrosForMeal.saturated_fat, microsFor.saturatedFat)
            }
        }
        return totalMicrosForMeal
    }

    /**
     * This overwrites the meal's own macro strings and returns nothing. Callers read the fields
     * afterwards.
     */
    fun calculateTotalMacros() {
        val foods: List<KIODietFood>? = foods()
        if (foods != null && foods.isNotEmpty()) {
            var totalCalories: Float = 0.0F
            var totalProtein: Float = 0.0F
            var totalCarbohydrate = 0.0F
            var totalFat = 0.0F
            for (it in foods) {
                // calories_2 is added as a plain Float with no null or parse fallback, unlike the
                // three macro strings below.
                totalCalories += it.calories_2
                // A null or unparsable value counts as zero, so one bad food never aborts the
                // total.
                totalProtein += it.protein?.floatOrNull() ?: 0.0F
                totalCarbohydrate += it.carbohydrate?.floatOrNull() ?: 0.0F
                totalFat += it.fat?.floatOrNull() ?: 0.0F
            }
            // The format allows at most two decimals with no trailing zeros, and US symbols keep
            // '.' as the separator on any device locale. For example, 10.5 + 0.25 gives "10.75",
            // and 3.0 gives "3".
            val df = DecimalFormat("#0.##", DecimalFormatSymbols(Locale.US))
            this.calories = df.format(totalCalories)
            this.protein = df.format(totalProtein)
            this.carbohydrate = df.format(totalCarbohydrate)
            this.fat = df.format(totalFat)
        }else{
            // With no foods, only calories can change; protein, carbs and fat keep their current
            // strings. For example, protein "10", carbs "20" and fat "5" give 40 + 80 + 45 = 165,
            // stored as "165".
            this.calories = if(DataManager.useOldAPINutrition)
            {
                // Derive calories from macros: 4 kcal/g protein and carbs, 9 kcal/g fat
                val proteinToCals = 4 * (protein?.floatOrNull() ?: 0.0F)
                val carbToCals = 4 * (carbohydrate?.floatOrNull()?: 0.0F)
                val fatToCals = 9 * (fat?.floatOrNull() ?: 0.0F)
                val allMacroCals = proteinToCals + carbToCals + fatToCals
                allMacroCals.roundToInt().toString()
            }else{
                calories
            }
        }
    }

    fun getDict(type: String, alternate: Boolean = false): HashMap<String, Any?> {
        var dict: HashMap<String, Any?> = hashMapOf()
        // Null text fields are written as "" so the key is always present.
        dict["meal_title"] = this.meal_title ?: ""
        if (type == KIODietPlanType.Full.value) {
            dict["meal_notes"] = this.meal_notes ?: ""
            // The precedence is the reverse of foods(): meal_id's list is preferred here over the
            // meal's own list.
            val foods = (meal_id?.food ?: food)?.map {
                it.getDict()
            }
            // An alternate puts its foods at the top level, while a main meal nests them under
            // meal_id.
            if (alternate) {
                dict["food"] = foods
            } else {
                dict["meal_id"] = mapOf("food" to foods)
            }
            // Each alternate is written in the same Full shape, including its own alternate_meals,
            // if any.
            dict["alternate_meals"] = this.alternate_meals?.map {
                it.getDict(type, true)
            }
        } else {
            // Totals are recomputed before reading, so this call mutates the meal as a side
            // effect.
            calculateTotalMacros()
            dict["calories"] = this.calories ?: ""
            dict["protein"] = this.protein ?: ""
            dict["carbohydrate"] = this.carbohydrate ?: ""
            dict["fat"] = this.fat ?: ""
        }
        return dict
    }
}
