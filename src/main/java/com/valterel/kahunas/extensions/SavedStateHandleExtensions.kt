/*
 * Bridges a SavedStateHandle entry and a MutableStateFlow. A forever observer pushes live data
 * changes into the flow. A coroutine in the given scope writes flow values back to the live data
 * and removes the observer when collection ends.
 */
package com.valterel.kahunas.extensions

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion

/**
 * Returns a [MutableStateFlow] kept in sync in both directions with the
 * [SavedStateHandle] live data stored under [key].
 */
fun <T> SavedStateHandle.getStateFlowExt(
    key: String,
    scope: CoroutineScope,
    initialValue: T? = get<T>(key)
): MutableStateFlow<T?> {
    val liveData = getLiveData(key, initialValue)
    if (liveData.value === initialValue) {
        liveData.value = initialValue
    }
    val flow = MutableStateFlow(liveData.value)
    val observer = Observer<T?> { newValue ->
        if (newValue != flow.value) {
            flow.value = newValue
        }
    }
    liveData.observeForever(observer)
    scope.launch {
        flow.onCompletion {
            withContext(NonCancellable + Dispatchers.Main.immediate) {
                liveData.removeObserver(observer)
            }
        }.collect { newValue ->
            withContext(Dispatchers.Main.immediate) {
                // Both directions skip equal values, so a write from one side echoes back once and
                // then stops instead of looping.
                if (newValue != liveData.value) {
                    liveData.value = newValue
                }
            }
        }
    }

    return flow
}
