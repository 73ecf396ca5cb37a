/*
 * Translates Retrofit call failures into the app's ErrorEntity types, one way from a thrown
 * exception and another from an HTTP response.
 */
package com.valterel.kahunas.network

import com.valterel.kahunas.base.common.error.ErrorEntity
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Response

/**
 * Maps failures of the Koin Retrofit clients to [ErrorEntity].
 */
class GeneralErrorImplementation {

    /**
     * Order matters: SocketTimeoutException and MalformedJsonException are both IOExceptions, so
     * they are tested before the IOException branch would report them as connection errors.
     */
    fun getError(throwable: Throwable): ErrorEntity = when (throwable) {
        is SocketTimeoutException -> ErrorEntity.SocketTimedOutException
        is MalformedJsonException -> ErrorEntity.MalFormedJson
        is IOException -> ErrorEntity.NetworkConnection
        is JsonSyntaxException -> ErrorEntity.JsonSyntaxException
        is IllegalStateException -> ErrorEntity.IllegalStateException
        else -> ErrorEntity.Unknown(throwable)
    }

    /**
     * HTTP failures map by status code. Any other response, including a 2xx whose body reports an
     * error, becomes a ServerError carrying the code and message that serverError reads from it.
     */
    fun getHttpErrors(response: Response<*>, serverError: () -> Pair<Int, String>): ErrorEntity =
        when (response.code()) {
            400 -> ErrorEntity.BadRequest
            401 -> ErrorEntity.AuthError
            403 -> ErrorEntity.Forbidden
            404 -> ErrorEntity.NotFound
            415 -> ErrorEntity.UnSupportedMediaType
            // Only 429 and the fallback call serverError, so the listed codes never read the body;
            // 429 keeps only the message.
            429 -> ErrorEntity.ApiRateLimitExceeded(serverError().second)
            in 500..599 -> ErrorEntity.InternalServerError
            else -> serverError().let { (code, message) -> ErrorEntity.ServerError(code, message) }
        }
}
