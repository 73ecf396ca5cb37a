/*
 * Adapts a plain function into an androidx Observer so it can be registered on LiveData,
 * forwarding every change value unchanged. Exposing the function through FunctionAdapter lets two
 * adapters around the same function compare equal.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FillCheckInProviderSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * Supplies the wrapped function that equals and hashCode compare.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    /**
     * Hashes the same delegate that equals compares, so equal adapters always share a hash code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
