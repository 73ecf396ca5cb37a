package com.valterel.kahunas.coach.diet

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment itself as the default owner for view-model lookup.
 */
class CoachDietPlanFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : Lambda(0),Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
