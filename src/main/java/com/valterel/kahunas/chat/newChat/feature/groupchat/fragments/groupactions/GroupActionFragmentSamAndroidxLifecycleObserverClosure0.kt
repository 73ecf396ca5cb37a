/*
 * Wraps a function as a LiveData Observer, passing each changed value, null included, to that
 * function.
 */
package com.valterel.kahunas.chat.newChat.feature.groupchat.fragments.groupactions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class GroupActionFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function(value)

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, and
        // hashCode follows the same delegate.
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
