/*
 * Models one logged meal that Gson maps to and from JSON, and turns it into nutrient sums and a
 * plain key-value map. initFromMeal builds a log from a plan meal. It copies the title, the notes
 * and a new list of the meal's foods, fills totals from the meal's macro strings, then sets
 * consumed from calculateConsumed. calculateConsumed sums each food's selected macros and consumed
 * micronutrients. getDictionary pairs the totals map with micronutrient sums that getTotalMicros
 * reads from each food's own or default nutrition data. addFoods appends to foodMeal and passes
 * the foods to the shared KIONutritionLogManager.
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.dtos.nutrition.KIOMicroNutrientData
import com.valterel.kahunas.extensions.addValueIfNotNull
import com.valterel.kahunas.supportingFiles.Extensions
import com.google.gson.annotations.SerializedName

/**
 * Its fields are mutable and carry Gson names. Because this is a data class, copy() is shallow, so
 * a copy shares the same foodMeal list and KIOMacros objects with the original.
 */
data class KIONutritionLogMeal(
    val meal_number: Int = 0,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("notes")
    var notes: String? = null,

    @SerializedName("completed")
    var completed: String? = null,
    @SerializedName("nutrition_id")
    var nutritionId: String? = null,
    @SerializedName("totals")
    var totals: KIOMacros? = KIOMacros.zero(),
    @SerializedName("updated_on")
    var updatedOn: String? = null,
    @SerializedName("created_on")
    var createdOn: String? = null,
    @SerializedName("consumed")
    var consumed: KIOMacros? = KIOMacros.zero(),

    @SerializedName("foodMeal")
    var foodMeal: java.util.ArrayList<KIODietFood>? = arrayListOf()

) {
    companion object {

        /**
         * Builds a log from a plan meal, and a total stays null on the log wherever the meal's
         * value is null. consumed is computed last because calculateConsumed needs foodMeal, which
         * is set first.
         */
        fun initFromMeal(meal: KIODietMeal): KIONutritionLogMeal {
            val mealLog = KIONutritionLogMeal()

            mealLog.title = meal.meal_title

            // The log gets its own copy of the list returned by foods(), so foods added to the log
            // stay out of the plan meal; calculateConsumed later calls fixMacros on each of these
            // food objects.
            mealLog.foodMeal = meal.foods()?.let { ArrayList(it) }

            mealLog.totals = KIOMacros.zero()
            // Runs before the four reads below, so they see whatever it sets on the meal's
            // calories, protein, carbohydrate and fat.
            meal.calculateTotalMacros()

            mealLog.totals?.run {
                calories = meal.calories?.let {
                    Extensions.floatOrNull(it)
                }
            }
            mealLog.totals?.run {
                protein = meal.protein?.let {
                    Extensions.floatOrNull(it)
                }
            }
            mealLog.totals?.run {
                carbs = meal.carbohydrate?.let {
                    Extensions.floatOrNull(it)
                }
            }
            mealLog.totals?.run {
                fat = meal.fat?.let { Extensions.floatOrNull(it) }
            }
            mealLog.notes = meal.meal_notes

            mealLog.consumed = mealLog.calculateConsumed()

            return mealLog
        }
    }

    /**
     * Sums each food's selectedMacros over foodMeal, counting a null macro as 0, and adds up its
     * calculateConsumedMicros through addValueIfNotNull. fixMacros runs on each food first, so
     * this call can change the food objects. An empty or null foodMeal gives zero macros and a new
     * Micronutrients().
     */
    fun calculateConsumed(): KIOMacros {
        val consumedMicros = Micronutrients()
        var consumedCal = 0f
        var consumedCarbs = 0f
        var consumedProtein = 0f
        var consumedFat = 0f
        this.foodMeal?.forEach {
            it.fixMacros()
            val selectedMacros = it.selectedMacros()
            val selectedMicros = it.calculateConsumedMicros()

            consumedCal += (selectedMacros.calories ?: 0f)
            consumedProtein += (selectedMacros.protein ?: 0f)
            consumedCarbs += (selectedMacros.carbs ?: 0f)
            consumedFat += (selectedMacros.fat ?: 0f)

            consumedMicros.fiber =
                addValueIfNotNull(consumedMicros.fiber, selectedMicros.fiber)
            consumedMicros.sugar =
                addValueIfNotNull(consumedMicros.sugar, selectedMicros.sugar)
            consumedMicros.polyols =
                addValueIfNotNull(consumedMicros.polyols, selectedMicros.polyols)
            consumedMicros.salt =
                addValueIfNotNull(consumedMicros.salt, selectedMicros.salt)
            consumedMicros.polyunsaturated =
                addValueIfNotNull(
                    consumedMicros.polyunsaturated,
                    selectedMicros.polyUnsaturated
                )
            consumedMicros.monounsaturated =
                addValueIfNotNull(
                    consumedMicros.monounsaturated,
                    selectedMicros.monoUnsaturated
                )
            consumedMicros.saturated_fat =
                addValueIfNotNull(
                    consumedMicros.saturated_fat,
                    selectedMicros.saturatedFat
                )
        }
        // A NaN from any food carries through every later sum. Only calories are checked, and if
        // they are NaN all four macros are reset. For example, foods with calories 100 and NaN
        // give NaN, so a protein sum of 20 also becomes 0, while the micronutrients are kept.
        if (consumedCal.isNaN()) {
            consumedCal = 0f
            consumedCarbs = 0f
            consumedProtein = 0f
            consumedFat = 0f
        }
        return KIOMacros.zero().apply {
            calories = consumedCal
            protein = consumedProtein
            carbs = consumedCarbs
            fat = consumedFat
            micronutrients = consumedMicros
        }
    }

    /**
     * Missing title and notes become "", and a missing completed becomes "0". foods becomes a list
     * of maps holding uuid, number_of_units and serving_order, where each missing value is "".
     */
    fun getDictionary(): HashMap<String, Any?> {
        val dict: HashMap<String, Any?> = hashMapOf()
        dict["title"] = this.title ?: ""
        dict["notes"] = this.notes ?: ""
        dict["completed"] =
            this.completed ?: "0"
        val totals = this.getTotalMicros()

        // When totals or its getDict() is null, the "totals" key holds null and the micronutrient
        // sums are dropped. Otherwise each sum is added to that map as a string, so fiber 2.5
        // gives "2.5" and null gives "".
        dict["totals"] = this.totals?.getDict()?.apply {
            this["fiber"] = totals.fiber?.toString() ?: ""
            this["sugar"] = totals.sugar?.toString() ?: ""
            this["salt"] = totals.salt?.toString() ?: ""
            this["polyols"] = totals.polyols?.toString() ?: ""
            this["saturated_fat"] = totals.saturatedFat?.toString() ?: ""
            this["monounsaturated"] =
                totals.monoUnsaturated?.toString() ?: ""
            this["polyunsaturated"] =
                totals.polyUnsaturated?.toString() ?: ""
        }


        dict["foods"] =
            arrayListOf<Any?>().apply {
                this@KIONutritionLogMeal.foodMeal?.forEach { food ->
                    this.add(hashMapOf<String, Any?>().apply {
                        this["uuid"] = food.foodId() ?: ""
                        this["number_of_units"] = food.selectedAmount() ?: ""
                        this["serving_order"] = (food.serving_order ?: "")
                    })
                }
            }

        return dict
    }

    /**
     * Always saves, because addFoods' save defaults to true.
     */
    fun addFood(food: KIODietFood) {
        this.addFoods(arrayListOf(food))
    }

    /**
     * Appends in order, creating the list when it is null, and accepts duplicates. saveData runs
     * only when save is true, but saveFoodsToRecent runs every time. Neither totals nor consumed
     * is changed here.
     */
    fun addFoods(foods: java.util.ArrayList<KIODietFood>, save: Boolean = true) {
        if (this.foodMeal == null) {
            this.foodMeal = arrayListOf()
        }

        this.foodMeal?.addAll(foods)
        if (save) KIONutritionLogManager.shared.saveData()
        KIONutritionLogManager.shared.saveFoodsToRecent(foods)

    }

    /**
     * Unlike calculateConsumed, this uses neither selectedMacros nor fixMacros. It reads each
     * food's micronutrients and falls back field by field to default_nutrition_data. Values are
     * strings parsed with toFloatOrNull, so an unparsable value reaches addValueIfNotNull as null.
     */
    private fun getTotalMicros(): KIOMicroNutrientData {
        val totals = KIOMicroNutrientData()

        this.foodMeal?.forEach {
            totals.fiber = addValueIfNotNull(
                totals.fiber,
                (it.micronutrients?.fiber ?: it.default_nutrition_data?.micronutrients?.fiber)
                    ?.toFloatOrNull()
            )
            totals.salt = addValueIfNotNull(
                totals.salt,
                (it.micronutrients?.salt ?: it.default_nutrition_data?.micronutrients?.salt)
                    ?.toFloatOrNull()
            )

            totals.sugar = addValueIfNotNull(
                totals.sugar,
                (it.micronutrients?.sugar ?: it.default_nutrition_data?.micronutrients?.sugar)
                    ?.toFloatOrNull()
            )

            totals.saturatedFat = addValueIfNotNull(
                totals.saturatedFat,
                (it.micronutrients?.saturated_fat
                    ?: it.default_nutrition_data?.micronutrients?.saturated_fat)?.toFloatOrNull()
            )

            totals.monoUnsaturated = addValueIfNotNull(
                totals.monoUnsaturated,
                (it.micronutrients?.monounsaturated
                    ?: it.default_nutrition_data?.micronutrients?.monounsaturated)?.toFloatOrNull()
            )
            totals.polyols = addValueIfNotNull(
                totals.polyols,
                (it.micronutrients?.polyols
                    ?: it.default_nutrition_data?.micronutrients?.polyols)?.toFloatOrNull()
            )

            totals.polyUnsaturated = addValueIfNotNull(
                totals.polyUnsaturated,
                (it.micronutrients?.polyunsaturated
                    ?: it.default_nutrition_data?.micronutrients?.polyunsaturated)?.toFloatOrNull()
            )
        }
        return totals
    }
}
