/*
 * Collects weekly check-in submit results and forwards each one to the onEither callback as a new
 * Either of the matching case: error, result or loading.
 */
package com.valterel.kahunas.checkIn.fillCheckIn

import com.valterel.kahunas.base.common.base.BaseUseCase
import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each weekly check-in result; a successful submit also clears the screen cache.
 */
class FillCheckInViewModelSubmitWeeklyCheckInClosure1x1 internal constructor(private val onEither: (Either<ErrorEntity, BaseUseCase.None>) -> Unit) : FlowCollector<Either<ErrorEntity, BaseUseCase.None>> {
    override suspend fun emit(value: Either<ErrorEntity, BaseUseCase.None>) {
        value.either(
            { error: ErrorEntity ->
                onEither.invoke(Either.Error(error))
                error
            },
            { result: BaseUseCase.None ->
                onEither.invoke(Either.Result(result))
                // Runs only on success, and only after the callback has received the result.
                FillCheckInViewModel.clearScreenCache()
            },
            {
                // Loading is forwarded without clearing the cache.
                onEither.invoke(Either.Loading)
            },
        )
    }

}
