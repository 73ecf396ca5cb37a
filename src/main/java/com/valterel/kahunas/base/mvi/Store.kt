/*
 * dispatch runs the reducer under a mutex, stores the result in currentValue and emits it, so
 * states reach collectors in the order actions were reduced.
 */
package com.valterel.kahunas.base.mvi

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the current state and emits every reduced state, including repeats, to its collectors; a
 * new collector first gets the latest state.
 */
class Store<S : ViewState, A : ViewAction>(
    initialState: S,
    private val reducer: Reducer<S, A>,
) {
    /**
     * Replay 1 gives new collectors the latest state; once 64 states are buffered for a slow
     * collector, emit suspends.
     */
    private val mutableStateFlow = MutableSharedFlow<S>(replay = 1, extraBufferCapacity = 64)
    private val mutex = Mutex()

    val stateFlow: SharedFlow<S> = mutableStateFlow.asSharedFlow()

    var currentValue: S = initialState
        private set

    init {
        // tryEmit succeeds here because no collector exists yet and the replay slot is free.
        mutableStateFlow.tryEmit(initialState)
    }

    suspend fun dispatch(action: A) {
        mutex.withLock {
            currentValue = reducer.reduce(currentValue, action)
            mutableStateFlow.emit(currentValue)
        }
    }

    /**
     * Emits the current state again, so collectors redraw from it.
     */
    suspend fun currentValue() {
        mutex.withLock { mutableStateFlow.emit(currentValue) }
    }
}
