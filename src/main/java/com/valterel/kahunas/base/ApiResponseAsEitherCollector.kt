/*
 * Turns each Retrofit response carrying an ApiResponse into one Either value and passes it to a
 * downstream collector. First it saves any refreshed token from the body. If parseErrorIfAny finds
 * an error, it emits Either.Error; otherwise it emits the result of transform.
 */
package com.valterel.kahunas.base

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ApiResponseAsEitherCollector<T>(
    private val collector: FlowCollector<Either<ErrorEntity, T>>,
    private val transform: (Response<ApiResponse>) -> T,
) : FlowCollector<Response<ApiResponse>> {
    override suspend fun emit(value: Response<ApiResponse>) {
        // The token is saved before the error check, so a refreshed token is stored even when the
        // same response is turned into an error.
        if (!value.body()?.updated_token.isNullOrEmpty()) {
            DataManager.shared.updateToken(value.body()?.updated_token ?: "")
        }
        // transform runs only when parseErrorIfAny returns null, so it never sees a failed
        // response.
        val result: Either<ErrorEntity, T> = value.parseErrorIfAny()?.let { Either.Error(it) }
            ?: Either.Result(transform(value))
        collector.emit(result)
    }
}
