/*
 * Wraps the edit-workout-day binding inflation as a function object, so it can be passed wherever
 * a factory taking LayoutInflater, ViewGroup? and Boolean is expected.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentEditWorkoutDayNewBinding

internal object EditWorkoutDayFragmentNewClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditWorkoutDayNewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditWorkoutDayNewBinding =
        FragmentEditWorkoutDayNewBinding.inflate(inflater, parent, attachToParent)
}
