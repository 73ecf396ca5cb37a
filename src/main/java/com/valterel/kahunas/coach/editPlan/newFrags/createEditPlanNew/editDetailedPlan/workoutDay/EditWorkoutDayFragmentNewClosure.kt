package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew.editDetailedPlan.workoutDay

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentEditWorkoutDayNewBinding

/**
 * A stateless object that adapts the binding's inflate call to the function type that takes the
 * inflater, parent and attach flag.
 */
internal object EditWorkoutDayFragmentNewClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditWorkoutDayNewBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentEditWorkoutDayNewBinding =
        FragmentEditWorkoutDayNewBinding.inflate(p0, p1, p2)
}
