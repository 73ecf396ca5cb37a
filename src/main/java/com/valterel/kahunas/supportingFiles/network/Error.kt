/*
 * Error body shape for Gson: a message and per-field errors, both optional.
 */
package com.valterel.kahunas.supportingFiles.network

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("message") var message: String? = null,
    @SerializedName("errors") var errors: DetailedErrors? = DetailedErrors())
