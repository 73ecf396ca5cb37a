/*
 * Acts as a producer that returns the same given fragment on every call.
 */
package com.valterel.kahunas.coach

import androidx.fragment.app.Fragment

class CoachMainFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
