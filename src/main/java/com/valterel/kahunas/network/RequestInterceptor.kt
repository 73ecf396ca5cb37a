/*
 * OkHttp interceptor that rebuilds each outgoing request with extra headers before passing it on.
 */
package com.valterel.kahunas.network

import com.valterel.kahunas.dtos.RequestHeaders
import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.network.addAuthHeader
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the shared request headers (content type, language, bearer token when set), the basic auth
 * header and the signed-in user's token to every request of the client it is added to. A body's
 * own content type still wins, as OkHttp sets it after this runs.
 */
class RequestInterceptor(private val requestHeaders: RequestHeaders) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any value of the same name already on the request.
        requestHeaders.headers.forEach { (name, value) -> builder.header(name, value) }
        builder.addAuthHeader()
        // The user is read on every request, so signing in or out takes effect at the next call;
        // with no user token the header is left out.
        DataManager.shared.getCurrentUser()?.user_token?.let { builder.header("auth-user-token", it) }
        return chain.proceed(builder.build())
    }
}
