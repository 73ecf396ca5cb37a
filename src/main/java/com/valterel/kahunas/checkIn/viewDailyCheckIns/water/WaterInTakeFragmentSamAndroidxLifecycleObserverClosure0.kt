/*
 * Adapts a Kotlin function to the lifecycle Observer interface so that a lambda can be registered
 * with LiveData, and every value emitted is handed straight to that function.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.water

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper around a function, compared and hashed by the wrapped function
@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE", "WRONG_NULLABILITY_FOR_JAVA_OVERRIDE")
internal class WaterInTakeFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val thisFunction = functionDelegate
        // Both interfaces are required, so two wrappers around the same function compare equal.
        if (other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter) {
            return false
        }
        return thisFunction == other.functionDelegate
    }

    /**
     * The hash is taken from the delegate so that it agrees with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
