/*
 * A no-argument function object that returns the fragment it was given.
 */
package com.valterel.kahunas.coach.diet

import androidx.fragment.app.Fragment

class CoachDietPlanFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
