/*
 * Rebuilds each outgoing request with extra headers before passing it on. A non-empty URL gets a
 * Referer set to the base URL, and a URL containing the Laravel URL also gets the current user's
 * token.
 */
package com.valterel.kahunas.supportingFiles.network

import com.valterel.kahunas.supportingFiles.DataManager
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor
{


    override fun intercept(chain: Interceptor.Chain): Response
    {
        // Request customization: add request headers
        val requestBuilder = chain.request().newBuilder()
        val originalUrl = chain.request().url


        originalUrl.newBuilder()


        if (originalUrl.toString().length > 0) {
            requestBuilder.addAuthHeader()

            if (originalUrl.toString().contains(ApiClient.BASE_URL.laravelUrl, ignoreCase = false)) {

                // With no signed-in user, the header is still sent, with an empty value.
                val oldToken = DataManager.shared.currentUser?.user_token ?: ""
                requestBuilder.addHeader("auth-user-token", oldToken)
            }

            requestBuilder.addHeader("Referer", ApiClient.BASE_URL.url)

        }


        val request =  requestBuilder.build()

        return chain.proceed(request)
    }
}
