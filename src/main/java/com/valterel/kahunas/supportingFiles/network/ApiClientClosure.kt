/*
 * Appends shared query parameters to each request passing through it, then adds the auth header
 * and a Connection: close header, and hands the rebuilt request down the OkHttp chain. Every value
 * is read from global state on each call.
 */
package com.valterel.kahunas.supportingFiles.network

import com.valterel.kahunas.supportingFiles.DataManager
import com.valterel.kahunas.supportingFiles.timeZones.DateTimeUtils
import okhttp3.Interceptor
import okhttp3.Response

class ApiClientClosure : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        var modifiedUrl =  url.newBuilder()
        // isCoach=1 is sent only while a client is being viewed and the old API is selected; both
        // must hold.
        if (DataManager.shared.viewAsClientUUID.isNullOrEmpty().not() && DataManager.useOldApi) {
            modifiedUrl.addQueryParameter("isCoach", "1")
        }
        //app key
        if (!DataManager.isDebuggable())
            // Only non-debuggable builds send app_key.
            modifiedUrl.addQueryParameter("app_key", ApiClient.serverKey)
        //app version
        modifiedUrl.addQueryParameter("app_version", DataManager.app_version)
        //timezone
        modifiedUrl.addQueryParameter("timezone", DateTimeUtils.getCurrentTimezone().toString())

        // addQueryParameter appends, so a name already present in the URL ends up sent twice.
        val builtURL = modifiedUrl.build()
        val newRequestBuilder = request.newBuilder()
            .url(builtURL)
        newRequestBuilder.addAuthHeader()
        newRequestBuilder.addHeader("Connection", "close");
        val newRequest = newRequestBuilder.build()
        return chain.proceed(newRequest)
    }
}
