package com.valterel.kahunas.coach.editPlan.workout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentEditExerciseDetailsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable form of the binding's static inflate(inflater, parent, attachToParent), taking three
 * arguments, so it can be passed where a binding factory function is expected.
 */
internal object EditExerciseDetailsFragmentClosure : FunctionReferenceImpl(3, FragmentEditExerciseDetailsBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valterel/kahunas/databinding/FragmentEditExerciseDetailsBinding;", 0), Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEditExerciseDetailsBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentEditExerciseDetailsBinding {
        return FragmentEditExerciseDetailsBinding.inflate(p1, p2, p3)
    }
}
