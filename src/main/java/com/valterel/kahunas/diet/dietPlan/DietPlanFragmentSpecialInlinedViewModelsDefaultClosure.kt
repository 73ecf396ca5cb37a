/*
 * Returns the captured fragment itself, acting as the default owner producer for view-model
 * lookup.
 */
package com.valterel.kahunas.diet.dietPlan

import androidx.fragment.app.Fragment

class DietPlanFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
