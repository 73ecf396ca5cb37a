package com.valterel.kahunas.coach.editPlan.workout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentEditWorkoutDayBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same three-argument inflate reference as the exercise details closure, producing the workout day
 * binding.
 */
internal object EditWorkoutDayFragmentClosure : FunctionReferenceImpl(3, FragmentEditWorkoutDayBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/valterel/kahunas/databinding/FragmentEditWorkoutDayBinding;", 0), Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEditWorkoutDayBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentEditWorkoutDayBinding {
        return FragmentEditWorkoutDayBinding.inflate(p1, p2, p3)
    }
}
