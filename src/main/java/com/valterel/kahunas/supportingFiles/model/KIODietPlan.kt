/*
 * Holds a diet plan record and implements the KIOPlan accessors for plan id, attached document,
 * day count and day titles over diet_days. Its settings list of nutrient keys decides which macro
 * views a client sees. initSettings fills that list from the nutrient enums. The micronutrient
 * check reads the plan held by the nutrition log manager, not this instance.
 */
package com.valterel.kahunas.supportingFiles.model

import android.view.View
import com.valterel.kahunas.diet.dietPlan.KIOMacroNutrientTypes
import com.valterel.kahunas.diet.dietPlan.KIOMicroNutrientTypes
import com.valterel.kahunas.diet.dietPlan.KIONutritionLogManager
import com.valterel.kahunas.supportingFiles.DataManager

data class KIODietPlan (
        var id: String? = null,
        var dietplan_id: String? = null,
        override var uuid: String? = null,
        override var title: String? = null,
        override var status: String? = null,
        var document_attached: String? = null,
        var notes: String? = null,
        override var type: String? = null,
        var diet_days: ArrayList<KIODietDay>? = null,
        var multiplier: Int = 1,
        override var attachments: ArrayList<String>? = null,
        var settings: ArrayList<String>? = null,
        override var created_on_utc: Long? = null,
        override var updated_on_utc: Long? = null,
        var micronutrients: Micronutrients? = null
        ) : KIOPlan(){

    /**
     * Prefers dietplan_id and falls back to id, so a plan with only id "7" reports "7".
     */
    override val planId: String? get() {
        return dietplan_id ?: id
    }

    override val docAttached: String? get() {
        return document_attached
    }

    override fun getNumberOfDays(): Int {
        return diet_days?.count() ?: 0
    }

    override fun getDayTitle(index: Int): String? {
        // The index must be below the day count; a null diet_days counts as zero days, so any
        // index then gives null.
        if ((diet_days?.count() ?: 0) > index) {
            return diet_days?.get(index)?.diet_plan_day
        }
        return null
    }

    fun updateMacrosVisibility(summaryView: View?, caloriesView: View?, protiensView:View?, fatsView: View?, carbsView:View?){
        // Views change only for a logged-in client; for any other user, or no user, visibility
        // stays as it was.
        DataManager.shared.currentUser?.let {
            if(it.isClient() == true){
                settings?.let { set ->
                    caloriesView?.visibility = if(set.contains("calories"))  View.VISIBLE else{ View.GONE }
                    protiensView?.visibility = if(set.contains("protein"))  View.VISIBLE else{ View.GONE }
                    carbsView?.visibility = if(set.contains("carbs"))  View.VISIBLE else{ View.GONE }
                    fatsView?.visibility = if(set.contains("fats"))  View.VISIBLE else{ View.GONE }
                } ?: run{
                    caloriesView?.visibility = View.VISIBLE
                    protiensView?.visibility = View.VISIBLE
                    fatsView?.visibility = View.VISIBLE
                    carbsView?.visibility = View.VISIBLE
                }
            }
        }
    }

    fun initSettings() {
        settings = arrayListOf()
        settings?.addAll(KIOMacroNutrientTypes.entries.map { it.value })
        settings?.addAll(KIOMicroNutrientTypes.entries.map { it.value })
    }

    // Checks the settings of the diet plan currently loaded in the nutrition log manager.
    fun doesSettingsHaveMicroNutrients() : Boolean{
        KIONutritionLogManager.shared.currentDietPlan?.let { dietPlan ->
            dietPlan.settings?.let { settings ->
                if(settings.isNotEmpty()){
                    for(setting in settings){
                        // Returns true at the first setting that matches a micronutrient value;
                        // null or empty settings fall through to false.
                        if(KIOMicroNutrientTypes.entries.map{  it.value }.contains(setting)){
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

}
