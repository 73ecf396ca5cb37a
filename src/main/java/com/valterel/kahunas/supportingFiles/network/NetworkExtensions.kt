/*
 * Request and URL helpers, where the HttpUrl pair detects and strips a shouldOverRideAuthHeader
 * query marker.
 */
@file:JvmName("NetworkExtensionsKt")

package com.valterel.kahunas.supportingFiles.network

import okhttp3.HttpUrl
import okhttp3.Request

fun Request.Builder.addAuthHeader(shouOverrideHeader: Boolean = false)
{
    if ("".length > 0 && "".length > 0 && !shouOverrideHeader) this.addHeader(
        "Authorization",
        ApiClient.authorizationString
    )
}

fun HttpUrl.containsShouldOverRideAuthHeader(): Boolean
{
    // This is a substring test on the raw query, so any parameter name or value containing the
    // marker counts.
    if (this.query != null && this.query!!.contains("shouldOverRideAuthHeader")) return true

    return false
}

fun HttpUrl.removeShouldOverRideQueryParam(): HttpUrl
{
    // Only a match builds a new URL, and otherwise the same instance is returned.
    if (this.query != null && this.query!!.contains("shouldOverRideAuthHeader")) return this.newBuilder()
        .removeAllQueryParameters("shouldOverRideAuthHeader")
        .build()

    return this
}
