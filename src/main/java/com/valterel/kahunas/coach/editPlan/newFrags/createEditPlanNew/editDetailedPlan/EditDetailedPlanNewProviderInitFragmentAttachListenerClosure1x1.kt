/*
 * Receives a dragged workout day as JSON and parses it with the number-policy Gson. It puts the
 * day in place of the selected day in the plan and in the presenter's fragment list, rebuilds the
 * pager and selects that page again.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay.EditWorkoutDayFragmentNew
import com.valterel.kahunas.supportingFiles.Extensions
import com.valterel.kahunas.supportingFiles.clientFragment.FragmentDragCallback
import com.valterel.kahunas.supportingFiles.newModels.WorkoutDay

class EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x1(private val provider: EditDetailedPlanNewProvider) : FragmentDragCallback {

    override fun onGotDragData(plan: String?) {
        // A null payload is ignored.
        if (plan != null) {
            val json = plan
            val type = WorkoutDay::class.java

            val day = Extensions.gsonWithNumberPolicy.fromJson(json, type)

            // Nothing happens when no day is selected. For example, with planCurrentDay 2,
            // workout_days[2] and fragments[2] are replaced and page 2 is reselected.
            provider.viewModel?.planCurrentDay?.let {
                provider.viewModel?.currentPlan?.value?.workout_plan?.workout_days?.set(it, day)

                // set only replaces an existing slot, so this index must already exist in
                // fragments.
                provider.presenter?.fragments?.set(provider.viewModel?.planCurrentDay!!, EditWorkoutDayFragmentNew(day))
                provider.presenter?.initViewPager()
                // post defers the page change to a later pass of the UI loop, after
                // initViewPager's changes.
                provider.presenter?.viewPager?.post {
                    provider.presenter?.viewPager?.setCurrentItem(it, true)
                }
            }
        }
    }
}
