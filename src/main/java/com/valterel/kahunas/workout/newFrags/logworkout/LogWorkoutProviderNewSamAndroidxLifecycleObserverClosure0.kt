/*
 * Adapts a Kotlin function to a LiveData Observer by passing each value to the function. Because
 * equality and hash code come from the function, any lookup by equality treats two wrappers of one
 * function as the same observer.
 */
package com.valterel.kahunas.workout.newFrags.logworkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper whose equality follows the wrapped function
internal class LogWorkoutProviderNewSamAndroidxLifecycleObserverClosure0<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Only another function-backed Observer can match; a plain Observer never does.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
