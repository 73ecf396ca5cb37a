/*
 * Turns the current diet plan and one logged day into nutrient rows for the diet plan screen, and
 * sends the results to observers through LiveData. loadDietPlan reads the plan held by
 * KIONutritionLogManager.shared and takes one of three paths: it returns early, it asks ApiClient
 * for plan details with a closure that holds this view model, or it initialises the plan's
 * settings and reports it loaded. prepareViewHolderData reads that same shared plan and the
 * current user's micronutrient flag. It builds a macro row and then, if enabled, a micro row,
 * using the chart and title helpers below, and posts the list.
 */
package com.valterel.kahunas.diet.dietPlan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.dtos.nutrition.KIOMacroNutrientData
import com.valterel.kahunas.dtos.nutrition.KIOMicroNutrientData
import com.valterel.kahunas.dtos.nutrition.KIONutrientData
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.Extensions.toShortString
import com.valterel.kahunas.supportingFiles.model.KIOMacros
import com.valterel.kahunas.supportingFiles.model.KIONutritionLogDay
import com.valterel.kahunas.supportingFiles.network.ApiClient
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import kotlin.math.min
import kotlin.math.roundToInt

class DietPlanViewModel : ViewModel() {

    /**
     * Written only with postValue, so these can be updated from background threads; observers
     * receive the value on the main thread.
     */
    val dietPlanLoaded = MutableLiveData<Boolean>()
    val dietPlanNutrientsData = MutableLiveData<ArrayList<DietPlanViewHolderData>>()
    val dietPlanError = MutableLiveData<ErrorEvents>()


    /**
     * Each case is a singleton object, so observers can match on it with when and compare by
     * identity.
     */
    sealed class ErrorEvents {
        object NoPlanFound : ErrorEvents()
        object ErrorGettingPlanDetails : ErrorEvents()
        object ErrorNoDaysFound : ErrorEvents()
    }

    fun loadDietPlan(){
        val currentPlan = KIONutritionLogManager.shared.currentDietPlan
        val planId = currentPlan?.planId
        // A null plan or a null diet_days list makes isNullOrEmpty true, so hasDays is false and
        // loading goes on.
        val hasDays = !currentPlan?.diet_days.isNullOrEmpty()

        // A plan that already has days returns here without posting anything, so dietPlanLoaded
        // does not fire on this path.
        if (hasDays){
            return
        }

        if (planId != null){
            // Handling of the response is left to the closure, which receives both the plan and
            // this view model.
            ApiClient.getDietPlanView(planId, DietPlanViewModelLoadDietPlanClosure(currentPlan, this))

        }else{
            // This reads the same shared plan again; if it is null, initSettings is skipped but
            // dietPlanLoaded is still posted as true.
            val kioPlan = KIONutritionLogManager.shared.currentDietPlan
            kioPlan?.initSettings()
            dietPlanLoaded.postValue(true)
        }
    }

