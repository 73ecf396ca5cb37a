/*
 * Adapts a Kotlin lambda to the androidx Observer interface by forwarding each onChanged value to
 * the wrapped function.
 */
package com.valterel.kahunas.checkIn.dailyCheckIn

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FillDailyCheckInProviderSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap equal functions, and hashCode follows the same
     * function, so equality checks match on the lambda.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
