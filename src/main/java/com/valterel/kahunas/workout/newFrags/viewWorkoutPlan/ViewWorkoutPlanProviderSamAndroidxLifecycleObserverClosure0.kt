/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two adapters around the same function compare equal.
 */
package com.valterel.kahunas.workout.newFrags.viewWorkoutPlan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ViewWorkoutPlanProviderSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Each value LiveData delivers goes straight to the wrapped function.
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
