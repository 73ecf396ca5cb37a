/*
 * Swipe helper for the plans recycler. It gives each swiped row two underlay buttons, delete first
 * and then edit. The provider builds both buttons for that row's position, using the controller's
 * context.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import androidx.recyclerview.widget.RecyclerView

import com.valterel.kahunas.uiUtils.SwipeHelper

class PlansListProviderNewSetupSwipeHelperItemTouchHelperClosure(view: RecyclerView, private val plansListProvider: PlansListProviderNew): SwipeHelper(view) {
    override fun instantiateUnderlayButton(position: Int): List<SwipeHelper.UnderlayButton> {
        return listOf(
            plansListProvider.deleteButton(position, plansListProvider.controller.requireContext()),
            plansListProvider.editButton(position, plansListProvider.controller.requireContext()),
        )
    }
}
