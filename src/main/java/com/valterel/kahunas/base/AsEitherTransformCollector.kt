/*
 * Applies transform to every upstream value and forwards the output as Either.Result. An exception
 * thrown by transform is not turned into Either.Error here.
 */
package com.valterel.kahunas.base

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import kotlinx.coroutines.flow.FlowCollector

class AsEitherTransformCollector<T, R>(
    private val collector: FlowCollector<Either<ErrorEntity, R>>,
    private val transform: (T) -> R
) : FlowCollector<T> {
    override suspend fun emit(value: T) = Either.Result(transform(value))
        .let { result -> collector.emit(result) }
}
