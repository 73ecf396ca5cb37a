/*
 * Store calls reduce under a lock, one action at a time.
 */
package com.valterel.kahunas.base.mvi

interface Reducer<S : ViewState, A : ViewAction> {
    fun reduce(currentState: S, action: A): S
}