    fun prepareViewHolderData(currentDay: KIONutritionLogDay?) {
        // A null day, or one whose calculation yields null, falls back to all-zero macros so the
        // rows below still render.
        val currentConsumed = currentDay?.calculateConsumed()?: KIOMacros.zero()

        // Single-chart mode applies when the day is null or its calorie target is zero or
        // negative. For example, totals.calories of 0f shows consumed amounts only, with one
        // combined pie and no targets.
        val isSingleCharts = (currentDay?.totals?.calories ?: 0f) <= 0
        val viewHolderData : ArrayList<DietPlanViewHolderData> = arrayListOf()
        val currentUser = DataManager.shared.currentUser

        // The row is created up front, but it is only added to the list in single-chart mode or
        // when the plan has settings.
        val macroNutrientData = DietPlanViewHolderData.MacroNutrientData(KIOMacroNutrientData(), isSingleCharts)
        //Macros
        if (isSingleCharts){
            // Only the calories entry carries the combined protein, carbs and fat pie; the other
            // three macros get a title and no chart.
            macroNutrientData.data?.caloriesData = KIONutrientData(
                value = createTitleValue(currentConsumed?.calories, null, KIOMacroNutrientTypes.CALORIES.value, isSingleCharts),
                pieChartValue = createSingleChartData(currentConsumed)
            )
            macroNutrientData.data?.fatData = KIONutrientData(
                value = createTitleValue(currentConsumed?.fat, null, KIOMacroNutrientTypes.FAT.value, isSingleCharts),
                pieChartValue = null
            )
            macroNutrientData.data?.carbsData = KIONutrientData(
                value = createTitleValue(currentConsumed?.carbs, null, KIOMacroNutrientTypes.CARB.value, isSingleCharts),
                pieChartValue = null
            )
            macroNutrientData.data?.proteinData = KIONutrientData(
                value = createTitleValue(currentConsumed?.protein, null, KIOMacroNutrientTypes.PROTEIN.value, isSingleCharts),
                pieChartValue = null
            )

            viewHolderData.add(macroNutrientData)
        }else{
            val currentPlan = KIONutritionLogManager.shared.currentDietPlan
            if (currentPlan != null && currentPlan.settings != null) {
                val settings = currentPlan.settings
                KIOMacroNutrientTypes.entries.forEach { nutrientType ->
                    if (settings?.contains(nutrientType.value) == true) {
                        when(nutrientType) {
                            KIOMacroNutrientTypes.CALORIES -> {
                                macroNutrientData.data?.caloriesData = createKIOMacroData(currentConsumed?.calories,currentDay?.totals?.calories,nutrientType.value)
                            }
                            KIOMacroNutrientTypes.PROTEIN -> {
                                macroNutrientData.data?.proteinData = createKIOMacroData(currentConsumed?.protein, currentDay?.totals?.protein, nutrientType.value)
                            }
                            KIOMacroNutrientTypes.CARB -> {
                                macroNutrientData.data?.carbsData = createKIOMacroData(currentConsumed?.carbs, currentDay?.totals?.carbs, nutrientType.value)
                            }
                            KIOMacroNutrientTypes.FAT -> {
                                macroNutrientData.data?.fatData = createKIOMacroData(currentConsumed?.fat, currentDay?.totals?.fat, nutrientType.value)
                            }

                            else -> {}
                        }
                    }
                }
                viewHolderData.add(macroNutrientData)
            }
        }

        // Micros
        val settings = KIONutritionLogManager.shared.currentDietPlan?.settings
        if (settings != null) {
            // Micros appear only when the user's show_micronutrients equals 1 and the plan's
            // settings include at least one micronutrient.
            val micronutrientsEnabled = currentUser?.show_micronutrients == 1
            val currentPlan = KIONutritionLogManager.shared.currentDietPlan
            if (micronutrientsEnabled && currentPlan != null && currentPlan.doesSettingsHaveMicroNutrients()) {
                val microData = DietPlanViewHolderData.MicroNutrientData(KIOMicroNutrientData())
                val calculatedMicros = calculateMicroNutrients(currentDay)
                // The unit comes from the first food of the first meal, so it is null when the day
                // has no meals or that meal has no food.
                microData.unit = currentDay?.meals?.firstOrNull()?.foodMeal?.firstOrNull()?.micronutrientsUnit

                KIOMicroNutrientTypes.entries.forEach { microType ->
                    settings.find { it.equals(microType.value, ignoreCase = true) }?.let {
                        microData.data?.let { data ->
                            when (microType) {
                                KIOMicroNutrientTypes.SALT -> data.salt = calculatedMicros.salt
                                KIOMicroNutrientTypes.FIBER -> data.fiber = calculatedMicros.fiber
                                KIOMicroNutrientTypes.SUGAR -> data.sugar = calculatedMicros.sugar
                                KIOMicroNutrientTypes.POLYOLS -> data.polyols = calculatedMicros.polyols
                                KIOMicroNutrientTypes.POLY_UNSATURATED -> data.polyUnsaturated = calculatedMicros.polyUnsaturated
                                KIOMicroNutrientTypes.MONO_UNSATURATED -> data.monoUnsaturated = calculatedMicros.monoUnsaturated
                                KIOMicroNutrientTypes.SATURATED_FAT -> data.saturatedFat = calculatedMicros.saturatedFat
                                else -> {}
                            }
                        }
                    }
                }
                viewHolderData.add(microData)
            }
        }
        // The posted list holds zero, one or two rows, with the macro row always before the micro
        // row.
        dietPlanNutrientsData.postValue(viewHolderData)
    }

