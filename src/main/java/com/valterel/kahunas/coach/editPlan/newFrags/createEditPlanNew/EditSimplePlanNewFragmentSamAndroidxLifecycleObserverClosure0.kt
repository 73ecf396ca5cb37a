/*
 * Adapts a Kotlin function to a LiveData Observer and passes each changed value to it. Two
 * adapters are equal, and hash alike, when they wrap the same function.
 */
package com.valterel.kahunas.coach.editPlan.newFrags.createEditPlanNew

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class EditSimplePlanNewFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(any: Any?) {
        function.invoke(any)
    }

    override fun equals(`object`: Any?): Boolean {
        return `object` is Observer<*> && `object` is FunctionAdapter && functionDelegate == `object`.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
