/*
 * Wraps every upstream value unchanged in Either.Result and forwards it. This path never produces
 * Either.Error.
 */
package com.valterel.kahunas.base

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import kotlinx.coroutines.flow.FlowCollector

class AsEitherCollector<T>(
    private val collector: FlowCollector<Either<ErrorEntity, T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = Either.Result(value)
        .let { result -> collector.emit(result) }
}
