/*
 * Wraps a plain function as a LiveData Observer, so onChanged hands each emitted value, null
 * included, straight to that function.
 */
package com.valterel.kahunas.workout.swapExercise

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SwapExerciseFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): kotlin.Function<*> = function

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  /**
   * Equality compares the wrapped functions rather than the wrappers, so two wrappers of one
   * function are equal, and hashCode agrees with that.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> &&
      other is FunctionAdapter &&
      functionDelegate == other.functionDelegate
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
