/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it. Equality and hash
 * use the wrapped function, so two wrappers around the same function count as the same observer.
 */
package com.valterel.kahunas.dashaboard.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DashBoardFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit): Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
