/*
 * Adapts a plain Kotlin function into an androidx Observer, forwarding each delivered value to
 * that function unchanged.
 */
package com.valterel.kahunas.diet.dietPlan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DietPlanFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Exposes the wrapped function so that equality and hashing are based on it rather than on the
     * wrapper instance.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Two separate wrappers around one function are therefore treated as the same observer
            // by lookups that rely on equals.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * The hash follows the delegate so it stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
