/*
 * Reorders the plan's workout days in place as the reorder screen reports moves, then redraws the
 * plan once.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.reorderDays.ReorderDaysProvider

/**
 * Applies the day moves made on the reorder screen to the plan, and redraws the days when the
 * coach is done.
 */
class EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x6(private val provider: EditDetailedPlanNewProvider) : ReorderDaysProvider.ReorderDayCallback {

    override fun onDayMoved(fromPos: Int, toPos: Int) {
        val days = provider.viewModel?.currentPlan?.value?.workout_plan?.workout_days ?: return
        if (fromPos !in days.indices || toPos !in days.indices) return
        // Remove then insert: moving 0 to 2 in [A, B, C] gives [B, C], then [B, C, A];
        // out-of-range positions do nothing.
        days.add(toPos, days.removeAt(fromPos))
    }

    override fun onArrangementDone() {
        provider.presenter?.setWorkoutPlan(provider.viewModel?.currentPlan?.value)
    }
}
