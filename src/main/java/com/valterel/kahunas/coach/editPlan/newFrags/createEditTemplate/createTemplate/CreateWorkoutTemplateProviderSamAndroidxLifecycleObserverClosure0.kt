/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each changed value to it.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditTemplate.createTemplate

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class CreateWorkoutTemplateProviderSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)

    /**
     * Equality and hash both come from the wrapped function, so two wrappers of one function count
     * as the same observer, for example when removing it.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return functionDelegate == other.functionDelegate
            }
        }

        return false
    }

    override fun hashCode() = functionDelegate.hashCode()
}
