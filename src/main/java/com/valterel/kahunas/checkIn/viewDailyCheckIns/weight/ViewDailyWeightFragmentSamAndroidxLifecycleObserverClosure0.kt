/*
 * Adapts a Kotlin lambda to the LiveData Observer interface and forwards each new value to it.
 * Equality and hash code rest on the wrapped lambda, so two adapters around the same function
 * compare equal.
 */
package com.valterel.kahunas.checkIn.viewDailyCheckIns.weight

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ViewDailyWeightFragmentSamAndroidxLifecycleObserverClosure0(

    private val function: (Any?) -> Unit

) : Observer<Any?>,

    FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {

        val thisValue = this

        val thatValue = other

        return when {

            // Anything that is not both an Observer and a FunctionAdapter is unequal, even if it
            // holds the same lambda.
            thatValue !is Observer<*> -> false

            thatValue !is FunctionAdapter -> false

            else -> thisValue.functionDelegate == thatValue.functionDelegate

        }

    }

    /**
     * Hashes the same delegate that equals compares, so equal adapters hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

}
