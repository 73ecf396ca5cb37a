/*
 * Wraps the generated binding's static inflate as a function value, so code expecting an
 * (inflater, parent, attach) function can build the diet-plan screen's binding.
 */
package com.valterel.kahunas.diet.dietPlan

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valterel.kahunas.databinding.FragmentDietPlanBinding

internal object DietPlanFragmentClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDietPlanBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentDietPlanBinding = FragmentDietPlanBinding.inflate(inflater, parent, attachToParent)
}
