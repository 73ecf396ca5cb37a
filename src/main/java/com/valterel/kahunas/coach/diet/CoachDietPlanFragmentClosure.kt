/*
 * Wraps the diet plan fragment's view-binding inflate call as a function object. Invoking it
 * passes the inflater, optional parent and attach flag to FragmentCoachDietPlanBinding.inflate.
 */
package com.valterel.kahunas.coach.diet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentCoachDietPlanBinding

internal object CoachDietPlanFragmentClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentCoachDietPlanBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCoachDietPlanBinding =
        FragmentCoachDietPlanBinding.inflate(inflater, parent, attachToParent)
}
