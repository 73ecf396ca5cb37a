/*
 * Turns flows into Either streams that emit Loading first, wrap each value as Result, and end with
 * an Error if an exception is thrown upstream or inside the mapping. It also sorts Retrofit
 * ApiResponse bodies into error kinds by status and message, and builds OkHttp request bodies for
 * multipart calls.
 */
package com.valterel.kahunas.base

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.valterel.kahunas.base.common.functional.Either
import com.valterel.kahunas.network.GeneralErrorImplementation
import com.valterel.kahunas.supportingFiles.network.ApiResponse
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * catch sits after map and onStart, so exceptions thrown there or upstream become Unknown errors;
 * this variant also prints the stack trace.
 */
fun <T> Flow<T>.asEither(): Flow<Either<ErrorEntity, T>> {
    return map<T, Either<ErrorEntity, T>> { Either.Result(it) }
        .onStart { emit(Either.Loading) }
        .catch {
            it.printStackTrace()
            emit(Either.Error(ErrorEntity.Unknown(it))) }
}

/**
 * transform runs inside map, so any exception it throws also ends the flow with an Unknown error.
 */
fun <T, R> Flow<T>.asEither(transform: (T) -> R): Flow<Either<ErrorEntity, R>> {
    return map<T, Either<ErrorEntity, R>> { Either.Result(transform(it)) }
        .onStart { emit(Either.Loading) }
        .catch { emit(Either.Error(ErrorEntity.Unknown(it))) }
}

fun <R> Flow<Response<ApiResponse>>.apiResponseAsEither(
    transform: (Response<ApiResponse>) -> R
): Flow<Either<ErrorEntity, R>> {
    return map<Response<ApiResponse>, Either<ErrorEntity, R>> { Either.Result(transform(it)) }
        .onStart { emit(Either.Loading) }
        .catch {
            // Unlike the other variants, the failure goes through GeneralErrorImplementation's
            // getError rather than being wrapped as Unknown.
            emit(Either.Error(GeneralErrorImplementation().getError(it)))
        }
}


fun <R> Flow<Response<ApiResponse>>.apiV2ResponseAsEither(
    transform: (Response<ApiResponse>) -> R
): Flow<Either<ErrorEntity, R>> {
    return map<Response<ApiResponse>, Either<ErrorEntity, R>> { Either.Result(transform(it)) }
        .onStart { emit(Either.Loading) }
        .catch { emit(Either.Error(ErrorEntity.Unknown(it))) }
}

/**
 * Checks run in order, so status 400 returns Logout before the range test. With the default,
 * status 1 gives null, while status 0 falls through to getHttpErrors, which is passed code_2 and
 * the body message, or the HTTP message if the body has none.
 */
fun Response<ApiResponse>.parseErrorIfAny(successStatusCode: Int = 1): ErrorEntity? {
    if (shouldLogout()) {
        return ErrorEntity.Logout
    }
    if (body()?.status == -4) {
        return ErrorEntity.AppUpdateRequired
    }
    if (body()?.status == -2) {
        return ErrorEntity.ServerIsDown(message = body()?.message ?: "")
    }
    // Only a present status in the success range counts as no error
    if (body()?.status != null && (body()?.status ?: 0) >= successStatusCode && (body()?.status ?: 0) < 400) return null
    return GeneralErrorImplementation().getHttpErrors(this) {
        (body()?.code_2 ?: 0) to (body()?.message ?: message())
    }
}

/**
 * A null response or body makes every test false; the message matches ignore case.
 */
fun Response<ApiResponse>?.shouldLogout() =
    this?.body()?.status == -3
            || this?.body()?.status == 400
            || (this?.body()?.message ?: "").contains("Login again", true)
            || (this?.body()?.message ?: "")
        .contains("authentication key not supplied", true)

/**
 * Only Result is mapped; Error and Loading pass through unchanged.
 */
fun <L, R, R2> Either<out L, R>.mapEither(f: (R) -> R2) =
    when (this) {
        is Either.Error -> this
        Either.Loading -> this
        is Either.Result -> Either.Result(f(this.response))
    }

/**
 * A null string becomes an empty text/plain body.
 */
fun String?.toRequest(): RequestBody =
    (this ?: "").toRequestBody("text/plain".toMediaType())

fun File.toRequest(): RequestBody =
    asRequestBody("image/png".toMediaType())

fun HashMap<String, RequestBody>.addRequestBody(key: String, value: String?) {
    // A null value leaves the key absent rather than adding an empty part.
    if (value != null)
        put(key, value.toRequestBody())
}
