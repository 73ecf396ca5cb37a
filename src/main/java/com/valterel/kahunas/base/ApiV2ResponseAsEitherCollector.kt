/*
 * Works like the ApiResponse collector but accepts responses of any body type and does not touch
 * the token. It emits Either.Error when parseErrorIfAny(0) reports an error and
 * Either.Result(transform(value)) otherwise.
 */
package com.valterel.kahunas.base

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ApiV2ResponseAsEitherCollector<T>(
    private val collector: FlowCollector<Either<ErrorEntity, T>>,
    private val transform: (Response<*>) -> T,
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        val result: Either<ErrorEntity, T> = value.parseErrorIfAny(0)?.let { Either.Error(it) }
            ?: Either.Result(transform(value))
        collector.emit(result)
    }
}
