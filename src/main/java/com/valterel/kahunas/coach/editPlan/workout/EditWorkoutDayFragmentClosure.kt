/*
 * Wraps the workout-day binding's generated inflate call as a function object of type
 * (LayoutInflater, ViewGroup?, Boolean), forwarding all three arguments unchanged.
 */
package com.valterel.kahunas.coach.editPlan.workout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentEditWorkoutDayBinding

internal object EditWorkoutDayFragmentClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditWorkoutDayBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditWorkoutDayBinding {
        return FragmentEditWorkoutDayBinding.inflate(inflater, parent, attachToParent)
    }
}
