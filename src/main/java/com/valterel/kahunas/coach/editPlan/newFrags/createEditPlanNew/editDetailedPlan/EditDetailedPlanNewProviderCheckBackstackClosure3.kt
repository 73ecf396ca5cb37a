/*
 * Takes a workout day template handed back as JSON through the saved state and appends it to the
 * current plan. It then builds a day fragment for it and adds that fragment to both the
 * presenter's fragment list and the pager adapter.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import androidx.lifecycle.SavedStateHandle

import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay.EditWorkoutDayFragmentNew
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay
import com.google.gson.Gson

class EditDetailedPlanNewProviderCheckBackstackClosure3(
    private val savedStateHandle: SavedStateHandle,
    private val provider: EditDetailedPlanNewProvider,
) : (String) -> Unit {

    override fun invoke(newTemplate: String) {
        // Once removed, a later read of this key returns null, so the same template is not added
        // twice.
        savedStateHandle.remove<String>("addTemplateToWorkout")

        val gson = Gson()

        val day = gson.fromJson(newTemplate, WorkoutDay::class.java)

        EditDetailedPlanHelper.addTemplateToWorkoutPlan(provider.viewModel?.currentPlan?.value, day)

        val dayFragment = EditWorkoutDayFragmentNew(day)

        // Adding to the list and the adapter together keeps page positions aligned with fragment
        // indices. If the adapter is not a PagerAdapter, the cast yields null and only the list
        // grows.
        provider.presenter?.fragments?.add(dayFragment)
        (provider.presenter?.viewPager?.adapter as? EditDetailedPlanNewPresenter.PagerAdapter)?.addSingleFragment(dayFragment)
    }
}
