/*
 * Adapts a Kotlin function into a LiveData Observer that passes each changed value to it, and
 * bases equality and hashing on the wrapped function.
 */
package com.valterel.kahunas.coach

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CoachMainFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Two adapters are equal when both wrap equal functions, which keeps this consistent with
        // hashCode below.
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
