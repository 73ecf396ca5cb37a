/*
 * Keeps one nutrition log day for the selected date. It prefers the server copy, then a locally
 * cached copy, then a day built from the current plan day, and finally an empty day. reloadData
 * fetches by timestamp and caches the result, and refreshData rebuilds currentLogDay from these
 * sources and asks DietPlanFragment to redraw. Edits such as switching the plan day, choosing an
 * alternative meal or copying foods change a log day, cache it and post it with logNutrition, and
 * a successful post triggers a reload. initialize must set the plan before any load, because plan
 * days and settings are read from it.
 */
package com.valterel.kahunas.diet.dietPlan

import android.util.Log
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIODietDay
import com.valterel.kahunas.supportingFiles.model.KIODietFood
import com.valterel.kahunas.supportingFiles.model.KIODietMeal
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIODietPlanType
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogMeal
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.valterel.kahunas.supportingFiles.network.ApiHelper
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class KIONutritionLogManager {
    var currentDietPlan: KIODietPlan? = null
    var currentLogDay: KIONutritionLogDay? = null
    var selectedDate: Date = Date()
    var currentDay: KIODietDay? = null

    /**
     * The full cache key is this prefix, then the yyyy-MM-dd date, then the current user's uuid
     * (empty without a user), so each user and day has its own entry.
     */
    private val localKey: String = "NutritionLogDay_"

    fun initialize(dietPlan: KIODietPlan?) {
        currentDietPlan = dietPlan
        selectedDate = Date()
    }

    fun selectedDateStr(): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(selectedDate)
    }

    fun setDate(date: Date) {
        selectedDate = date
        reloadData()
    }

    fun reloadData() {
        // The completion's error message is ignored, so refreshData runs after a failed fetch too
        // and falls back to the cache or the plan.
        loadLoggedData(selectedDateStr()) {
            refreshData()
        }
    }

    // ---------- Refresh Data ----------
    fun refreshData() {
        // Order of preference: the cached day, then a day built from the current plan day, then a
        // blank day for the selected date.
        currentLogDay = getSavedDay(selectedDateStr())
            ?: getDayFromPlan()
                    ?: KIONutritionLogDay(date = selectedDateStr())

        // Forces the date to the selected one even when the source day carried another.
        currentLogDay?.date = selectedDateStr()

        // Missing or zero calories take the plan day's selected totals, which are null if there is
        // no current plan day.
        if ((currentLogDay?.totals?.calories ?: 0f) == 0f)
            currentLogDay?.totals = currentDay?.selectedTotals

        if (currentLogDay?.micronutrients == null)
            currentLogDay?.micronutrients = currentDay?.micronutrients

        // This runs after getDayFromPlan has already used the old currentDay; if no plan day
        // matches, currentDay is left unchanged.
        currentDietPlan?.diet_days
            ?.firstOrNull { it.diet_plan_day == currentLogDay?.dietPlanDay }
            ?.let { currentDay = it }

        DietPlanFragment.instance?.refreshNutritionLog()
    }

    // ---------- API ----------
    fun loadLoggedData(date: String, completion: (String?) -> Unit) {
        // The server is queried by a unix timestamp that keeps the local calendar date of the
        // string.
        val timestamp = DateTimeUtils.convertStrToUnixTimestampKeepLocalDate(date, "yyyy-MM-dd").toString()

        ApiClient.viewNutrition(timestamp, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    // Any parse or null failure lands in the catch, and completion still receives
                    // null, so reloadData refreshes anyway; a good response therefore refreshes
                    // twice.
                    val day = Gson().fromJson(response?.data, KIONutritionLogDay::class.java)
                    day.settings = currentDietPlan?.settings
                    // A day without a date is neither cached nor refreshed here.
                    day.date?.let {
                        saveDay(day, it)
                        refreshData()
                    }
                    completion(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                    completion(null)
                }
            }

            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                completion(message)
            }

        })
    }

    fun saveData(resultCallback: (() -> Unit)? = null) {
        currentLogDay?.let {
            // Uses the selected date when the log day carries none.
            sendDayData(it, it.date ?: selectedDateStr(), resultCallback)
        }
    }

    private fun sendDayData(day: KIONutritionLogDay, date: String, resultCallback: (() -> Unit)? = null) {
        // Caches before posting, so the local copy survives a failed request; on failure only a
        // log line is written and resultCallback is not called.
        saveDay(day, date)

        ApiClient.logNutrition(day, object : ApiHelper.ApiRequestCallback {
            override fun onResponse(response: ApiResponse?) {
                try {
                    response?.data?.let { data ->
                        val id = data.asInt
                        currentLogDay?.id = id.toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                resultCallback?.invoke()
                reloadData()
            }
            override fun onFailure(code: Int?, message: String?, response: ApiResponse?) {
                Log.e("API", message ?: "")
            }
        })
    }

    fun saveDay(day: KIONutritionLogDay, date: String) {
        val json = Gson().toJson(day)
        val key = "$localKey$date${DataManager.shared.currentUser?.uuid ?: ""}"
        DataManager.shared.saveString(json, key)
    }

    fun getSavedDay(date: String): KIONutritionLogDay? {
        val key = "$localKey$date${DataManager.shared.currentUser?.uuid ?: ""}"
        val json = DataManager.shared.getSavedString(key)
        return try {
            // Returns null when nothing is stored or the JSON cannot be parsed.
            json?.let { Gson().fromJson(it, KIONutritionLogDay::class.java) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun setCurrentPlanDay() {
        // Prefers the plan day matching the log's dietPlanDay, then the existing currentDay, then
        // the plan's first day.
        currentDay = currentDietPlan?.diet_days?.firstOrNull { it.diet_plan_day == currentLogDay?.dietPlanDay }
            ?: currentDay
                    ?: currentDietPlan?.diet_days?.firstOrNull()
    }

    fun getDayFromPlan(): KIONutritionLogDay? {
        return currentDay?.let {
            KIONutritionLogDay().apply { setData(it) }
        }
    }

    fun canDeleteMeal(position: Int): Boolean {
        // For TotalForDay plans any meal may be deleted; otherwise only meals added beyond the
        // plan's list, e.g. with 3 plan meals, positions 0 to 2 give false and 3 gives true.
        if (currentDay?.type == KIODietPlanType.TotalForDay.value) return true
        val list = currentDay?.selected_meals ?: currentDay?.meals_list
        return position >= (list?.size ?: 0)
    }

    fun currentDayChanged(position: Int) {
        currentDietPlan?.diet_days?.get(position)?.let {
            currentDayChanged(it)
        }
    }

    private fun currentDayChanged(planDay: KIODietDay) {
        currentDay = planDay
        // The log day's contents are replaced from the plan day and then cached and posted.
        currentLogDay?.setData(planDay)
        saveData()
    }

    fun altMealSelected(meal: KIODietMeal, position: Int) {
        currentLogDay?.meals?.set(position, KIONutritionLogMeal.initFromMeal(meal))
        currentLogDay?.calculateTotals()
        saveData()
    }

    fun copyMeal(foods: ArrayList<KIODietFood>?, toDay: KIONutritionLogDay?, position: Int) {
        if (toDay == null || foods.isNullOrEmpty()) return

        // A position inside the existing meals adds the foods to that meal; any larger position
        // appends one new meal, however far beyond the list it is.
        if ((toDay.meals?.size ?: 0) > position)
            toDay.meals?.get(position)?.addFoods(foods, false)
        else {
            toDay.addMeal()
            toDay.meals?.lastOrNull()?.addFoods(foods, false)
        }

        // A dated day is posted under its own date; otherwise saveData posts currentLogDay instead
        // of toDay.
        if (!toDay.date.isNullOrEmpty())
            sendDayData(toDay, toDay.date ?: "")
        else
            saveData()
    }

    fun saveFoodsToRecent(foods: ArrayList<KIODietFood>) {
        foods.forEach { saveFoodToRecent(it) }
    }

    fun saveFoodToRecent(food: KIODietFood) {
        val foodsString = DataManager.shared.getSavedString("foodsRecentArray")
        var foods = ArrayList<KIODietFood>()

        try {
            // A missing or unreadable list leaves foods empty.
            val tempFoods = Gson().fromJson(foodsString, Array<KIODietFood>::class.java)
            foods = ArrayList(tempFoods.asList())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Removes any entry with the same foodId and puts the food at the front, so the list stays
        // newest first with no duplicates.
        foods.removeAll { it.foodId() == food.foodId() }
        foods.add(0, food)
        DataManager.shared.saveString(Gson().toJson(foods), "foodsRecentArray")
    }

    companion object {
        /**
         * A single lazily created instance holds all of this state.
         */
        val shared: KIONutritionLogManager by lazy { KIONutritionLogManager() }
    }
}
