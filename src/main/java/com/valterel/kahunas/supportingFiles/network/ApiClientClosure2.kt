/*
 * Works like ApiClientClosure, but app_key is always sent, isCoach never is, and an
 * auth-user-token header carries the current user's token.
 */
package com.valterel.kahunas.supportingFiles.network

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import okhttp3.Interceptor
import okhttp3.Response

class ApiClientClosure2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .addQueryParameter("app_key", ApiClient.serverKey)
            .addQueryParameter("app_version", DataManager.app_version)
            .addQueryParameter("timezone", DateTimeUtils.getCurrentTimezone().toString())
            .build()

        val newRequestBuilder = request.newBuilder()
            .url(url)
        newRequestBuilder.addAuthHeader()
        // With no signed-in user the header is still sent, with an empty value.
        newRequestBuilder.addHeader("auth-user-token", DataManager.shared.currentUser?.user_token ?: "");
        newRequestBuilder.addHeader("Connection","close");

        return chain.proceed(newRequestBuilder.build())
    }
}
