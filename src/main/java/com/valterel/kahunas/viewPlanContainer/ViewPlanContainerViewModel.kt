/*
 * Holds the plan as untyped LiveData because its class depends on type; planClass maps the section
 * to the Gson target class. fetchData first tries the JSON saved by saveData, then falls back to a
 * plan carrying only the id from the user's assignment. type must be set before fetchData or
 * setCurrentPlanFromJson; without it no class is found and nothing is loaded.
 */
package com.valterel.kahunas.viewPlanContainer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.model.KIODietPlan
import com.valterel.kahunas.supportingFiles.model.KIOSupplementPlan
import com.valterel.kahunas.supportingFiles.model.KIOUser
import com.valterel.kahunas.supportingFiles.model.KIOWorkoutPlan
import com.valterel.kahunas.uiUtils.Section
import com.google.gson.Gson

/**
 * The plan shown by ViewPlanContainerFragment (diet, workout or supplement, by [type]), whose user
 * it belongs to and the selected tab. [saveData] keeps plan and tab in the saved state, so a
 * recreated screen opens where it was.
 */
class ViewPlanContainerViewModel(private val state: SavedStateHandle) : ViewModel() {
    var type: Section? = null
    val currentPlan = MutableLiveData<Any?>()
    var currentUser: KIOUser? = null
    /**
     * Restored from the saved state on creation; the other fields start empty unless fetchData
     * fills them.
     */
    var currentTab: Int = state[KEY_TAB] ?: 0
    var dietShowSettings: ArrayList<String>? = null
    var currentPlanUUID: String? = null

    /**
     * Null for any other section, which makes JSON loading do nothing.
     */
    private fun planClass(): Class<*>? = when (type) {
        Section.DietPlans -> KIODietPlan::class.java
        Section.WorkoutPlans -> KIOWorkoutPlan::class.java
        Section.SupplementPlans -> KIOSupplementPlan::class.java
        else -> null
    }

    fun setCurrentPlanFromJson(json: String) {
        val planClass = planClass() ?: return
        currentPlan.value = Gson().fromJson(json, planClass)
    }

    /**
     * No plan was handed over: take the saved one, else the plan assigned to the user (only its id;
     * the provider then loads the details).
     */
    fun fetchData() {
        // If the saved JSON yields no plan, the user's assigned plan is used instead.
        state.get<String>(KEY_PLAN)?.let {
            setCurrentPlanFromJson(it)
            if (currentPlan.value != null) return
        }
        // Falls back to the app-wide current user; with neither, the plan is left as it was.
        val user = currentUser ?: DataManager.shared.currentUser ?: return
        // A user with no id for the section gets a null plan.
        currentPlan.value = when (type) {
            Section.DietPlans -> user.diet_plan_id?.let { KIODietPlan(id = it) }
            Section.WorkoutPlans -> user.workout_plan_id?.let { KIOWorkoutPlan(id = it) }
            Section.SupplementPlans -> user.supplement_plan_id?.let { KIOSupplementPlan(id = it) }
            else -> null
        }
    }

    fun saveData() {
        state[KEY_TAB] = currentTab
        // With no plan only the tab is saved, and any plan JSON saved earlier stays in the state.
        currentPlan.value?.let { state[KEY_PLAN] = Gson().toJson(it) }
    }

    private companion object {
        /**
         * Keys in the saved state; changing them drops values saved before the change.
         */
        const val KEY_TAB = "currentTab"
        const val KEY_PLAN = "currentPlan"
    }
}
