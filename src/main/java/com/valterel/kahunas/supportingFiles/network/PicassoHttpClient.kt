/*
 * Shared OkHttp client whose every request passes through HeaderInterceptor.
 */
@file:JvmName("HeaderInterceptorKt")

package com.valterel.kahunas.supportingFiles.network

import okhttp3.OkHttpClient

val picassoHttpClient = OkHttpClient.Builder()
.addInterceptor(HeaderInterceptor())
.build()