    private fun createKIOMacroData(
        consumed: Float?,
        total: Float?,
        type: String,
        useSingleChart: Boolean = false
    ): KIONutrientData {
        return KIONutrientData(
            value = createTitleValue(consumed, total ,type, useSingleChart),
            pieChartValue = createChartDataSet(consumed,total ),
            type = type
        )
    }

    /**
     * Produces "consumed/target" plus a unit, with the target rounded. For example, a calories
     * total of 1999.6f adds "/2000" and then "kcal"; every other type gets "g". A null consumed or
     * total is written as the text "null".
     */
    private fun createTitleValue(consumed: Float?, total: Float?, type: String, useSimpleChart: Boolean): String {
        val valueString = StringBuilder()
        if (useSimpleChart) {
            valueString.append(consumed?.toShortString().toString())
        }else{
            valueString.append("${consumed?.toShortString()}/${total?.roundToInt()}")
        }
        if (type == KIOMacroNutrientTypes.CALORIES.value){
            valueString.append("kcal")
        }else{
            valueString.append("g")
        }

        return valueString.toString()
    }

    private fun createChartDataSet(consumed: Float?, total: Float?): PieDataSet {

        // Consumed 50 of a 200 target gives 0.25 consumed and 0.75 remaining; consumed 250 is
        // capped at 1 and leaves 0 remaining. A positive amount over a zero or null target divides
        // to Infinity and is also capped at 1, while 0 over 0 gives NaN, which min passes through.
        val consumedRatio = min(1f,(consumed?:0f)/(total?:0f))
        val remainingRatio = 1 - consumedRatio

        val chartData  = arrayListOf(
            PieEntry(consumedRatio),
            PieEntry(remainingRatio)
        )

        return PieDataSet(chartData, "")
    }

    private fun createSingleChartData(consumed: KIOMacros?) : PieDataSet {
        val consumedFat = consumed?.fat?:0f
        val consumedCarbs = consumed?.carbs?:0f
        val consumedProtein = consumed?.protein?:0f
        // The shares below are taken of these three amounts only; calories play no part.
        val total = consumedFat + consumedCarbs + consumedProtein
        var chartData: ArrayList<PieEntry> = arrayListOf()

        // When nothing is consumed, the dataset stays empty, which avoids dividing by zero. For
        // fat 20, carbs 50 and protein 30, the entries are 0.3, 0.5 and 0.2, in the order protein,
        // carbs, fat.
        if (total > 0) {
            chartData  = arrayListOf(
                PieEntry(min(1f,((consumed?.protein?:0f)/total))),
                PieEntry(min(1f,((consumed?.carbs?:0f)/total))),
                PieEntry(min(1f,((consumedFat)/total)))
            )
        }
        return PieDataSet(chartData, "")
    }

    private fun calculateMicroNutrients(day: KIONutritionLogDay?): KIOMicroNutrientData {
        val calculated = KIOMicroNutrientData.withDefaults()

        // Prefer the day's stored consumed micronutrients, otherwise compute them from the logged meals
        val usingDayTotals = day?.consumed?.micronutrients ?: day?.calculateConsumed()?.micronutrients
        // Each stored value is a string, and every one goes through parseMicro, so a missing
        // source leaves all seven fields at -1f.
        calculated.fiber = parseMicro(usingDayTotals?.fiber)
        calculated.salt = parseMicro(usingDayTotals?.salt)
        calculated.sugar = parseMicro(usingDayTotals?.sugar)
        calculated.polyols = parseMicro(usingDayTotals?.polyols)
        calculated.monoUnsaturated = parseMicro(usingDayTotals?.monounsaturated)
        calculated.polyUnsaturated = parseMicro(usingDayTotals?.polyunsaturated)
        calculated.saturatedFat = parseMicro(usingDayTotals?.saturated_fat)

        return calculated
    }

    /**
     * "3.5" parses to 3.5f, while null, blank or non-numeric text such as "abc" returns -1f.
     */
    private fun parseMicro(value: String?): Float {
        var numberValue = value?.toFloatOrNull()
        if (numberValue == null) {
            numberValue = -1f
        }
        return numberValue
    }

}
