/*
 * Wraps a plain function as a LiveData Observer, calling it with each value passed to onChanged.
 * Equality and hashCode come from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.habits

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ViewDailyHabitsFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) :
        Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
