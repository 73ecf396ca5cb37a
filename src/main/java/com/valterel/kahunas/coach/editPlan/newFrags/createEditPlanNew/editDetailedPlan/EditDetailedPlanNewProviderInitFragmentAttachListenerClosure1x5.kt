/*
 * Applies new circuit details to every exercise entry in one workout group of the selected day.
 * The data is read through the presenter's currentPlan, not the view model's. It then logs the
 * position and details and looks up the fragment for the selected day from the pager adapter.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan

import android.util.Log

import com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay.EditWorkoutDayFragmentNew
import com.valterel.kahunas.supportingFiles.newModels.CircuitDetail
import com.valterel.kahunas.workout.newFrags.exerciseActions.editExerciseInstructions.EditCircuitInstructionsCallback

class EditDetailedPlanNewProviderInitFragmentAttachListenerClosure1x5(private val provider: EditDetailedPlanNewProvider) : EditCircuitInstructionsCallback {

    override fun onGotNewCircuitInstructions(circuitDetails: CircuitDetail?, position: Int?) {
        // A null position skips the update, but the logging below still runs.
        if (position != null) {
            provider.viewModel?.planCurrentDay?.let {
                // With position 1, each entry in workout[1].list gets the same circuitDetails
                // reference. A null circuitDetails clears them all.
                provider.presenter?.currentPlan?.workout_plan?.workout_days?.get(it)?.exercise_list?.workout?.get(position)?.list?.forEach {
                    it?.circuit_detail = circuitDetails
                }
            }
        }

        Log.w("editcircuit", "update day adapter: Position - $position")
        Log.w("editcircuit", "update day adapter: Details - $circuitDetails")

        val adapter = provider.presenter?.viewPager?.adapter as? EditDetailedPlanNewPresenter.PagerAdapter
        // This is null when position, the selected day or a PagerAdapter is missing.
        val day = position?.let { provider.viewModel?.planCurrentDay?.let { it1 -> adapter?.getFragment(it1) } }
        when (day) {
            is EditWorkoutDayFragmentNew -> {

            }
            else -> {}
        }
    }
}
