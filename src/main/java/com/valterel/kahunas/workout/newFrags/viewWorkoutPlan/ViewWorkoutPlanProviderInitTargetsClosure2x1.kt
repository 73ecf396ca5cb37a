/*
 * Runs a provider action for a chosen option: 1 calls reconfirmWorkoutProgram with the current
 * plan's UUID, 2 calls dellWorkoutPlan, and any other value does nothing.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

internal class ViewWorkoutPlanProviderInitTargetsClosure2x1(private val provider: ViewWorkoutPlanProvider) : (Int) -> Unit {
    override fun invoke(option: Int) {
        when (option) {
            // Any null link in the view model chain passes a null UUID.
            1 -> provider.reconfirmWorkoutProgram(provider.viewModel?.currentPlan?.value?.workout_plan?.uuid)
            2 -> provider.dellWorkoutPlan()
        }
    }
}
