/*
 * Adapts a function to a LiveData Observer by passing each changed value to that function.
 * Equality and hash code follow the wrapped function, so two adapters around one function count as
 * the same observer.
 */
package com.valterel.kahunas.coach.editPlan.exercises

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ExercisesBottomSheetProviderSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * The hash uses the same wrapped function as equals, so equal adapters always hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(changed: T) {
        function(changed)
    }
}
