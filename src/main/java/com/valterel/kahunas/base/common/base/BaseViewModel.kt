/*
 * Holds a Store built from the initial state and reducer, shares its states as a SharedFlow and
 * its latest value, and forwards actions to it on viewModelScope. Errors go into the errorEntity
 * LiveData for observers.
 */
package com.valterel.kahunas.base.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.mvi.Reducer
import com.valterel.kahunas.base.mvi.Store
import com.valterel.kahunas.base.mvi.ViewAction
import com.valterel.kahunas.base.mvi.ViewState
import com.tg.common.livedata.SingleLiveEventMutableLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<STATE : ViewState, ACTION : ViewAction>(
    initialState: STATE,
    private val reducer: Reducer<STATE, ACTION>,
) : ViewModel() {
    var errorEntity: SingleLiveEventMutableLiveData<ErrorEntity> = SingleLiveEventMutableLiveData()

    /**
     * stateFlow and currentState both read from this store.
     */
    private val store = Store(initialState, reducer)
    val stateFlow: SharedFlow<STATE> = store.stateFlow

    fun currentState(): STATE = store.currentValue

    fun handleFailure(errorEntity: ErrorEntity) {
        this.errorEntity.value = errorEntity
    }

    fun dispatchCurrentState() {
        viewModelScope.launch {
            store.currentValue()
        }
    }

    /**
     * Hands the action to processAction in a new coroutine; subclasses that override processAction
     * can act on the action before, or instead of, the store.
     */
    fun dispatch(action: ACTION) {
        viewModelScope.launch {
            processAction(action)
        }
    }

    open fun processAction(action: ACTION) {
        viewModelScope.launch {
            store.dispatch(action)
        }
    }

    /**
     * execute runs in viewModelScope, and onSuccess gets the returned Flow only if execute
     * finishes without throwing an Exception.
     */
    fun <T> launchPagingAsync(
        execute: suspend () -> Flow<T>,
        onSuccess: (Flow<T>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val result = execute()
                onSuccess(result)
            } catch (e: Exception) {
                // Failures are silently ignored
            }
        }
    }

}
