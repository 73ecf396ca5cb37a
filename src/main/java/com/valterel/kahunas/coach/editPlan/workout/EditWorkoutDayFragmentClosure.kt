package com.valterel.kahunas.coach.editPlan.workout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentEditWorkoutDayBinding

/**
 * Same three-argument inflate reference as the exercise details closure, producing the workout day
 * binding.
 */
internal object EditWorkoutDayFragmentClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditWorkoutDayBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentEditWorkoutDayBinding {
        return FragmentEditWorkoutDayBinding.inflate(p1, p2, p3)
    }
}
