/*
 * Wraps a Kotlin function as an androidx Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around the same function compare equal, for example when removing an
 * observer.
 */
package com.valterel.kahunas.coach.plans.newFrag.workoutPlans

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PlansListProviderNewSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
            other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = functionDelegate.hashCode()
}
