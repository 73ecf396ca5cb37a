/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each value to it. equals and
 * hashCode both defer to the wrapped function, so two wrappers of the same function compare equal.
 */
package com.valterel.kahunas.coach.plans

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PlansListProviderSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter can match, not only this class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
