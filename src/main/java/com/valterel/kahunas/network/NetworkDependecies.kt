/*
 * Koin module that builds three Retrofit instances against one server, told apart by the named
 * qualifiers API, WORKOUT and BUNNY. They differ in base path, interceptor and timeouts. Each gets
 * a fresh OkHttpClient.Builder, lenient Gson and an RxJava 3 call adapter. API and WORKOUT share
 * the RequestInterceptor built from the single RequestHeaders. Since all three have the same type,
 * callers must ask for one by qualifier.
 */
package com.valterel.kahunas.network

import com.valterel.kahunas.BuildConfig
import com.valterel.kahunas.dtos.RequestHeaders
import com.valterel.kahunas.supportingFiles.BunnyLibrary
import com.valterel.kahunas.supportingFiles.KIOBunnyUploadManager
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin creates each single on its first get(), not when the module loads.
 */
val networkModule: Module = module {

    factory<CertificatePinner.Builder> { CertificatePinner.Builder() }
    // A factory rather than a single: each Retrofit instance below calls get() for its own
    // builder, so interceptors and timeouts added for one service never leak into another client.
    factory { OkHttpClient.Builder() }

    // One interceptor instance is shared by the API and WORKOUT clients.
    single { RequestInterceptor(get()) }

    //Provide RequestHeaders
    single { RequestHeaders(language =  "en", contentType = "application/json") }

    // API Service using DI Networking
    single(named("API")) {
        // This logger is never added to the client, and its level is NONE, so no traffic is
        // logged.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        // Retrofit requires a base URL ending in a slash, and endpoint paths resolve under
        // service/api/. Lenient Gson accepts slightly malformed JSON instead of failing.
        val retrofit: Retrofit.Builder =
            Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL + "service/api/")
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().setLenient().create()
                    )
                )
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())

        val httpClient: OkHttpClient.Builder = get()

        httpClient.addInterceptor(get<RequestInterceptor>())

        // Sixty seconds each for reading and connecting; the write timeout stays at OkHttp's
        // default.
        httpClient.readTimeout(60, TimeUnit.SECONDS)
        httpClient.connectTimeout(60, TimeUnit.SECONDS)

        // The built OkHttpClient is fixed at this point; later changes to the builder would not
        // reach it.
        retrofit.client(httpClient.build())
        retrofit.build()
    }

    // WORKOUT Service using DI Networking
    single(named("WORKOUT")) {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        // Set up like the API client, apart from the workout/api/ base path.
        val retrofit: Retrofit.Builder =
            Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL + "workout/api/")
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().setLenient().create()
                    )
                )
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())

        val httpClient: OkHttpClient.Builder = get()

        httpClient.addInterceptor(get<RequestInterceptor>())

        httpClient.readTimeout(60, TimeUnit.SECONDS)
        httpClient.connectTimeout(60, TimeUnit.SECONDS)

        retrofit.client(httpClient.build())
        retrofit.build()
    }

    // CHECK IN BUNNY Service using DI Networking
    single(named("BUNNY")) {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        val retrofit: Retrofit.Builder =
            Retrofit.Builder()
                .baseUrl(BuildConfig.SERVER_URL + "bunny/library/")
                .addConverterFactory(
                    GsonConverterFactory.create(
                        GsonBuilder().setLenient().create()
                    )
                )
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())

        val httpClient: OkHttpClient.Builder = get()

        // Only this client gets the CheckIn access key and JSON headers; it does not use
        // RequestInterceptor, so the app's own request headers are not sent to this host.
        httpClient.addInterceptor { chain ->
            val originalRequest: Request = chain.request()
            // getApiKey is called for every request, so the key is read at send time. addHeader
            // appends rather than replaces, so a request that already carries one of these headers
            // sends both values.
            val request: Request = originalRequest.newBuilder()
                .addHeader("AccessKey", KIOBunnyUploadManager.shared.getApiKey(BunnyLibrary.CheckIn))
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/*+json")
                .build()
            chain.proceed(request)
        }

        // Longer than the 60-second limits of the other two clients; Bunny video library calls get
        // up to three minutes to read or connect.
        httpClient.readTimeout(3, TimeUnit.MINUTES)
        httpClient.connectTimeout(3, TimeUnit.MINUTES)

        retrofit.client(httpClient.build())
        retrofit.build()
    }
}
