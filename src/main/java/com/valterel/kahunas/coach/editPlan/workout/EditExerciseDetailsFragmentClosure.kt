package com.valterel.kahunas.coach.editPlan.workout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentEditExerciseDetailsBinding

/**
 * Callable form of the binding's static inflate(inflater, parent, attachToParent), taking three
 * arguments, so it can be passed where a binding factory function is expected.
 */
internal object EditExerciseDetailsFragmentClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditExerciseDetailsBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentEditExerciseDetailsBinding {
        return FragmentEditExerciseDetailsBinding.inflate(p1, p2, p3)
    }
}
