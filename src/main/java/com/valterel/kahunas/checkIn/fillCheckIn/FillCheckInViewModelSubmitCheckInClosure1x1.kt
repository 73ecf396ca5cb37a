/*
 * Starts one coroutine per key and upload result flow, and routes each emitted Either to a handler
 * for error, result or loading. The flow count, error flag, video id map and loading flag are
 * shared references passed to those handlers, so all collections for one submit see the same
 * state.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import androidx.lifecycle.viewModelScope
import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Collects one upload result flow per key in the view model scope and dispatches each result.
 */
class FillCheckInViewModelSubmitCheckInClosure1x1 internal constructor(private val viewModel: FillCheckInViewModel, private val flowsSize: AtomicReference<Int?>, private val onEither: (Either<ErrorEntity, BaseUseCase.None>) -> Unit, private val haveInvokedError: AtomicReference<Boolean?>, private val videoIdsMap: HashMap<String, String?>, private val isLoading: AtomicReference<Boolean?>) :
    Function2<String, Flow<Either<ErrorEntity, String>>, Unit> {
    /**
     * Each call launches its own collection, so flows for different keys are collected
     * independently of each other.
     */
    override fun invoke(key: String, resultFlow: Flow<Either<ErrorEntity, String>>) {
        viewModel.viewModelScope.launch {
            // New handler objects are built for every emitted value, but they share the same
            // references, and only the result handler gets the key.
            resultFlow.collect { value ->
                value.either(
                    FillCheckInViewModelSubmitCheckInClosure1x1x1x1x1(flowsSize, viewModel, onEither, haveInvokedError),
                    FillCheckInViewModelSubmitCheckInClosure1x1x1x1x2(flowsSize, videoIdsMap, key, viewModel, onEither),
                    FillCheckInViewModelSubmitCheckInClosure1x1x1x1x3(isLoading, onEither)
                )
            }
        }
    }
}
