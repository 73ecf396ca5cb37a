/*
 * Returns the captured fragment on every call, for callers that need a no-argument fragment
 * producer.
 */
package com.valterel.kahunas.workout.swapExercise

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class SwapExerciseFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke(): Fragment {
    return this.fragment
  }
}
