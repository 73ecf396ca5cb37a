/*
 * Adapts a one-argument Kotlin function into an androidx lifecycle Observer, passing each value
 * that onChanged receives straight to that function.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.addchannel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddGroupChannelFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the wrapped function, so wrappers that are equal by delegate also share a hash code,
     * as equals requires.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
