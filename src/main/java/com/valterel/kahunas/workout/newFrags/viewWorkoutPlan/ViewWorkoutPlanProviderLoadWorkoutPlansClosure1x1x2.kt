/*
 * Handles a dropdown pick: it looks up the picked plan by index, saves its title and UUID, points
 * the view model at that UUID, and then reloads the data.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

internal class ViewWorkoutPlanProviderLoadWorkoutPlansClosure1x1x2(private val provider: ViewWorkoutPlanProvider) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        // A null index leaves all state untouched.
        if (integer != null) {
            val index = integer.toInt()
            // An index beyond plansListNew makes get throw IndexOutOfBoundsException, while a null
            // list yields a null plan.
            val selectedPlan = provider.viewModel?.plansListNew?.get(index)
            val planUUID = selectedPlan?.uuid
            println("SELECTED_PLAN_FROM_DROPDOWN $integer ||| $selectedPlan ||| $planUUID || ${provider.viewModel?.currentUser?.uuid ?: ""}")
            provider.saveSelectedPlanData(selectedPlan?.title, selectedPlan?.uuid)
            provider.viewModel?.currentPlanUUID = selectedPlan?.uuid
            println("SAVE_SELECTED_PLAN_IN_VIEWMODEL ${provider.viewModel?.currentPlanUUID}")

            provider.viewModel?.apply {
                // Replace the selected plan with the user's matching assigned plan, if any
                val userPlan = currentUser?.checkAssigendPlans(currentPlanUUID)
                if (userPlan != null) {
                    currentPlanUUID = userPlan.uuid
                }
            }
            // The reload comes last, after currentPlanUUID has taken its final value, including
            // any swap to an assigned plan.
            provider.loadData(false)
        }
    }
}
