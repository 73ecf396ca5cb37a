/*
 * Wraps the generated inflate call for the exercise details binding as a function object of type
 * (LayoutInflater, ViewGroup?, Boolean), passing all three arguments straight through.
 */
package com.valterel.kahunas.coach.editPlan.workout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentEditExerciseDetailsBinding

internal object EditExerciseDetailsFragmentClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditExerciseDetailsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditExerciseDetailsBinding {
        return FragmentEditExerciseDetailsBinding.inflate(inflater, parent, attachToParent)
    }
}
