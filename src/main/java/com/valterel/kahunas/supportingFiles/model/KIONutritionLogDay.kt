/*
 * Holds one day of a nutrition log, read and written through Gson, that can be filled from a
 * planned diet day, summed into planned and consumed macros, and flattened into a string map for
 * saving. setData pulls in the plan's day, meals and micronutrients. calculateTotals and
 * calculateConsumed add up per-meal figures, and getDictionary builds the outgoing map from them.
 * addMeal, completeMeal and completeDay change meals or completion flags and then ask the shared
 * log manager to save. The manager's current plan and selected date are shared state read here,
 * and completion flags are the strings "1" and "0".
 */
package com.valterel.kahunas.supportingFiles.model

import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.extensions.addValueIfNotNull
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Each field maps to its JSON key through SerializedName; consumed starts as zero macros and meals
 * as an empty list, while every other field starts null.
 */
data class KIONutritionLogDay(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("user_uuid")
    var userUuid: String? = null,
    @SerializedName("diet_plan_day")
    var dietPlanDay: String? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("completed")
    var completed: String? = null,
    @SerializedName("totals")
    var totals: KIOMacros? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("updated_on_utc")
    var updatedOn: Long? = null,
    @SerializedName("created_on_utc")
    var createdOn: Long? = null,
    @SerializedName("consumed")
    var consumed: KIOMacros? = KIOMacros.zero(),
    @SerializedName("meals")
    var meals: ArrayList<KIONutritionLogMeal>? = arrayListOf<KIONutritionLogMeal>(),
    @SerializedName("micronutrients")
    var micronutrients: Micronutrients? = null,
    @SerializedName("settings")
    var settings: ArrayList<String>? = null
) {

    fun setData(planDay: KIODietDay) {
        dietPlanDay = planDay.diet_plan_day
        if (notes == null) {
            notes = planDay.notes
        }

        // Totals are reset to zero before each planned meal's totals are passed to plus, so
        // repeated calls do not build on an earlier sum.
        totals = KIOMacros.zero()
        // The plan's selected_meals list is preferred, and meals_list is used only when it is
        // null.
        var selected_meals = planDay.selected_meals
        if (selected_meals == null) {
            selected_meals = planDay.meals_list
        }
        if (selected_meals != null) {
            for (meal in selected_meals) {
                val meal = meal?.let { KIONutritionLogMeal.initFromMeal(it) }
                totals?.plus(meal?.totals!!)
            }
        }
        val currentDietPlan = KIONutritionLogManager.Companion.shared.currentDietPlan
        // For a TotalForDay plan, the day, the notes and the totals are set, but logged meals and
        // micronutrients stay as they were.
        if (currentDietPlan?.type == KIODietPlanType.TotalForDay.value) {
            return
        }
        if (meals == null) meals = arrayListOf()
        // Drop logged meals beyond the number of planned meals
        while ((meals?.size ?: 0) > (selected_meals?.size ?: 0)) {
            // With 5 logged meals and 3 planned ones, indices 4 and then 3 are removed, leaving 3.
            if (meals?.size?.minus(1) != null)
                meals?.removeAt(meals?.size?.minus(1)!!)
        }
        // Completed meals are kept, the others are replaced by the planned ones
        if (selected_meals != null) for ((i, meal) in selected_meals.withIndex()) {
            val meal = meal?.let { KIONutritionLogMeal.initFromMeal(it) }
            if ((meals?.size ?: 0) > i) {
                // If meal 0 is marked "1" and meal 1 is not, meal 0 keeps what the user logged and
                // meal 1 becomes the plan's version.
                if (meals?.get(i)?.completed != "1") {
                    meals?.set(i,meal!!)
                }
            } else {
                // Planned positions past the end of the logged list are appended, so after the
                // loop the list length equals the planned count.
                meals?.add(meal!!)
            }
        }

        // Micronutrients are copied from the plan even when the plan's value is null.
        micronutrients = planDay.micronutrients

    }

    /**
     * Rebuilds totals from the logged meals, whereas setData sums the planned meals.
     */
    fun calculateTotals() {
        totals = KIOMacros.zero()
        if(!meals.isNullOrEmpty())
        {
            for (meal in meals!!) {
                totals?.plus(meal?.totals!!)
            }
        }
    }

    /**
     * Sums each meal's consumed calories, protein, carbs and fat with nulls counted as zero, folds
     * micronutrients through addValueIfNotNull, and returns a new KIOMacros without touching the
     * consumed field.
     */
    fun calculateConsumed(): KIOMacros {
        val consumedMicronutrients = Micronutrients()
        var calories: Float = 0f
        var protein: Float = 0f
        var carbs: Float = 0f
        var fat: Float = 0f

        if(!meals.isNullOrEmpty()) {
            for (meal in meals!!) {
                val mealConsumed = meal.calculateConsumed()
                calories += mealConsumed.calories ?: 0f
                protein += mealConsumed.protein ?: 0f
                carbs += mealConsumed.carbs ?: 0f
                fat += mealConsumed.fat ?: 0f

                consumedMicronutrients.salt = consumedMicronutrients.salt.addValueIfNotNull(
                    mealConsumed.micronutrients?.salt?.toFloat()
                )
                consumedMicronutrients.fiber = consumedMicronutrients.fiber.addValueIfNotNull(
                    mealConsumed.micronutrients?.fiber?.toFloat()
                )
                consumedMicronutrients.sugar = consumedMicronutrients.sugar.addValueIfNotNull(
                    mealConsumed.micronutrients?.sugar?.toFloat()
                )
                consumedMicronutrients.polyols = consumedMicronutrients.polyols.addValueIfNotNull(
                    mealConsumed.micronutrients?.polyols?.toFloat()
                )
                consumedMicronutrients.polyunsaturated = consumedMicronutrients.polyunsaturated.addValueIfNotNull(
                    mealConsumed.micronutrients?.polyunsaturated?.toFloat()
                )
                consumedMicronutrients.monounsaturated = consumedMicronutrients.monounsaturated.addValueIfNotNull(
                    mealConsumed.micronutrients?.monounsaturated?.toFloat()
                )
                consumedMicronutrients.saturated_fat = consumedMicronutrients.saturated_fat.addValueIfNotNull(
                    mealConsumed.micronutrients?.saturated_fat?.toFloat()
                )
            }
        }
        return KIOMacros.zero().apply {
            this.calories = calories
            this.protein = protein
            this.carbs = carbs
            this.fat = fat
            this.micronutrients = consumedMicronutrients
        }
    }

    /**
     * Gives "1" only when the day flag is "1" and no meal is missing "1"; a null or empty meal
     * list gives "0" even if the flag is set.
     */
    fun isDayCompleted(): String {
        if (meals.isNullOrEmpty()) return "0"
        if (this.completed == "1") {
            val nonCompletedMeal = meals!!.firstOrNull { it.completed != "1" }
            if (nonCompletedMeal == null)
                return "1"
        }
        return "0"
    }

    fun getDictionary(): HashMap<String, String> {
        var dict = hashMapOf<String, String>()
        dict["diet_plan_day"] = dietPlanDay ?: ""
        dict["notes"] = notes ?: ""
        dict["completed"] = isDayCompleted()
        // The micronutrient keys are added only when DataManager reports them enabled, with
        // missing values sent as empty strings; when totals is null, no "totals" key is written.
        totals?.getDict()?.run {
            if (DataManager.Companion.shared.isMicroNutrientsEnabled())
            {
                set("fiber", micronutrients?.fiber ?: "")
                set("sugar", micronutrients?.sugar ?: "")
                set("salt", micronutrients?.salt ?: "")
                set("polyols", micronutrients?.polyols ?: "")
                set("saturated_fat", micronutrients?.saturated_fat ?: "")
                set("monounsaturated", micronutrients?.monounsaturated ?: "")
                set("polyunsaturated", micronutrients?.polyunsaturated ?: "")
            }
            dict["totals"] = Gson().toJson(this).toString()
        }
        // A null date falls back to the manager's selected date before being turned into a
        // timestamp.
        dict["date_utc"] = DateTimeUtils.convertStrToUnixTimestampKeepLocalDate(
            date ?: KIONutritionLogManager.Companion.shared.selectedDateStr()
        ).toString()


        // Each meal supplies its own dictionary, and the list is JSON-encoded, giving "[]" when
        // there are no meals.
        var mls: ArrayList<Map<String, Any?>> = arrayListOf()
        if (!meals.isNullOrEmpty()) {
            for (meal in meals!!) {
                mls.add(meal!!.getDictionary())
            }
        }
        dict["meals"] = Gson().toJson(mls).toString()

        return dict
    }

    fun addMeal() {
        if (meals == null) meals = arrayListOf()
        // The arguments are evaluated before add, so the new meal's first argument is the count
        // before insertion, which is its position in the list.
        meals?.add(
            KIONutritionLogMeal(
                meals?.count() ?: 0,
                title = "Meal ${getNextMealIndex()}"
            )
        )
        KIONutritionLogManager.Companion.shared.saveData()
    }

    // Digits of the last meal's title plus one, or the meal count plus one
    private fun getNextMealIndex(): Int {
        // For "Meal 3", stripping non-digits leaves "3" and the result is 4; for "Snack" with 2
        // meals, "" parses to null and the result is 2 + 1 = 3.
        val lastMealIndexString = meals?.lastOrNull()?.title?.let { Regex("\\D").replace(it, "") }
        return (lastMealIndexString?.toIntOrNull() ?: (meals?.count() ?: 0)) + 1
    }

    fun completeMeal(index: Int) {
        // Only this meal's flag changes; the day's own flag stays as it was, so isDayCompleted
        // still returns "0" until completeDay sets it.
        meals?.get(index)?.completed = "1"
        KIONutritionLogManager.Companion.shared.saveData()
    }

    /**
     * Sets the day and every meal to "1", so isDayCompleted then returns "1" whenever meals is
     * non-empty; the callback is handed to saveData.
     */
    fun completeDay(resultCallback: (() -> Unit)? = null) {
        this.completed = "1"
        meals?.forEach { it?.completed = "1" }
        KIONutritionLogManager.Companion.shared.saveData(resultCallback)
    }
}
