/*
 * These helpers turn a flow of Retrofit responses into a flow of Either values for callers. The
 * collectors do the per-response checks, while the builder adds the leading Loading and the final
 * mapping of thrown errors. catch covers only the upstream flow and the collectors, so an
 * exception thrown by the consumer of these flows passes through unmapped. parseErrorIfAny picks
 * the check by the runtime type of the body.
 */
package com.valterel.kahunas.base

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.network.GeneralErrorImplementation
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Emits Loading, then for each response either the error its body reports or the transformed
 * response (see [ApiResponseAsEitherCollector]); a thrown failure ends the flow with one error
 * mapped by GeneralErrorImplementation.
 */
fun <T> apiResponseAsEither(
    flow: Flow<Response<ApiResponse>>,
    transform: (Response<ApiResponse>) -> T,
): Flow<Either<ErrorEntity, T>> = flow<Either<ErrorEntity, T>> {
    emit(Either.Loading)
    // The collector gets this builder as its target, so its error and success values reach the
    // same flow after Loading.
    flow.collect(ApiResponseAsEitherCollector(this, transform))
}.catch { emit(Either.Error(GeneralErrorImplementation().getError(it))) }

/**
 * Same for the v2 endpoints, checked by [ApiV2ResponseAsEitherCollector]: any body status from 0
 * up counts as success, and a body that is not an ApiResponse is judged by the HTTP status.
 */
fun <B, T> apiV2ResponseAsEither(
    flow: Flow<Response<B>>,
    transform: (Response<B>) -> T,
): Flow<Either<ErrorEntity, T>> = flow<Either<ErrorEntity, T>> {
    emit(Either.Loading)
    // The v2 collector hands back a response of unknown body type, so it is cast back to
    // Response<B> before transform.
    @Suppress("UNCHECKED_CAST")
    flow.collect(ApiV2ResponseAsEitherCollector(this) { transform(it as Response<B>) })
}.catch { emit(Either.Error(GeneralErrorImplementation().getError(it))) }

/**
 * Call form of [HashMap.addRequestBody] taking the map first; a null value adds nothing.
 */
fun addRequestBody(map: HashMap<String, RequestBody>, key: String, value: String?) =
    map.addRequestBody(key, value)

/**
 * For any response: an ApiResponse body is checked as in the ApiResponse overload, with the given
 * success status; any other body counts as an error only when the HTTP status does.
 */
@Suppress("UNCHECKED_CAST")
fun Response<*>.parseErrorIfAny(successStatusCode: Int): ErrorEntity? = when {
    // When the body is an ApiResponse, the ApiResponse overload decides alone, whatever the HTTP
    // status.
    body() is ApiResponse -> (this as Response<ApiResponse>).parseErrorIfAny(successStatusCode)
    // A 2xx response with any other body, including none, reports no error.
    isSuccessful -> null
    else -> GeneralErrorImplementation().getHttpErrors(this) { code() to message() }
}
